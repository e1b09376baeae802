/*
 * Lets the user pick a start and an end time through two BookingPicker wheels, keeps each end's
 * month, time and millisecond value in fields, and reports the result through EventBus before
 * dismissing. initContent must run before anything else, because every click handler and reset
 * read viewHolder, which it creates. The end row refuses to open until a start month is chosen.
 * Picking a start drops an end that is no longer later, and an end that is not later than the
 * start is rejected. A millisecond value of 0 means that end is not chosen, and Sure checks
 * exactly that.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.MonthInfo;
import com.dravevio.jfcarport.model.info.TimeInfo;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import app.util2.BookingPicker;
import app.user.BasePopup;
import app.user.filter.SortOptions;
import app.user.filter.TimeRange;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup for choosing a start and end time. Sure hands a TimeRange to EventBus.getDefault().post only when both ends
 * are set, and Clear hands over a SortOptions of type Time.
 */
public class GarageTimePopupWindow extends BasePopup {

    /**
     * Null until initContent runs, so reset before then fails.
     */
    public ViewHolder viewHolder;

    /**
     * Each picker is built on its first tap and then reused, so initPickerData and its select
     * listener are registered only once per picker.
     */
    public BookingPicker startPicker;
    public BookingPicker endPicker;

    /**
     * startMonth being non-null is the gate the end row checks before opening its picker.
     */
    public MonthInfo startMonth;
    public MonthInfo endMonth;

    public TimeInfo startTime;
    public TimeInfo endTime;

    /**
     * 0 means unset. While both are non-zero, the start and end handlers keep endMillis strictly
     * greater than startMillis.
     */
    public long startMillis;
    public long endMillis;

