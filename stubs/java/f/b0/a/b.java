// Stand-in for an unidentified Activity-bound helper (obfuscated f.b0.a.b): the callers only construct it and use nothing of it.
package f.b0.a;

import android.app.Activity;

public class b {

    public b(Activity activity) {
    }
}
