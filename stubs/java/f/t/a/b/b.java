// Stand-in for all-base-adapter (obfuscated lvgv.ViewHolder): a list row's views, looked up once by id.
package f.t.a.b;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class b {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public b(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /** getConvertView */
    public View a() {
        return convertView;
    }

    /** getView */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** setText */
    public b a(int viewId, String text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    /** setTextColor */
    public b a(int viewId, int color) {
        ((TextView) a(viewId)).setTextColor(color);
        return this;
    }

    /** setSelected */
    public b a(int viewId, boolean selected) {
        a(viewId).setSelected(selected);
        return this;
    }

    /** setVisible: VISIBLE or GONE */
    public b b(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
