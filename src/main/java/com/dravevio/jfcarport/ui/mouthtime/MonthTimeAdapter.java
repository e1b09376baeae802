/*
 * Feeds a vertical list of months, one row per SeatCoord, each showing the month number and a grid
 * of day cells. For each month it builds CarSeat cells, first blanks that align day 1 under its
 * weekday and then one per day, each carrying the month, year, list position and the shared
 * occupies list, and hands them to a DayTimeAdapter.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CarDetailsModel;

import car.seat.CarSeat;
import car.seat.SeatCoord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * description: 月曆外佈adapter
 * 月历==》onCreateViewHolder --》 onBindViewHolder(月外布) --》ViewHolder --》添加 --》DayTimeAdapter（绘制日历）
 */
public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder>{
  public ArrayList<SeatCoord> months;
  public Context context;
  public List<CarDetailsModel.CarOccupyEntity> occupies;

  public MonthTimeAdapter(ArrayList<SeatCoord> months,
      Context context, List<CarDetailsModel.CarOccupyEntity> occupies) {
    this.months = months;
    this.context = context;
    this.occupies = occupies;
  }

  @Override
  public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
    SeatCoord m = months.get(position);
    // 设置月份
    holder.monthText.setText(m.getIndex() + "月");
    // 那个月有多少天，前面empty多少天
    Calendar c = Calendar.getInstance();
    // getFloor is used as the year and getIndex as a month from 1 to 12, shifted to Calendar's
    // 0-based months; all three fields are set before any get, so today's day cannot roll the
    // month over.
    c.set(Calendar.YEAR, m.getFloor());
    c.set(Calendar.MONTH, m.getIndex() - 1);
    c.set(Calendar.DAY_OF_MONTH, 1);
    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so dw - 1 blank cells (day 0) put day 1 in
    // its weekday column; a month starting on Wednesday gets 3.
    int dw = c.get(Calendar.DAY_OF_WEEK);
    ArrayList<CarSeat> days = new ArrayList<>();
    for (int i = 0; i < dw - 1; i++) {
      CarSeat car = new CarSeat(0,m.getIndex(),m.getFloor(), position,occupies);
      days.add(car);
    }
    // Moving to the same day of the next month and back one day lands on this month's last day,
    // whose number is the day count, e.g. 29 for a leap-year February.
    c.add(Calendar.MONTH, 1);
    c.add(Calendar.DAY_OF_MONTH, -1);
    for (int i = 1; i <= c.get(Calendar.DAY_OF_MONTH); i++) {
      CarSeat car = new CarSeat(i,m.getIndex(),m.getFloor(), position,occupies);
      days.add(car);
    }
    // DayTimeAdapter绘制日历
    DayTimeAdapter adapter = new DayTimeAdapter(days, context);
    holder.contentRecycler.setAdapter(adapter);
  }

  @Override
  public int getItemCount() {
    return months != null ? months.size() : 0;
  }

  @Override
  public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_timeplan, parent, false);
    MonthTimeViewHolder holder = new MonthTimeViewHolder(view, context);
    return holder;
  }
}
