// Stand-in for XPopup (obfuscated interfaces.OnCancelListener): a() = onCancel.
package f.s.b.e;

public interface a {
    void a();
}
