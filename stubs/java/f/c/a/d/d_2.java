// Stand-in for Android-PickerView (obfuscated listener.OnOptionsSelectChangeListener): a(o1, o2, o3) = onOptionsSelectChanged.
package f.c.a.d;

public interface d_2 {
    void a(int options1, int options2, int options3);
}
