/*
 * Draws each day cell of a month calendar grid from a list of CarSeat items, and turns taps into a
 * date range held in the static MonthTimeActivity.startDate and MonthTimeActivity.endDate objects.
 * onBindViewHolder recomputes each item's status in a fixed order (plain, half, range position,
 * past, unavailable), so later checks override earlier ones. It then maps the final status to
 * backgrounds and text colors. The click listener reads and writes the shared start and end, where
 * a start width of 0 means no start and an end width of -1 means no end, then posts a
 * SeatPlaceholder event on the default EventBus. Day availability comes from
 * MonthTimeActivity.checkDayStatus and range validity from MonthTimeActivity.hasOccupiedRange.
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

public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {

    /**
     * The caller's list is kept by reference, not copied; each item's status field is rewritten on
     * every bind, so the statuses in it reflect what was last drawn.
     */
    public ArrayList<CarSeat> dayItems;
    public Context context;
    /**
     * Today's month in 1..12 and today's day of month, captured once when the adapter is built;
     * they are compared with each item's column and row to mark today and past days, so an adapter
     * kept past midnight keeps the old date.
     */
    public int currentMonth;
    public int currentDay;

    public DayTimeAdapter(ArrayList<CarSeat> dateDays, Context context) {

        dayItems = dateDays;
        this.context = context;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 turns January into 1 to match the column
        // values items are compared against.
        currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return dayItems != null ? dayItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(DayTimeViewHolder holder, int position) {

        final CarSeat seat = dayItems.get(position);

        // day
        if (seat.getRow() != 0) {
            // Row 0 marks a filler cell with no day; any other row is the day number shown. Every
            // real day starts as userable on each bind, which clears a status left by an earlier
            // bind before the checks below set it again.
            holder.dayText.setText(seat.getRow() + "");
            holder.container.setEnabled(true);
            seat.setStatus(CarSeat.OccupyStatus.userable);
            if (seat.getColumn() == currentMonth && seat.getRow() == currentDay ) {
                // On today's cell, where column equals the current month and row equals the
                // current day, the number is replaced by the single character 今.
                holder.dayText.setText("今");
            }
        } else {
            // Filler cells are blank and not clickable; their stored status is not reset here.
            holder.dayText.setText("");
            holder.container.setEnabled(false);
        }

        // checkDayStatus takes a key built as width-column-row, e.g. width w, column 5, row 17
        // gives "w-5-17". A result of 2 marks a half-available day, and a result of 1 (checked
        // further down) marks an unavailable one.
        if (MonthTimeActivity.checkDayStatus(seat.getWidth()+"-"+seat.getColumn()+"-"+seat.getRow()) == 2){
               seat.setStatus(CarSeat.OccupyStatus.half);
        }
        // click
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: the tapped day becomes the start, with position kept as padding and
                // the seat's half status carried over, so the start is drawn and judged like the
                // day itself.
                if (MonthTimeActivity.startDate.getWidth() == 0) {
                    MonthTimeActivity.startDate.setRow(seat.getRow());
                    MonthTimeActivity.startDate.setColumn(seat.getColumn());
                    MonthTimeActivity.startDate.setWidth(seat.getWidth());
                    MonthTimeActivity.startDate.setHeight(seat.getHeight());
                    MonthTimeActivity.startDate.setPadding(position);
                    if (seat.getStatus()==CarSeat.OccupyStatus.half){
                        System.out.println("11111111111");
                        MonthTimeActivity.startDate.setStatus(CarSeat.OccupyStatus.half);
                    }else{
                        System.out.println("22222222222");
                        MonthTimeActivity.startDate.setStatus(CarSeat.OccupyStatus.userable);
                    }
                } else if (MonthTimeActivity.startDate.getWidth() > 0 && MonthTimeActivity.endDate.getWidth() == -1) {
                    if (seat.getWidth() > MonthTimeActivity.startDate.getWidth()) {
                        MonthTimeActivity.endDate.setRow(seat.getRow());
                        MonthTimeActivity.endDate.setColumn(seat.getColumn());
                        MonthTimeActivity.endDate.setWidth(seat.getWidth());
                        MonthTimeActivity.endDate.setHeight(seat.getHeight());
                        MonthTimeActivity.endDate.setPadding(position);
                        // The end is stored before hasOccupiedRange is called because that check
                        // reads the stored end. A result of 1 shows a toast asking for a new
                        // choice because unavailable time lies in between, resets the end to the
                        // -1 sentinel and returns, so the seat is not marked and no event is
                        // posted.
                        if (MonthTimeActivity.hasOccupiedRange() == 1){
                            ToastUtils.show("中间有不可用时间，请重新选择");
                            MonthTimeActivity.endDate.setRow(-1);
                            MonthTimeActivity.endDate.setColumn(-1);
                            MonthTimeActivity.endDate.setWidth(-1);
                            MonthTimeActivity.endDate.setHeight(-1);
                            MonthTimeActivity.endDate.setPadding(-1);
                            return;
                        }
                        if (seat.getStatus()==CarSeat.OccupyStatus.half){
                            MonthTimeActivity.endDate.setStatus(CarSeat.OccupyStatus.half);
                        }else{
                            MonthTimeActivity.endDate.setStatus(CarSeat.OccupyStatus.userable);
                        }
                    } else if (seat.getWidth() == MonthTimeActivity.startDate.getWidth()) {
                        if (seat.getColumn() > MonthTimeActivity.startDate.getColumn()) {
                            MonthTimeActivity.endDate.setRow(seat.getRow());
                            MonthTimeActivity.endDate.setColumn(seat.getColumn());
                            MonthTimeActivity.endDate.setWidth(seat.getWidth());
                            MonthTimeActivity.endDate.setHeight(seat.getHeight());
                            MonthTimeActivity.endDate.setPadding(position);
                            if (MonthTimeActivity.hasOccupiedRange() == 1){
                                ToastUtils.show("中间有不可用时间，请重新选择");
                                MonthTimeActivity.endDate.setRow(-1);
                                MonthTimeActivity.endDate.setColumn(-1);
                                MonthTimeActivity.endDate.setWidth(-1);
                                MonthTimeActivity.endDate.setHeight(-1);
                                MonthTimeActivity.endDate.setPadding(-1);
                                return;
                            }
                            if (seat.getStatus()==CarSeat.OccupyStatus.half){
                                MonthTimeActivity.endDate.setStatus(CarSeat.OccupyStatus.half);
                            }else{
                                MonthTimeActivity.endDate.setStatus(CarSeat.OccupyStatus.userable);
                            }
                        } else if (seat.getColumn() == MonthTimeActivity.startDate.getColumn()) {
                            // An equal row is accepted, so tapping the start day again makes start
                            // and end the same day, which bind then draws as leftRight.
                            if (seat.getRow() >= MonthTimeActivity.startDate.getRow()) {
                                MonthTimeActivity.endDate.setRow(seat.getRow());
                                MonthTimeActivity.endDate.setColumn(seat.getColumn());
                                MonthTimeActivity.endDate.setWidth(seat.getWidth());
                                MonthTimeActivity.endDate.setHeight(seat.getHeight());
                                MonthTimeActivity.endDate.setPadding(position);
                                if (MonthTimeActivity.hasOccupiedRange() == 1){
                                    ToastUtils.show("中间有不可用时间，请重新选择");
                                    MonthTimeActivity.endDate.setRow(-1);
                                    MonthTimeActivity.endDate.setColumn(-1);
                                    MonthTimeActivity.endDate.setWidth(-1);
                                    MonthTimeActivity.endDate.setHeight(-1);
                                    MonthTimeActivity.endDate.setPadding(-1);
                                    return;
                                }
                                if (seat.getStatus()==CarSeat.OccupyStatus.half){
                                    MonthTimeActivity.endDate.setStatus(CarSeat.OccupyStatus.half);
                                }else{
                                    MonthTimeActivity.endDate.setStatus(CarSeat.OccupyStatus.userable);
                                }
                            } else if (seat.getRow() < MonthTimeActivity.startDate.getRow()) {
                                // An earlier day in the same column moves the start there and
                                // clears the end, so the next tap chooses the end again. The half
                                // status is looked up again through checkDayStatus instead of
                                // being read from the seat.
                                MonthTimeActivity.startDate.setRow(seat.getRow());
                                MonthTimeActivity.startDate.setColumn(seat.getColumn());
                                MonthTimeActivity.startDate.setWidth(seat.getWidth());
                                MonthTimeActivity.startDate.setHeight(seat.getHeight());
                                MonthTimeActivity.startDate.setPadding(position);
                                MonthTimeActivity.startDate.setStatus(MonthTimeActivity.checkDayStatus(seat.getWidth()+"-"+seat.getColumn()+"-"+seat.getRow()) == 2 ? CarSeat.OccupyStatus.half : CarSeat.OccupyStatus.userable);
                                MonthTimeActivity.endDate.setRow(-1);
                                MonthTimeActivity.endDate.setColumn(-1);
                                MonthTimeActivity.endDate.setWidth(-1);
                                MonthTimeActivity.endDate.setHeight(-1);
                                MonthTimeActivity.endDate.setPadding(-1);
                            }
                        } else if (seat.getColumn() < MonthTimeActivity.startDate.getColumn()) {
                            // An earlier column at the same width is handled the same way: it
                            // becomes the new start and the end is cleared.
                            MonthTimeActivity.startDate.setRow(seat.getRow());
                            MonthTimeActivity.startDate.setColumn(seat.getColumn());
                            MonthTimeActivity.startDate.setWidth(seat.getWidth());
                            MonthTimeActivity.startDate.setHeight(seat.getHeight());
                            MonthTimeActivity.startDate.setPadding(position);
                            MonthTimeActivity.startDate.setStatus(MonthTimeActivity.checkDayStatus(seat.getWidth()+"-"+seat.getColumn()+"-"+seat.getRow()) == 2 ? CarSeat.OccupyStatus.half : CarSeat.OccupyStatus.userable);
                            MonthTimeActivity.endDate.setRow(-1);
                            MonthTimeActivity.endDate.setColumn(-1);
                            MonthTimeActivity.endDate.setWidth(-1);
                            MonthTimeActivity.endDate.setHeight(-1);
                            MonthTimeActivity.endDate.setPadding(-1);
                        }
                    } else if (seat.getWidth() < MonthTimeActivity.startDate.getWidth()) {
                        // An earlier width also replaces the start and clears the end.
                        MonthTimeActivity.startDate.setRow(seat.getRow());
                        MonthTimeActivity.startDate.setColumn(seat.getColumn());
                        MonthTimeActivity.startDate.setWidth(seat.getWidth());
                        MonthTimeActivity.startDate.setHeight(seat.getHeight());
                        MonthTimeActivity.startDate.setPadding(position);
                        MonthTimeActivity.startDate.setStatus(MonthTimeActivity.checkDayStatus(seat.getWidth()+"-"+seat.getColumn()+"-"+seat.getRow()) == 2 ? CarSeat.OccupyStatus.half : CarSeat.OccupyStatus.userable);

                        MonthTimeActivity.endDate.setRow(-1);
                        MonthTimeActivity.endDate.setColumn(-1);
                        MonthTimeActivity.endDate.setWidth(-1);
                        MonthTimeActivity.endDate.setHeight(-1);
                        MonthTimeActivity.endDate.setPadding(-1);
                    }
                } else if (MonthTimeActivity.startDate.getWidth() > 0 && MonthTimeActivity.startDate.getWidth() > 1) {
                    // Start and end already set: a tap begins a new selection from the tapped day.
                    // The condition needs a start width above 1, so with a start width of 1 and an
                    // end set, none of the three branches runs.
                    MonthTimeActivity.startDate.setRow(seat.getRow());
                    MonthTimeActivity.startDate.setColumn(seat.getColumn());
                    MonthTimeActivity.startDate.setWidth(seat.getWidth());
                    MonthTimeActivity.startDate.setHeight(seat.getHeight());
                    MonthTimeActivity.startDate.setPadding(position);
                    MonthTimeActivity.startDate.setStatus(MonthTimeActivity.checkDayStatus(seat.getWidth()+"-"+seat.getColumn()+"-"+seat.getRow()) == 2 ? CarSeat.OccupyStatus.half : CarSeat.OccupyStatus.userable);

                    MonthTimeActivity.endDate.setRow(-1);
                    MonthTimeActivity.endDate.setColumn(-1);
                    MonthTimeActivity.endDate.setWidth(-1);
                    MonthTimeActivity.endDate.setHeight(-1);
                    MonthTimeActivity.endDate.setPadding(-1);
                }

                // Reached on every tap except a rejected range. This adapter calls no notify
                // method itself, and the posted event is how other code learns that the selection
                // changed.
                seat.setSelected(true);
                EventBus.getDefault().post(new SeatPlaceholder());
            }
        });
        // left + right
        if (MonthTimeActivity.startDate.getWidth() == seat.getWidth() && MonthTimeActivity.startDate.getColumn() == seat.getColumn() && MonthTimeActivity.startDate.getRow() == seat.getRow() && MonthTimeActivity.endDate.getWidth() == seat.getWidth() && MonthTimeActivity.endDate.getColumn() == seat.getColumn() && MonthTimeActivity.endDate.getRow() == seat.getRow()) {

            // Range marks compare the seat with the shared start and end by width, column and row.
            // A day that is both start and end is marked leftRight.
            seat.setStatus(CarSeat.OccupyStatus.leftRight);
            // left
        } else if (MonthTimeActivity.startDate.getWidth() == seat.getWidth() && MonthTimeActivity.startDate.getColumn() == seat.getColumn() && MonthTimeActivity.startDate.getRow() == seat.getRow()) {
            // Start only.
            seat.setStatus(CarSeat.OccupyStatus.left);


            // right
        } else if (MonthTimeActivity.endDate.getWidth() == seat.getWidth() && MonthTimeActivity.endDate.getColumn() == seat.getColumn() && MonthTimeActivity.endDate.getRow() == seat.getRow()) {
            // End only.
            seat.setStatus(CarSeat.OccupyStatus.right);

            // outside the selected range
        } else if (seat.getHeight() < MonthTimeActivity.startDate.getHeight() || seat.getHeight() > MonthTimeActivity.endDate.getHeight()) {
            // Outside the range by height, only the container is whitened and the status is kept.
            // While no end is set, the end height is -1, so any seat with a height above -1 lands
            // here and nothing is marked center.
            holder.container.setBackgroundResource(R.color.white);
            // center
        } else if (seat.getHeight() == MonthTimeActivity.startDate.getHeight() && seat.getHeight() == MonthTimeActivity.endDate.getHeight()) {
            if (seat.getRow() > MonthTimeActivity.startDate.getRow() && seat.getRow() < MonthTimeActivity.endDate.getRow()) {
                // With start and end at the same height, only rows strictly between them are
                // center; e.g. start row 5 and end row 9 mark rows 6, 7 and 8.
                seat.setStatus(CarSeat.OccupyStatus.center);
            }
        } else if (MonthTimeActivity.startDate.getHeight() != MonthTimeActivity.endDate.getHeight()) {
            // With different heights, the center cells are rows after the start at the start's
            // height, rows before the end at the end's height, and any height between them.
            if (seat.getHeight() == MonthTimeActivity.startDate.getHeight() && seat.getRow() > MonthTimeActivity.startDate.getRow()) {
                seat.setStatus(CarSeat.OccupyStatus.center);
            } else if (seat.getHeight() == MonthTimeActivity.endDate.getHeight() && seat.getRow() < MonthTimeActivity.endDate.getRow()) {
                seat.setStatus(CarSeat.OccupyStatus.center);
            } else if (seat.getHeight() != MonthTimeActivity.startDate.getHeight() && seat.getHeight() != MonthTimeActivity.endDate.getHeight()) {
                seat.setStatus(CarSeat.OccupyStatus.center);
            }
        }

        // past
        if (seat.getColumn() == currentMonth && seat.getRow() < currentDay) {
            // Earlier days of the current month are disabled and marked past, overriding range
            // marks. Filler cells in this month (row 0) also match because 0 is below any day, and
            // the row-0 block at the end covers them.
            holder.container.setEnabled(false);
            seat.setStatus(CarSeat.OccupyStatus.past);

        }

        // no
        if (MonthTimeActivity.checkDayStatus(seat.getWidth()+"-"+seat.getColumn()+"-"+seat.getRow()) == 1){
            // Status 1 is applied last, so an unavailable day wins over past, range and half.
            seat.setStatus(CarSeat.OccupyStatus.no);
        }

        // status
        holder.dayText.setPaintFlags(holder.dayText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through was cleared just above because holders are reused: a cell last drawn
        // as no would otherwise keep the line when it shows another day. The switch sets only the
        // look, and only past and no change the container's enabled state.
        switch (seat.getStatus()) {
            case userable: {
                // A plain selectable day has a clickable shape with dark text.
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.drawable.shape_time_bg_clickable);
                holder.dayText.setTextColor(Color.parseColor("#222943"));
            }
            break;
            case past: {
                // These are disabled again because the status may not have come from the past
                // check above.
                holder.container.setEnabled(false);
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.parseColor("#A7A9B4"));
            }
            break;
            case no: {
                // Same grey look as past, plus a strike-through on the number.
                holder.container.setEnabled(false);
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.parseColor("#A7A9B4"));
                holder.dayText.setPaintFlags(holder.dayText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
            break;
            case left: {
                holder.container.setBackgroundResource(R.drawable.shape_time_select_right);
                holder.dayText.setBackgroundResource(R.drawable.bg_time_start);
                holder.dayText.setTextColor(Color.WHITE);
            }
            break;
            case right: {
                holder.container.setBackgroundResource(R.drawable.shape_time_select_left);
                holder.dayText.setBackgroundResource(R.drawable.bg_time_stop);
                holder.dayText.setTextColor(Color.WHITE);
            }
            break;
            case center: {
                holder.container.setBackgroundResource(R.color.purple);
                holder.dayText.setBackgroundResource(R.color.purple);
                holder.dayText.setTextColor(Color.WHITE);
            }
            break;
            case leftRight: {
                // A single-day selection keeps a white container, since no band runs to a
                // neighbouring day.
                holder.dayText.setBackgroundResource(R.drawable.bg_time_startstop);
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setTextColor(Color.WHITE);
            }break;
            case half: {
                // Half-available days stay clickable but use their own shape.
                holder.container.setBackgroundResource(R.color.white);
                holder.dayText.setBackgroundResource(R.drawable.shape_time_bg_half);
                holder.dayText.setTextColor(Color.parseColor("#222943"));
            }
            break;
            // Any other status sets no background, so the cell keeps whatever the reused holder
            // last showed.
            default:
                break;
        }


        if (seat.getRow() == 0) {
            // Applied after the switch so filler cells end white and disabled whatever status they
            // reached, e.g. a row-0 cell in the current month marked past, or one matched by the
            // range checks.
            holder.container.setEnabled(false);
            holder.dayText.setBackgroundResource(R.color.white);
            holder.container.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself, while passing the
        // parent still lets the layout's params resolve.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, viewGroup, false);
        DayTimeViewHolder mViewHolder = new DayTimeViewHolder(mView);
        return mViewHolder;
    }


}
