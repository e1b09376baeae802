// Stand-in for Android-PickerView (obfuscated builder.TimePickerBuilder): a() builds a year/month/day TimePickerView.
package f.c.a.b;

import android.content.Context;

public class b {

    private final f.c.a.c.a options;

    public b(Context context, f.c.a.d.g_2 listener) {
        options = new f.c.a.c.a(context);
        options.timeSelectListener = listener;
    }

    /** build */
    public f.c.a.f.c a() {
        return new f.c.a.f.c(options);
    }
}
