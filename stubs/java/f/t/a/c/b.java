// Stand-in for all-base-adapter (obfuscated rv.OnItemClickListener): b(...) = onItemClick, a(...) = onItemLongClick.
package f.t.a.c;

import android.view.View;
import android.view.ViewGroup;

public interface b {
    boolean a(ViewGroup parent, View view, Object item, int position);

    void b(ViewGroup parent, View view, Object item, int position);
}
