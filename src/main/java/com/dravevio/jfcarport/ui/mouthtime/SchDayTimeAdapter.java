/*
 * Binds one month's day cells for a date-range picker whose ends live in ScheduleActivity's static
 * startDate and endDate, shared by all instances. Binding derives each cell's status from its day
 * number, the status ScheduleActivity reports for its width-column-row key, its place relative to
 * the chosen range and today's date, then paints the cell from that status. A click advances the
 * range ends, with width 0 on startDate and -1 on endDate meaning unset, and posts a
 * SeatPlaceholder on EventBus.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;

import car.seat.CarSeat;
import car.seat.SeatPlaceholder;
import lib.common.util.toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * description: 日历adapter
 */
public class SchDayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {

    public ArrayList<CarSeat> dayList;
    /**
     * Today's month (1 to 12) and day, read once when the adapter is built, used to label today
     * and to disable earlier days.
     */
    public int currentMonth;
    public int currentDay;
    public Context context;

    public SchDayTimeAdapter(ArrayList<CarSeat> dayList, Context context) {
        this.dayList = dayList;
        this.context = context;
        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentDay = c.get(Calendar.DAY_OF_MONTH);
    }
    @Override
    public void onBindViewHolder(final DayTimeViewHolder holder, final int position) {
        final CarSeat seat = dayList.get(position);
        // Row is used as the day number; 0 marks a blank leading cell, which stays empty and
        // unclickable. Real days start as userable, and later steps may overwrite that status, the
        // last one winning.
        if (seat.getRow() != 0) {
            holder.dayText.setText(seat.getRow() + "");
            holder.container.setEnabled(true);
            seat.setStatus(CarSeat.OccupyStatus.userable);
            // Today's cell shows 今 in place of its number; column is compared as the month and row
            // as the day.
            if (seat.getColumn() == currentMonth && seat.getRow() == currentDay) {
                holder.dayText.setText("今");
            }
        } else {
            holder.dayText.setText("");
            holder.container.setEnabled(false);
        }
        // The key joins width, column and row with dashes; status 2 gives the half style, which
        // the range checks below may still replace.
        if (ScheduleActivity.getDateStatus(seat.getWidth() + "-" + seat.getColumn() + "-" + seat.getRow()) == 2) {
            seat.setStatus(CarSeat.OccupyStatus.half);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Width 0 on startDate means no start yet, so the first click makes this cell the
                // start; position, the index in this month's grid, goes into padding.
                if (ScheduleActivity.startDate.getWidth() == 0) {
                    // 第一次点击，标记为开始时间
                    ScheduleActivity.startDate.setRow(seat.getRow());
                    ScheduleActivity.startDate.setColumn(seat.getColumn());
                    ScheduleActivity.startDate.setWidth(seat.getWidth());
                    ScheduleActivity.startDate.setHeight(seat.getHeight());
                    ScheduleActivity.startDate.setPadding(position);
                } else if (ScheduleActivity.startDate.getWidth() > 0 && ScheduleActivity.endDate.getWidth() == -1) {
                    // 第二次点击，标记为结束时间
                    // 比开始时间晚则标记为结束时间
                    if (seat.getWidth() > ScheduleActivity.startDate.getWidth()) {
                        // Start set, end unset, and the clicked cell has a larger width than the
                        // start, so it becomes the end; width is compared first, then column, then
                        // row. A smaller width instead replaces the start and clears the end in
                        // the last else.
                        ScheduleActivity.endDate.setRow(seat.getRow());
                        ScheduleActivity.endDate.setColumn(seat.getColumn());
                        ScheduleActivity.endDate.setWidth(seat.getWidth());
                        ScheduleActivity.endDate.setHeight(seat.getHeight());
                        ScheduleActivity.endDate.setPadding(position);
                        // hasFullDayOccupy returning 1 rejects the range: a toast asks for a new
                        // pick, every endDate field returns to -1, and the early return skips
                        // setSelected and the event post, so the start stays.
                        if (ScheduleActivity.hasFullDayOccupy() == 1) {
                            ToastUtils.show("中间有不可用时间，请重新选择");
                            ScheduleActivity.endDate.setRow(-1);
                            ScheduleActivity.endDate.setColumn(-1);
                            ScheduleActivity.endDate.setWidth(-1);
                            ScheduleActivity.endDate.setHeight(-1);
                            ScheduleActivity.endDate.setPadding(-1);
                            return;
                        }
                    } else if (seat.getWidth() == ScheduleActivity.startDate.getWidth()) {
                        // Same width: a later column becomes the end; in the same column an
                        // earlier row replaces the start and clears the end, while the same or a
                        // later row becomes the end, so one day can be both ends; an earlier
                        // column replaces the start. Each new end passes the same occupancy check.
                        if (seat.getColumn() > ScheduleActivity.startDate.getColumn()) {
                            ScheduleActivity.endDate.setRow(seat.getRow());
                            ScheduleActivity.endDate.setColumn(seat.getColumn());
                            ScheduleActivity.endDate.setWidth(seat.getWidth());
                            ScheduleActivity.endDate.setHeight(seat.getHeight());
                            ScheduleActivity.endDate.setPadding(position);
                            if (ScheduleActivity.hasFullDayOccupy() == 1) {
                                ToastUtils.show("中间有不可用时间，请重新选择");
                                ScheduleActivity.endDate.setRow(-1);
                                ScheduleActivity.endDate.setColumn(-1);
                                ScheduleActivity.endDate.setWidth(-1);
                                ScheduleActivity.endDate.setHeight(-1);
                                ScheduleActivity.endDate.setPadding(-1);
                                return;
                            }
                        } else if (seat.getColumn() == ScheduleActivity.startDate.getColumn()) {
                            // 前端选择时间，后端选择时间
                            if (seat.getRow() < ScheduleActivity.startDate.getRow()) {
                                // 选择前端时间
                                ScheduleActivity.startDate.setRow(seat.getRow());
                                ScheduleActivity.startDate.setColumn(seat.getColumn());
                                ScheduleActivity.startDate.setWidth(seat.getWidth());
                                ScheduleActivity.startDate.setHeight(seat.getHeight());
                                ScheduleActivity.startDate.setPadding(position);
                                ScheduleActivity.endDate.setRow(-1);
                                ScheduleActivity.endDate.setColumn(-1);
                                ScheduleActivity.endDate.setWidth(-1);
                                ScheduleActivity.endDate.setHeight(-1);
                                ScheduleActivity.endDate.setPadding(-1);
                            } else {
                                // 后端选择时间
                                ScheduleActivity.endDate.setRow(seat.getRow());
                                ScheduleActivity.endDate.setColumn(seat.getColumn());
                                ScheduleActivity.endDate.setWidth(seat.getWidth());
                                ScheduleActivity.endDate.setHeight(seat.getHeight());
                                ScheduleActivity.endDate.setPadding(position);
                                if (ScheduleActivity.hasFullDayOccupy() == 1) {
                                    ToastUtils.show("中间有不可用时间，请重新选择");
                                    ScheduleActivity.endDate.setRow(-1);
                                    ScheduleActivity.endDate.setColumn(-1);
                                    ScheduleActivity.endDate.setWidth(-1);
                                    ScheduleActivity.endDate.setHeight(-1);
                                    ScheduleActivity.endDate.setPadding(-1);
                                    return;
                                }
                            }
                        } else {
                            // 选择前端时间
                            ScheduleActivity.startDate.setRow(seat.getRow());
                            ScheduleActivity.startDate.setColumn(seat.getColumn());
                            ScheduleActivity.startDate.setWidth(seat.getWidth());
                            ScheduleActivity.startDate.setHeight(seat.getHeight());
                            ScheduleActivity.startDate.setPadding(position);
                            ScheduleActivity.endDate.setRow(-1);
                            ScheduleActivity.endDate.setColumn(-1);
                            ScheduleActivity.endDate.setWidth(-1);
                            ScheduleActivity.endDate.setHeight(-1);
                            ScheduleActivity.endDate.setPadding(-1);
                        }
                    } else {
                        // 早于开始时间，重新标记为开始时间
                        ScheduleActivity.startDate.setRow(seat.getRow());
                        ScheduleActivity.startDate.setColumn(seat.getColumn());
                        ScheduleActivity.startDate.setWidth(seat.getWidth());
                        ScheduleActivity.startDate.setHeight(seat.getHeight());
                        ScheduleActivity.startDate.setPadding(position);
                        ScheduleActivity.endDate.setRow(-1);
                        ScheduleActivity.endDate.setColumn(-1);
                        ScheduleActivity.endDate.setWidth(-1);
                        ScheduleActivity.endDate.setHeight(-1);
                        ScheduleActivity.endDate.setPadding(-1);
                    }
                } else if (ScheduleActivity.startDate.getWidth() > 0 && ScheduleActivity.startDate.getWidth() > 1) {
                    /* 当startdate和enddate都有值，重新点击
                     * 首先标记开始时间（前端时间）*/
                    {
                        // 选择前端时间
                        ScheduleActivity.startDate.setRow(seat.getRow());
                        // Reached when startDate's width is above 1 and endDate's width is not -1,
                        // meaning both ends are set; the click restarts the range at this cell and
                        // clears the end.
                        ScheduleActivity.startDate.setColumn(seat.getColumn());
                        ScheduleActivity.startDate.setWidth(seat.getWidth());
                        ScheduleActivity.startDate.setHeight(seat.getHeight());
                        ScheduleActivity.startDate.setPadding(position);
                        ScheduleActivity.endDate.setRow(-1);
                        ScheduleActivity.endDate.setColumn(-1);
                        ScheduleActivity.endDate.setWidth(-1);
                        ScheduleActivity.endDate.setHeight(-1);
                        ScheduleActivity.endDate.setPadding(-1);
                    }
                }
                // Runs for every click not rejected by the occupancy check; colours are computed
                // only in onBindViewHolder, so the new range shows once cells are bound again.
                seat.setSelected(true);
                EventBus.getDefault().post(new SeatPlaceholder());
            }
        });
        // A cell equal to startDate in width, column and row is left, or leftRight when it also
        // equals endDate; one equal only to endDate is right.
        if (ScheduleActivity.startDate.getWidth() == seat.getWidth() && ScheduleActivity.startDate.getColumn() == seat.getColumn() && ScheduleActivity.startDate.getRow() == seat.getRow()) {
            if (ScheduleActivity.endDate.getWidth() == seat.getWidth() && ScheduleActivity.endDate.getColumn() == seat.getColumn() && ScheduleActivity.endDate.getRow() == seat.getRow()) {
                seat.setStatus(CarSeat.OccupyStatus.leftRight);
            } else {
                seat.setStatus(CarSeat.OccupyStatus.left);
            }
        } else if (ScheduleActivity.endDate.getWidth() == seat.getWidth() && ScheduleActivity.endDate.getColumn() == seat.getColumn() && ScheduleActivity.endDate.getRow() == seat.getRow()) {
            seat.setStatus(CarSeat.OccupyStatus.right);
        } else {
            // Height is compared to order months. A cell whose month lies outside the start and
            // end heights keeps its status and only gets a white container; after endDate is reset
            // to -1, any height above -1 counts as outside.
            if (seat.getHeight() < ScheduleActivity.startDate.getHeight() || seat.getHeight() > ScheduleActivity.endDate.getHeight()) {
                holder.container.setBackgroundResource(R.color.white);
            } else {
                // Start and end in the same month: only rows strictly between them become center,
                // e.g. start 5 and end 9 give 6, 7 and 8; other days become userable, which also
                // replaces an earlier half status.
                if (seat.getHeight() == ScheduleActivity.startDate.getHeight() && seat.getHeight() == ScheduleActivity.endDate.getHeight()) {
                    if (seat.getRow() > ScheduleActivity.startDate.getRow() && seat.getRow() < ScheduleActivity.endDate.getRow()) {
                        seat.setStatus(CarSeat.OccupyStatus.center);
                    } else {
                        seat.setStatus(CarSeat.OccupyStatus.userable);
                    }
                } else if (ScheduleActivity.startDate.getHeight() != ScheduleActivity.endDate.getHeight()) {
                    // Range spans months: days after the start in its month and before the end in
                    // its month are center, other days of those two months are userable, and every
                    // day of a month in between is center. Start on the 28th and end on the 3rd of
                    // the next month give center from the 29th onward and on the 1st and 2nd.
                    if (seat.getHeight() == ScheduleActivity.startDate.getHeight() && seat.getRow() > ScheduleActivity.startDate.getRow()) {
                        seat.setStatus(CarSeat.OccupyStatus.center);
                    } else if (seat.getHeight() == ScheduleActivity.endDate.getHeight() && seat.getRow() < ScheduleActivity.endDate.getRow()) {
                        seat.setStatus(CarSeat.OccupyStatus.center);
                    } else if (seat.getHeight() == ScheduleActivity.startDate.getHeight() || seat.getHeight() == ScheduleActivity.endDate.getHeight()) {
                        seat.setStatus(CarSeat.OccupyStatus.userable);
                    } else {
                        seat.setStatus(CarSeat.OccupyStatus.center);
                    }
                }
            }
        }
        // Days before today in a month numbered like the current one become past and unclickable;
        // this runs after the range checks, so it replaces their result. Blank cells also match,
        // since 0 is below any day.
        if (seat.getColumn() == currentMonth && seat.getRow() < currentDay) {
            // 本月已过去的日期不可选
            holder.container.setEnabled(false);
            seat.setStatus(CarSeat.OccupyStatus.past);
        }
        // Date status 1 replaces every earlier status, giving the struck-through no style.
        if (ScheduleActivity.getDateStatus(seat.getWidth() + "-" + seat.getColumn() + "-" + seat.getRow()) == 1) {
            seat.setStatus(CarSeat.OccupyStatus.no);
        }
        // Holders are reused across cells, so strike-through is cleared first and only the no case
        // sets it again.
        holder.dayText.setPaintFlags(holder.dayText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Each case styles both the container and the day text; cases that do not call setEnabled
        // keep the enabled state chosen above, and default leaves whatever style the reused holder
        // had.
        switch (seat.getStatus()) {
            case userable:
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.drawable.shape_time_bg_clickable);
                holder.dayText.setTextColor(Color.parseColor("#222943"));
                break;
            case past:
                holder.container.setEnabled(false);
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.parseColor("#A7A9B4"));
                break;
            case no:
                holder.container.setEnabled(false);
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.parseColor("#A7A9B4"));
                holder.dayText.setPaintFlags(holder.dayText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case left:
                holder.container.setBackgroundResource(R.drawable.shape_time_select_right);
                holder.dayText.setBackgroundResource(R.drawable.bg_time_start);
                holder.dayText.setTextColor(Color.WHITE);
                break;
            case right:
                holder.container.setBackgroundResource(R.drawable.shape_time_select_left);
                holder.dayText.setBackgroundResource(R.drawable.bg_time_stop);
                holder.dayText.setTextColor(Color.WHITE);
                break;
            case center:
                holder.container.setBackgroundResource(R.color.purple);
                holder.dayText.setBackgroundResource(R.color.purple);
                holder.dayText.setTextColor(Color.WHITE);
                break;
            case leftRight:
                holder.dayText.setBackgroundResource(R.drawable.bg_time_startstop);
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.WHITE);
                break;
            case half:
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.drawable.shape_time_bg_half);
                holder.dayText.setTextColor(Color.parseColor("#222943"));
                break;
            default:
                break;
        }
        /**
         * 空的占位的
         */
        if (seat.getRow() == 0) {
            holder.container.setEnabled(false);
            holder.dayText.setBackgroundResource(R.color.white);
            holder.container.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return dayList != null ? dayList.size() : 0;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates one day cell; DayTimeViewHolder supplies the dayText and container
        // styled above.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, parent, false);
        DayTimeViewHolder holder = new DayTimeViewHolder(view);
        return holder;
    }
}
