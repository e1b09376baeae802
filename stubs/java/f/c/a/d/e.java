// Stand-in for Android-PickerView (obfuscated listener.OnOptionsSelectListener): a(o1, o2, o3, v) = onOptionsSelect.
package f.c.a.d;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}
