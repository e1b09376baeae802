// Stand-in for all-base-adapter (rv.OnItemClickListener): a RecyclerView item's tap and long press.
package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    boolean onItemLongClick(ViewGroup parent, View view, Object item, int position);

    void onItemClick(ViewGroup parent, View view, Object item, int position);
}
