/*
 * Builds month rows the same way as MonthTimeAdapter, with blank cells up to day 1's weekday and
 * then one CarSeat per day carrying month, year, list position and occupies. Each row's grid is
 * driven by SchDayTimeAdapter instead, so day cells follow the range selection held in
 * ScheduleActivity.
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

public class ScheMonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder>{
  public ArrayList<SeatCoord> months;
  public Context context;
  public List<CarDetailsModel.CarOccupyEntity> occupies;

  public ScheMonthTimeAdapter(ArrayList<SeatCoord> months,
      Context context, List<CarDetailsModel.CarOccupyEntity> occupies) {
    this.months = months;
    this.context = context;
    this.occupies = occupies;
  }

  @Override
  public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
    SeatCoord m = months.get(position);
    // The label is the month number followed by 月; getIndex is treated as 1 to 12, hence the - 1
    // for Calendar's 0-based months.
    holder.monthText.setText(m.getIndex() + "月");
    Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, m.getFloor());
    c.set(Calendar.MONTH, m.getIndex() - 1);
    c.set(Calendar.DAY_OF_MONTH, 1);
    int dw = c.get(Calendar.DAY_OF_WEEK);
    ArrayList<CarSeat> days = new ArrayList<>();
    // Blank cells carry day 0, which SchDayTimeAdapter renders empty and disabled; a month
    // starting on Saturday, DAY_OF_WEEK 7, gets 6.
    for (int i = 0; i < dw - 1; i++) {
      CarSeat car = new CarSeat(0,m.getIndex(),m.getFloor(), position,occupies);
      days.add(car);
    }
    c.add(Calendar.MONTH, 1);
    c.add(Calendar.DAY_OF_MONTH, -1);
    for (int i = 1; i <= c.get(Calendar.DAY_OF_MONTH); i++) {
      CarSeat car = new CarSeat(i,m.getIndex(),m.getFloor(), position,occupies);
      days.add(car);
    }
    // A new day adapter is built on every bind, so today's date is read afresh each time the row
    // is shown.
    SchDayTimeAdapter adapter = new SchDayTimeAdapter(days, context);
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
