// Stand-in for Kongzue Dialog v3 (obfuscated interfaces.OnMenuItemClickListener): a(text, index) = onClick.
package f.r.a.a;

public interface e {
    void a(String text, int index);
}