    public GarageTimePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void initContent(Context context) {
        // Binding must come first, since the listeners set up below read viewHolder fields.
        viewHolder = new ViewHolder(getContentView());
        viewHolder.mLinearStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("GarageTimePopupWindow", "onClick:sssssss " );
                if (startPicker == null) {
                    startPicker = new BookingPicker(context, viewHolder.mFrameDecorView);
                    startPicker.initPickerData("选择开始时间", new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int monthPos, int timePos, int minutePos, View v) {
                            startMonth = startPicker.getMonth(monthPos);
                            startTime = startPicker.getTime(monthPos, timePos);
                            // The label is the weekday name from the month's millis, two spaces,
                            // then the time's picker text.
                            String startText = String.format("%s  %s", TimeUtils.getChineseWeek(startMonth.timeMillseconds),
                                    startTime.getPickerViewText());
                            viewHolder.mTvStartDate.setText(startMonth.getPickerViewText());
                            viewHolder.mTvStartTime.setText(startText);
                            viewHolder.mTvStartTime.setVisibility(View.VISIBLE);
                            // startMillis is set after the labels, from the month and time
                            // just read. An end that is no longer later than it is cleared.
                            startMillis = startPicker.toMillis(startMonth, startTime);
                            // The test is <=, so an end equal to the new start is cleared too. An
                            // unset end (0) is left alone.
                            if (endMillis != 0 && endMillis <= startMillis) {
                                endMillis = 0;
                                endMonth = null;
                                endTime = null;
                                viewHolder.mTvEndDate.setText("");
                                viewHolder.mTvEndTime.setText("");
                                viewHolder.tv_number_days.setText("");
                                viewHolder.mTvEndTime.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                startPicker.show();
            }
        });
        viewHolder.mLinearEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // Without a start there is nothing to compare the end against, so the end picker
                // is not even created.
                if (startMonth == null) {
                    Toast.makeText(context, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (endPicker == null) {
                    endPicker = new BookingPicker(context, viewHolder.mFrameDecorView);
                    endPicker.initPickerData("选择结束时间", new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int monthPos, int timePos, int minutePos, View v) {
                            endMonth = endPicker.getMonth(monthPos);
                            endTime = endPicker.getTime(monthPos, timePos);
                            // endMillis is written before the check, so a rejected pick has to
                            // zero it and the month and time again.
                            endMillis = endPicker.toMillis(endMonth, endTime);

                            // After a rejection endMillis is 0, so Sure keeps refusing until a
                            // later end is picked.
                            if (startMillis != 0 && endMillis <= startMillis) {
                                Toast.makeText(context, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                                endMillis = 0;
                                endMonth = null;
                                endTime = null;
                                return;
                            }

                            String startText = String.format("%s  %s", TimeUtils.getChineseWeek(endMonth.timeMillseconds),
                                    endTime.getPickerViewText());
                            // The span is end minus start, positive here because of the check
                            // above, shown with at most three units, for example one day, two
                            // hours and thirty minutes.
                            viewHolder.tv_number_days.setText(TimeUtils.getFitTimeSpan(endMillis, startMillis, 3));
                            viewHolder.mTvEndDate.setText(endMonth.getPickerViewText());
                            viewHolder.mTvEndTime.setText(startText);
                            viewHolder.mTvEndTime.setVisibility(View.VISIBLE);
                        }
                    });

                }
                endPicker.show();
            }
        });
        viewHolder.mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike reset, this also empties tv_number_days, and it posts an event and
                // dismisses.
                startMillis = 0;
                endMillis = 0;
                startMonth = null;
                endMonth = null;
                startTime = null;
                endTime = null;
                viewHolder.mTvStartDate.setText("");
                // The start time text is hidden but keeps its space (INVISIBLE), while the end
                // time text is removed from the layout (GONE).
                viewHolder.mTvStartTime.setVisibility(View.INVISIBLE);
                viewHolder.mTvEndDate.setText("");
                viewHolder.mTvEndTime.setText("");
                viewHolder.tv_number_days.setText("");
                viewHolder.mTvEndTime.setVisibility(View.GONE);

                Log.e("GarageTimePopupWindow", "onClick: 1111" );
                EventBus.getDefault().post(new SortOptions(SortOptions.SortType.Time));
                popup.dismiss();
            }
        });
        viewHolder.mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start is checked first, so with neither end chosen only the start message
                // shows.
                if (startMillis == 0) {
                    Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (endMillis == 0) {
                    Toast.makeText(context, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The handlers above guarantee endMillis > startMillis at this point, so listeners
                // receive an ordered range.
                TimeRange timeRange = new TimeRange();
                timeRange.startTime = startMillis;
                timeRange.endTime = endMillis;
                EventBus.getDefault().post(timeRange);
                popup.dismiss();
            }
        });
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutId() {
        // ViewHolder binds its ids from this layout.
        return R.layout.pop_garage_time;
    }

    /**
     * Clears the same fields and labels as Clear, but leaves tv_number_days, posts nothing and
     * does not dismiss.
     */
    public void reset() {
        Log.e("GarageTimePopupWindow", "reset: " );
        startMillis = 0;
        endMillis = 0;
        startMonth = null;
        endMonth = null;
        startTime = null;
        endTime = null;
        viewHolder.mTvStartDate.setText("");
        viewHolder.mTvStartTime.setVisibility(View.INVISIBLE);
        viewHolder.mTvEndDate.setText("");
        viewHolder.mTvEndTime.setText("");
        viewHolder.mTvEndTime.setVisibility(View.GONE);
    }

    public static class ViewHolder {

        @BindView(R.id.tv_start_date)
        public TextView mTvStartDate;
        @BindView(R.id.tv_start_time)
        public TextView mTvStartTime;
        @BindView(R.id.linear_start_time)
        public LinearLayout mLinearStartTime;
        @BindView(R.id.tv_end_date)
        public TextView mTvEndDate;
        @BindView(R.id.tv_end_time)
        public TextView mTvEndTime;
        @BindView(R.id.linear_end_time)
        public LinearLayout mLinearEndTime;
        @BindView(R.id.btn_clear)
        public Button mBtnClear;
        @BindView(R.id.btn_sure)
        public Button mBtnSure;
        @BindView(R.id.linear_decorview)
        public FrameLayout mFrameDecorView;
        @BindView(R.id.tv_number_days)
        public TextView tv_number_days;

        public ViewHolder(View view) {
            // Fills every @BindView field below from view, so each of these ids must exist in
            // view.
            ButterKnife.bind(this, view);
        }

    }
}
