/*
 * Holds one month row's label and inner day list, and gives that list a vertical grid so day cells
 * wrap one week per line.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;

/**
 * description: 月历外布ViewHolder
 */
public class MonthTimeViewHolder extends RecyclerView.ViewHolder{

  public RecyclerView contentRecycler;
  public TextView monthText;

  public MonthTimeViewHolder(View itemView, Context context) {
    super(itemView);
    contentRecycler = itemView.findViewById(R.id.plan_time_recycler_content);
    monthText = itemView.findViewById(R.id.plan_time_txt_month);
    // Seven spans match the weekday blanks the month adapters insert, so the first column is
    // Sunday.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context,7,RecyclerView.VERTICAL,false);
    contentRecycler.setLayoutManager(gridLayoutManager);
  }
}
