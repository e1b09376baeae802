// Stand-in for Kongzue Dialog v3 (obfuscated util.DialogSettings): the global dialog style, field c = style.
package f.r.a.b;

public class b {

    /** DialogSettings.STYLE */
    public enum a {
        STYLE_IOS
    }

    /** style: the dialogs here draw one plain look whatever it is set to */
    public static a c;
}
