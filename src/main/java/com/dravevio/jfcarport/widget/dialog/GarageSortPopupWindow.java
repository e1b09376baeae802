/*
 * Shows the names from R.array.garage_sort in one ListView. The adapter marks the row at
 * selectedSortIndex. A tap sets that index, redraws the list, dismisses the popup and posts the
 * choice, while reset moves the mark back to row 0 without posting anything.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;

import app.user.BasePopup;
import app.user.filter.SelectItem;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Single-choice sort list. A tap dismisses the popup and hands a SelectItem, holding the position
 * and its name, to EventBus.getDefault().post.
 */
public class GarageSortPopupWindow extends BasePopup {

    /**
     * Starts at 0, so the first sort name shows as selected before any tap.
     */
    public int selectedSortIndex = 0;

    public CommonAdapter<String> sortAdapter;
    public ViewHolder viewHolder;

    public GarageSortPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_garage_sort;
    }

    @Override
    public void initContent(Context context) {
        viewHolder = new ViewHolder(getContentView());
        final String[] sortNames = context.getResources()
                .getStringArray(R.array.garage_sort);
        sortAdapter = new CommonAdapter<String>(context, Arrays.asList(
                sortNames), R.layout.item_garage_sort) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder holder,
                                    String s, int position) {
                holder.setText(R.id.tv_name, s);
                // Both the selected state and the check image are set on every bind, so a reused
                // row view loses an earlier mark.
                holder.setSelected(R.id.tv_name, selectedSortIndex == position);
                holder.setVisible(R.id.iv_selected, selectedSortIndex == position);
            }
        };
        viewHolder.mListview.setAdapter(sortAdapter);
        viewHolder.mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                selectedSortIndex = position;
                sortAdapter.notifyDataSetChanged();
                popup.dismiss();
                // sortNames is the same array the adapter shows, so the posted name matches the
                // tapped row.
                EventBus.getDefault().post(new SelectItem(position, sortNames[position]));
            }
        });
    }

    public static class ViewHolder {
        /**
         * bind fills this field from the content view by id, through
         * GarageSortPopupWindow$ViewHolder_ViewBinding.
         */
        @BindView(R.id.listview)
        public ListView mListview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Back to the first row. initContent must have run first. Nothing is handed to EventBus.
     */
    public void reset() {
        selectedSortIndex = 0;
        sortAdapter.notifyDataSetChanged();
    }
}
