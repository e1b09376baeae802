// Stand-in for Android-PickerView (obfuscated listener.OnTimeSelectListener): a(date, v) = onTimeSelect.
package f.c.a.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
