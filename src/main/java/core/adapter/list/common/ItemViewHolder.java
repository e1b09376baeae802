/*
 * Caches a row's child views by id, so once a lookup finds a view, later calls with that id skip
 * findViewById. ListItemAdapter keeps one holder as the row view's tag and passes it to bindItem.
 */
package core.adapter.list.common;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row views of a ListItemAdapter, looked up by id once and kept with the row.
 */
public class ItemViewHolder {
    public final View itemView;
    public final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id missing from the layout caches null, so it is looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked; a wrong V fails where the result is assigned, as in setText's
        // TextView.
        return (V) view;
    }

    public void setText(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
    }
}
