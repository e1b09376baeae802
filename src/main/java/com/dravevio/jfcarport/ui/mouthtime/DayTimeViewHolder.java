/*
 * Holds the two views of one calendar day cell from item_recycler_selectday: the clickable
 * container and the day text that DayTimeAdapter styles on each bind.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;

public class DayTimeViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public TextView dayText;

    public DayTimeViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.select_ly_day);
        dayText = itemView.findViewById(R.id.select_txt_day);
    }

}
