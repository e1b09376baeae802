// Stand-in for an unidentified Activity-bound helper (obfuscated f.b0.a.b): the callers only construct it and name its nested enum e, using neither.
package f.b0.a;

import android.app.Activity;

public class b {

    public enum e {
        BOTTOM
    }

    public b(Activity activity) {
    }
}
