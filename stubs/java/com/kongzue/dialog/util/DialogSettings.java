// Stand-in for Kongzue Dialog v3 (util.DialogSettings): the global dialog style.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    /** the dialogs here draw one plain look whatever it is set to */
    public static STYLE style;
}
