// Stand-in for Android-PickerView (obfuscated listener.CustomListener): a(view) = customLayout, called with the inflated custom layout.
package f.c.a.d;

import android.view.View;

public interface a {
    void a(View v);
}
