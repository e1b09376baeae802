// Stand-in for WheelView (obfuscated listener.OnItemSelectedListener): a(index) = onItemSelected.
package f.g.c;

public interface b {
    void a(int index);
}
