// Stand-in for XPopup (obfuscated interfaces.OnConfirmListener): a() = onConfirm.
package f.s.b.e;

public interface c_2 {
    void a();
}
