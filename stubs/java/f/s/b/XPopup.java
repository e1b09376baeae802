// Stand-in for XPopup (f.s.b.XPopup, the same class as f.s.b.a under its real simple name): XPopup.Builder.
package f.s.b;

import android.content.Context;

public class XPopup {

    public static class Builder extends a.a_2 {

        public Builder(Context context) {
            super(context);
        }
    }
}
