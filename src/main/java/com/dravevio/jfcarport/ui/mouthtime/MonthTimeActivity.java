/*
 * Lets the user pick a pickup day and a return day from a five-month calendar list, set each day's
 * time with a 48-step half-hour slider, and place an order for the car passed in the intent. Day
 * picks arrive as SeatPlaceholder events over EventBus. The handler reads the static startDate and
 * endDate, fills the date labels and resets both sliders, marking the taken part of a
 * half-occupied day through hasFullDayOnStart or hasFullDayOnEnd. Slider moves rebuild
 * startDateTime and endDateTime, recompute the duration text and set canSubmit, which
 * updateSaveButton turns into the save button's look. The occupancy checks walk occupyList, so it
 * must be set before any of them runs.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.presenter.car.ImmediatelyOrderPresenter;
import com.dravevio.jfcarport.ui.activity.car.ConfirmOrderActivity;
import com.dravevio.jfcarport.view.IndicatorSeekBar;

import car.seat.CarSeat;
import car.seat.SeatCoord;
import car.seat.SeatPlaceholder;
import app.util2.DateUtils2;
import app.car.popup.OrderCallback;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *日历自定义日期Activity
 */
public class MonthTimeActivity extends MyActivity {
    /**
     * Row 0 means no pickup day is chosen. The slider listeners test getRow() != 0 before using
     * it, and initData and the clear button reset it to this value.
     */
    public static CarSeat startDate;//选中开始时间
    /**
     * Row -1 means no return day is chosen. The slider listeners and the event handler test for
     * it, and initData and the clear button reset it to this value.
     */
    public static CarSeat endDate;//选中结束时间
    /**
     * Built by joining getWidth, getColumn and getRow with '-' and appending a time with seconds,
     * so the date parts are not zero-padded. For example, slider step 19 appends " 09:30:00".
     * Clearing sets it to empty, which the save button checks.
     */
    public static String startDateTime; //选中开始所在的年月日
    public static String endDateTime;//选中结束所在的年月日
    /**
     * Holds five SeatCoord entries, one per listed month; it is filled in initData and handed to
     * MonthTimeAdapter.
     */
    public ArrayList<SeatCoord> monthItems;

    //滑动选择半天控件
    @BindView(R.id.seekbar1)
    public IndicatorSeekBar seekbar1;
    @BindView(R.id.seekbar2)
    public IndicatorSeekBar seekbar2;

    @BindView(R.id.tv_start_date)
    public TextView tvStartDate;//取车日期
    @BindView(R.id.tv_end_date)
    public TextView tvEndDate;//还车日期
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;//取车时间（周一/周二...）
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;//还车时间（周一/周二...）

    @BindView(R.id.btn_clear)
    public Button btnClear;
    @BindView(R.id.btn_save)
    public Button btnSave;

    @BindView(R.id.tv_distance_time)
    public TextView tvDistanceTime;//距离时间
    @BindView(R.id.plan_time_calender)
    public RecyclerView reycycler;
    /**
     * Created in initData, so it exists only after that runs; the event handler and the clear
     * button call notifyDataSetChanged on it.
     */
    public MonthTimeAdapter monthAdapter;//日历控件

    @BindView(R.id.linear_start_time)
    public LinearLayout linearStartTime;//日期和时间的线性布局
    @BindView(R.id.linear_end_time)
    public LinearLayout linearEndTime;//日期和时间的线性布局

    @BindView(R.id.titleBar)
    public TitleBar titleBar;//标题
    @BindView(R.id.fl_time)
    public FrameLayout flTime;

    @BindView(R.id.ll_day)
    public LinearLayout llDay;//包含天数view布局

    /**
     * Holds the result of DateUtils2.describeInterval. Only its first character is parsed as an
     * integer, and a value below 1 keeps canSubmit false.
     */
    public String durationText="";//计算时间
    /**
     * Set by the slider listeners and cleared when no return day exists. updateSaveButton shows
     * it, and the save button places an order only while it is true.
     */
    public boolean canSubmit = false;//是否可以提交

    /**
     * Static so the static checks can read it. Each entity's time strings are sliced at fixed
     * positions as yyyy-MM-dd HH:mm:ss: year 0-4, month 5-7, day 8-10, time from 11.
     */
    public static List<CarDetailsModel.CarOccupyEntity> occupyList;//后台的时间集
    /**
     * Read from the "carInfo" intent extra; its id is sent with the order.
     */
    public CarDetailsModel carDetails;//车辆信息

    public ImmediatelyOrderPresenter orderPresenter = new ImmediatelyOrderPresenter(getContext());


    @Override
    public int getLayoutId() {
        return R.layout.activity_mouth_time;
    }

    /**
     * 滑动条拖动方法
     */
    public final void initSeekBars() {
        /**
         * 初始化取车滑动条
         */
        final View indicator = LayoutInflater.from(this).inflate(R.layout.custom_indicator, null);
        final TextView time = indicator.findViewById(R.id.time);
        final TextView title = indicator.findViewById(R.id.title);
        title.setText("取车时间");
        // The inflated indicator shows a fixed title above the pickup slider, and its time view is
        // rewritten on every progress change.
        seekbar1.setCustomIndicator(indicator);
        seekbar1.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Converts the 48-step progress to an HH:mm label and shows it on both the
                // indicator and the thumb.
                String formatTime  = formatTimeLabel(progress);
                time.setText(formatTime);
                seekbar1.setThmubText(formatTime);
                // Acts only once a pickup day exists. The weekday comes from that day at midnight,
                // then the chosen time replaces midnight in startDateTime.
                if (startDate.getRow() != 0){
                    String format11 = startDate.getWidth() + "-" + startDate.getColumn() + "-" + startDate.getRow() + " 00:00:00";
                    tvStartTime.setText(DateUtils2.weekdayOf(format11) +" " + formatTime);
                    startDateTime = startDate.getWidth() + "-" + startDate.getColumn() + "-" + startDate.getRow()+" "+formatTime+":00";
                    // The duration is recomputed only when a return day exists, because
                    // endDateTime is empty otherwise.
                    if (endDate.getRow() != -1){
                        durationText = DateUtils2.describeInterval(startDateTime,endDateTime);
                        tvDistanceTime.setText(durationText);
                        btnSave.setText(durationText);
                    }
                    // The row check runs first, so durationText, which is still empty before any
                    // return day, is never sliced. A leading digit of 0 blocks submission.
                    if (endDate.getRow() == -1 || Integer.valueOf(durationText.substring(0,1))<1){
                        canSubmit = false;
                    } else {
                        canSubmit = true;
                    }
                    updateSaveButton();
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // v is the cut-off as a share of the 48 steps, since unusedStartLine holds 1 minus
                // that share, and v1 is the thumb's share. v == 1 means no cut-off, because the
                // event handler and the clear button reset the line to 0.
                float v = 1 - seekBar.getmUnusedStartLine();
                float v1 = seekBar.getProgress()/48f;
                if (v != 1){
                    // isLeft means the taken part lies before the cut-off, so the thumb must be at
                    // or past it; otherwise the taken part lies after it and the thumb must stay
                    // below it. Example: with a cut-off at step 17 and isLeft set, progress 10
                    // gives v1 about 0.21, which is below v at about 0.35, so it is rejected.
                    if (seekBar.getIsLeft()){
                        if (v > v1){
                            toast("区间有不可选时间");
                            canSubmit = false;
                        } else {
                            canSubmit = true;
                        }
                    } else {
                        if(v > v1){
                            canSubmit = true;
                        }else {
                            canSubmit = false;
                            toast("区间有不可选时间");
                        }
                    }
                }
                updateSaveButton();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickText, boolean fromUserTouch) {
            }

        });

        /**
         * 初始化还车滑动条
         */
        final View indicator2 = LayoutInflater.from(this).inflate(R.layout.custom_indicator, null);
        final TextView time2 = indicator2.findViewById(R.id.time);
        final TextView title2 = indicator2.findViewById(R.id.title);
        title2.setText("还车时间");
        seekbar2.setCustomIndicator(indicator2);
        seekbar2.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Works like the pickup slider, but rebuilds endDateTime for the chosen return
                // day.
                String formatTime  = formatTimeLabel(progress);
                time2.setText(formatTime);
                seekbar2.setThmubText(formatTime);
                // Acts only when a return day exists (row not -1).
                if (endDate.getRow() != -1){
                    String format11 = endDate.getWidth() + "-" + endDate.getColumn() + "-" + endDate.getRow() + " 00:00:00";
                    tvEndTime.setText(DateUtils2.weekdayOf(format11) +" " + formatTime);
                    endDateTime = endDate.getWidth() + "-" + endDate.getColumn() + "-" + endDate.getRow()+" "+formatTime+":00";
                    // The duration is recomputed only when a pickup day exists.
                    if (startDate.getRow() != 0){
                        durationText = DateUtils2.describeInterval(startDateTime,endDateTime);
                        tvDistanceTime.setText(durationText);
                        btnSave.setText(durationText);
                    }
                    // canSubmit changes here, but the button is restyled only when the drag stops,
                    // in onStopTrackingTouch.
                    if (Integer.valueOf(durationText.substring(0,1))<1){
                        canSubmit = false;
                    } else {
                        canSubmit = true;
                    }
                }

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Applies the same cut-off test as the pickup slider, using the return slider's
                // own line and side.
                float v = 1 - seekBar.getmUnusedStartLine();
                float v1 = seekBar.getProgress()/48f;
                System.out.println("v =" + v);
                System.out.println("v1 =" + v1);
                if (v != 1){
                    if (seekBar.getIsLeft()){
                        if (v > v1){
                            toast("区间有不可选时间");
                            canSubmit = false;
                        } else {
                            canSubmit = true;
                        }
                    } else {
                        if(v > v1){
                            canSubmit = true;
                        }else {
                            canSubmit = false;
                            toast("区间有不可选时间");
                        }
                    }
                }
                updateSaveButton();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickText, boolean fromUserTouch) {
            }

        });
    }

    /**
     * 保存按钮样式
     */
    public final void updateSaveButton() {
        // Only the background changes; the button text is set elsewhere from durationText.
        if(canSubmit) {
            btnSave.setBackgroundResource(R.drawable.shape_time_bg_save);
        } else {
            btnSave.setBackgroundResource(R.drawable.shape_time_bg_save_no);
        }
    }

    /**
     * 滑动条进度转为时间，每格半小时
     */
    public final String formatTimeLabel(int progress) {
        // Each step is half an hour. Progress 19 gives hour 9 and, being odd, "09:30"; progress 20
        // gives "10:00". Hours below 10 get a leading zero.
        int hour = progress/2;
        if (progress%2 == 0){
            if (hour <10){
                return "0"+hour+":"+"00";
            } else {
                // Step 48 would read 24:00, so it is shown as 23:30, the same label as step 47.
                if (hour == 24){
                    return "23:30";
                }else {
                    return hour+":"+"00";
                }
            }
        } else {
            if (hour <10){
                return "0"+hour+":"+"30";
            } else {
                return hour+":"+"30";
            }
        }
    }

    @Override
    public void initData() {

        // Both selections go back to their sentinels before the adapter is created.
        startDate = new CarSeat(0, 0, 0, 0, null);
        endDate = new CarSeat(-1, -1, -1, -1, null);
        monthItems = new ArrayList<>();
        // 获得当前日期对象
        Calendar cal = Calendar.getInstance();
        //当前系统年份

        int year = cal.get(Calendar.YEAR);
        //当前系统月份
        int month = cal.get(Calendar.MONTH) + 1;

        // Calendar.add rolls December into January of the next year, so year2 and month2 name the
        // month after the current one.
        cal.add(Calendar.MONTH,1);
        int year2 = cal.get(Calendar.YEAR);
        int month2 = cal.get(Calendar.MONTH) + 1;


        // The list holds the current month, the next month, and three more counted upward from
        // month2 within year2.
        monthItems.add(new SeatCoord(year, month));
        monthItems.add(new SeatCoord(year2, month2));
        monthItems.add(new SeatCoord(year2, month2+1));
        monthItems.add(new SeatCoord(year2, month2+2));
        monthItems.add(new SeatCoord(year2, month2+3));
        // The adapter receives the month list, this activity and the static occupyList.
        monthAdapter = new MonthTimeAdapter(monthItems, this, occupyList);
        reycycler.setAdapter(monthAdapter);
    }

    @Override
    public void initViews() {
        // When the extra is absent, occupyList keeps whatever the static field already holds.
        carDetails = (CarDetailsModel) getIntent().getSerializableExtra("carInfo");
        if (carDetails != null) {
            occupyList = carDetails.getCarOccupyList();
        }
        // Pairs with the unregister in onDestroy, so SeatPlaceholder events reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
        reycycler.setLayoutManager(new LinearLayoutManager(MonthTimeActivity.this));

        // Both sliders start at step 0 with a 00:00 thumb label before their listeners are
        // attached.
        seekbar1.setThmubText("00:00");
        seekbar2.setThmubText("00:00");
        seekbar1.setProgress(0f);
        seekbar2.setProgress(0f);
        initSeekBars();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 接收列表控件传过来的开始还结束日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SeatPlaceholder event) {
        //刷新列表控件数据
        monthAdapter.notifyDataSetChanged();
        //设置取车日期
        tvStartDate.setText(startDate.getColumn() + "月" + startDate.getRow() + "日");
        // The handler does not change startDate or endDate; it reads them as they stand when the
        // event arrives, shows the pickup day and sets its time to 00:00.
        String format1 = startDate.getWidth() + "-" + startDate.getColumn() + "-" + startDate.getRow() + " 00:00:00";
        tvStartTime.setText(DateUtils2.weekdayOf(format1) +" 00:00");
        startDateTime = startDate.getWidth() + "-" + startDate.getColumn() + "-" + startDate.getRow()+" 00:00:00";
        // With no return day, the end label, endDateTime and button text return to their empty
        // states and submission is blocked. Otherwise the duration is computed between the two
        // midnights.
        if (endDate.getRow() == -1){
            tvEndDate.setText("还车时间");
            endDateTime = "";
            btnSave.setText("0天0小时");
            canSubmit = false;
            updateSaveButton();
        } else {
            tvEndDate.setText( endDate.getColumn() + "月" + endDate.getRow()+ "日");
            String format = endDate.getWidth() + "-" + endDate.getColumn() + "-" + endDate.getRow() + " 00:00:00";
            tvEndTime.setText(DateUtils2.weekdayOf(format)+" 00:00");
            endDateTime = endDate.getWidth() + "-" + endDate.getColumn() + "-" + endDate.getRow()+" 00:00:00";
            durationText = DateUtils2.describeInterval(startDateTime,endDateTime);
            tvDistanceTime.setText(durationText);
            btnSave.setText(durationText);
            updateSaveButton();
        }
        // Both sliders drop any earlier cut-off and side first, because hasFullDayOnStart and
        // hasFullDayOnEnd may set a fresh line right after.
        seekbar1.setProgress(0f);
        seekbar1.setUnusedStartLine(0f);
        seekbar1.setIsLeft(false);
        seekbar2.setProgress(0f);
        seekbar2.setUnusedStartLine(0f);
        seekbar2.setIsLeft(false);
        // Only a half-occupied day gets a cut-off; the returned flag tells onStopTrackingTouch
        // which side of it is taken.
        if (startDate.getStatus() == CarSeat.OccupyStatus.half){
            seekbar1.setIsLeft(hasFullDayOnStart());
        }
        if (endDate.getStatus() == CarSeat.OccupyStatus.half){
            seekbar2.setIsLeft(hasFullDayOnEnd());
        }
    }

    @OnClick({R.id.btn_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Clear returns the labels, both selections, both strings and both sliders to
                // their start state and redraws the calendar.
                tvStartDate.setText("取车时间");
                tvEndDate.setText("还车时间");
                tvStartTime.setText("请选择");
                tvEndTime.setText("请选择");
                startDate = new CarSeat(0, 0, 0, 0, null);
                endDate = new CarSeat(-1, -1, -1, -1, null);
                startDateTime = "";
                endDateTime = "";
                monthAdapter.notifyDataSetChanged();
                seekbar1.setProgress(0f);
                seekbar1.setUnusedStartLine(0f);
                seekbar1.setIsLeft(false);
                seekbar2.setProgress(0f);
                seekbar2.setUnusedStartLine(0f);
                seekbar2.setIsLeft(false);
                break;
            case R.id.btn_save:
                // An empty string means that day was never chosen or was cleared. Past that,
                // canSubmit decides between placing the order and the too-short toast.
                if (TextUtils.isEmpty(startDateTime) || TextUtils.isEmpty(endDateTime)) {
                    toast("请选择取车还车时间");
                    return;
                }
                if(canSubmit) {
                    placeOrder();
                } else {
                    toast("时间小于一天");
                }
                break;
        }
    }


    /**
     * 确定时候判断是否有被占时间
     * @return 0 没有被占时间，1 有被占时间
     */
    public static int hasOccupiedRange() {
        // Returns 1 at the first occupied period that the chosen pickup and return days enclose,
        // and 0 when none does, including when occupyList is empty. The comparison used depends on
        // which ends of the period fall on midnight, and a period with both ends off midnight is
        // not tested.
        for (CarDetailsModel.CarOccupyEntity entity:occupyList) {
            // startDate and endDate are compared with getWidth against the parsed year, getColumn
            // against the month and getRow against the day.
            Integer startYear = Integer.valueOf(entity.getStartTime().substring(0, 4));
            Integer startMonth = Integer.valueOf(entity.getStartTime().substring(5, 7));
            Integer startDay = Integer.valueOf(entity.getStartTime().substring(8, 10));
            Integer endYear = Integer.valueOf(entity.getEndTime().substring(0, 4));
            Integer endMonth = Integer.valueOf(entity.getEndTime().substring(5, 7));
            Integer endDay = Integer.valueOf(entity.getEndTime().substring(8, 10));

            String[] splitTimeS = entity.getStartTime().split(" ");
            String[] splitTimeE = entity.getEndTime().split(" ");
            // Both ends at midnight, same year and month: the choice must start on or before the
            // period's start day and end on or after its end day. Example: for a period from day
            // 10 to day 12, choosing day 9 to day 12 returns 1, while day 11 to day 12 does not.
            if (splitTimeS[1].equals("00:00:00") && splitTimeE[1].equals("00:00:00")){
                if (startDate.getWidth() == startYear && endDate.getWidth() == endYear){
                    if (startDate.getColumn() == startMonth && endDate.getColumn() == endMonth){
                        if (startDate.getRow() <= startDay && endDate.getRow() >= endDay){
                            return 1;
                        }
                    } else {
                        // Across months, the pickup must fall in an earlier month, or in the same
                        // month on or before the start day. The return must fall in a later month,
                        // or in the same month on or after the end day.
                        if ((startDate.getColumn() < startMonth || (startDate.getColumn() == startMonth && startDate.getRow() <= startDay))
                                && (endDate.getColumn() > endMonth || (endDate.getColumn() == endMonth && endDate.getRow() >= endDay))){
                            return 1;
                        }
                    }
                } else {
                    // When the years differ, only a pickup year before the period's start year
                    // combined with a return in its end year counts.
                    if (startDate.getWidth() < startYear && endDate.getWidth() == endYear){
                        return 1;
                    }
                }
            } if (splitTimeS[1].equals("00:00:00") && !splitTimeE[1].equals("00:00:00")){
                if (startDate.getWidth() == startYear && endDate.getWidth() == endYear){
                    if (startDate.getColumn() == startMonth && endDate.getColumn() == endMonth){
                        if (startDate.getRow() < startDay && endDate.getRow() >= endDay){
                            return 1;
                        }
                    } else {
                        if ((startDate.getColumn() < startMonth || (startDate.getColumn() == startMonth && startDate.getRow() < startDay))
                                && (endDate.getColumn() > endMonth || (endDate.getColumn() == endMonth && endDate.getRow() >= endDay))){
                            return 1;
                        }
                    }
                } else {
                    if (startDate.getWidth() < startYear && endDate.getWidth() == endYear){
                        return 1;
                    }
                }
            } if (!splitTimeS[1].equals("00:00:00") && splitTimeE[1].equals("00:00:00")){
                // Start off midnight, end at midnight: year and month bounds use <= and >=, and
                // the day bounds matter only when the months are equal.
                if (startDate.getWidth() <= startYear && endDate.getWidth() >= endYear){
                    if (startDate.getColumn() <= startMonth && endDate.getColumn() >= endMonth){
                        if ((startDate.getColumn() < startMonth || startDate.getRow() <= startDay) && (endDate.getColumn() > endMonth || endDate.getRow() >= endDay)){
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 找出不可选的日期
     * @param type 取车还车日期
     * @return 0 可用  1 整天被占  2 部分时段被占
     */
    public static int checkDayStatus(String type) {
        // The range test compares date strings as text, which orders correctly only for
        // zero-padded dates of the same width.
        String format = DateUtils2.normalizeDate(type);
        // The first entity that matches decides the result, so list order matters. 0 means no
        // entity matched, including when the list is empty.
        for (CarDetailsModel.CarOccupyEntity entity:occupyList) {
            String[] splitTimeS = entity.getStartTime().split(" ")[0].split("-");
            String[] splitTimeE = entity.getEndTime().split(" ")[0].split("-");
            String[] timeArr = format.split("-");
            // A period running from midnight to midnight marks every day from its start day up to
            // its end day as fully taken (1). A
            // period with a non-midnight start marks its start day as partly taken (2). If only
            // the end is off midnight, the end day is marked as partly taken (2).
            if (entity.getStartTime().split(" ")[1].equals("00:00:00") && entity.getEndTime().split(" ")[1].equals("00:00:00")){
                // The end day is excluded because the range test uses < 0. A period from day 10
                // 00:00 to day 12 00:00 gives 1 for days 10 and 11 and nothing for day 12.
                if ((timeArr[0].equals(splitTimeS[0]) && timeArr[1].equals(splitTimeS[1]) && timeArr[2].equals(splitTimeS[2]))
                        || (format.compareTo(entity.getStartTime().split(" ")[0]) >= 0 && format.compareTo(entity.getEndTime().split(" ")[0]) < 0)){
                    return 1;
                }
            } else {
                if (!entity.getStartTime().split(" ")[1].equals("00:00:00")){
                    if (timeArr[0].equals(splitTimeS[0]) && timeArr[1].equals(splitTimeS[1]) && timeArr[2].equals(splitTimeS[2])){
                        return 2;
                    }
                } else {
                    if (!entity.getEndTime().split(" ")[1].equals("00:00:00")){
                        if (timeArr[0].equals(splitTimeE[0]) && timeArr[1].equals(splitTimeE[1]) && timeArr[2].equals(splitTimeE[2])){
                            return 2;
                        }
                    }
                }
            }
        }
        return 0;
    }




    /**
     * 设置取车滑动条的不可选位置
     * @return 被占时段是否从零点开始
     */
    public final boolean hasFullDayOnStart() {
        // Looks for an occupied period on the chosen pickup day and turns its boundary time into a
        // slider cut-off. True means the taken part starts at midnight, so the free part lies
        // after the cut-off.
        for (CarDetailsModel.CarOccupyEntity entity:occupyList) {

            Integer startYear = Integer.valueOf(entity.getStartTime().substring(0, 4));
            Integer startMonth = Integer.valueOf(entity.getStartTime().substring(5, 7));
            Integer startDay = Integer.valueOf(entity.getStartTime().substring(8, 10));
            String startTime = entity.getStartTime();
            String startHOur = startTime.substring(11, startTime.length());
            Integer endYear = Integer.valueOf(entity.getEndTime().substring(0, 4));
            Integer endMonth = Integer.valueOf(entity.getEndTime().substring(5, 7));
            Integer endDay = Integer.valueOf(entity.getEndTime().substring(8, 10));
            String endTime = entity.getEndTime();
            String endHour = endTime.substring(11, endTime.length());
            // Only the period's start day is compared with the pickup day.
            if (startDate.getWidth() == startYear && startDate.getColumn() == startMonth  && startDate.getRow() == startDay ){
                // For a period starting at midnight, the cut-off is its end time. Example: an end
                // of 08:30 gives index 8*2+1 = 17 and a line of 1 - 17/48, about 0.646. Any
                // minutes other than 00 add one step, so 08:15 also gives 17.
                if ("00:00:00".equals(startHOur)){
                    int index =Integer.valueOf(endHour.substring(0,2)) * 2;
                    if (!"00".equals(endHour.substring(3,5))){
                        index += 1;
                    }
                    float v = progressToFraction(index);
                    seekbar1.setUnusedStartLine(v);
                    return true;
                }
                // For a period running to midnight, the cut-off is its start time. The loop stops
                // and false is returned, so the taken part lies after the cut-off.
                if ("00:00:00".equals(endHour)){
                    int index =Integer.valueOf(startHOur.substring(0,2)) * 2;
                    if (!"00".equals(startHOur.substring(3,5))){
                        index+=1;
                    }
                    float v = progressToFraction(index);

                    seekbar1.setUnusedStartLine(v);
                    break;
                }
            }

        }
        // Also reached when no entity matches, which leaves the line at the 0 set by the event
        // handler.
        return false;
    }

    /**
     * 设置还车滑动条的不可选位置
     * @return 被占时段是否从零点开始
     */
    public final boolean hasFullDayOnEnd() {
        // Uses the same cut-off logic for the return slider.
        for (CarDetailsModel.CarOccupyEntity entity:occupyList) {

            Integer startYear = Integer.valueOf(entity.getStartTime().substring(0, 4));
            Integer startMonth = Integer.valueOf(entity.getStartTime().substring(5, 7));
            Integer startDay = Integer.valueOf(entity.getStartTime().substring(8, 10));
            String startHour = entity.getStartTime().substring(11, entity.getStartTime().length());
            Integer endYear = Integer.valueOf(entity.getEndTime().substring(0, 4));
            Integer endMonth = Integer.valueOf(entity.getEndTime().substring(5, 7));
            Integer endDay = Integer.valueOf(entity.getEndTime().substring(8, 10));
            String endHour = entity.getEndTime().substring(11, entity.getEndTime().length());

            // An entity matches when the chosen return day is the day before the period's end day,
            // in the same year and month; for example, a period ending on day 15 matches a return
            // on day 14.
            if (endDate.getWidth() == endYear && endDate.getColumn() == endMonth  && endDate.getRow() == endDay - 1 ){
                if ("00:00:00".equals(startHour)){
                    int index =Integer.valueOf(endHour.substring(0,2)) * 2;
                    if (!"00".equals(endHour.substring(3,5))){
                        index+=1;
                    }
                    float v = progressToFraction(index);
                    seekbar2.setUnusedStartLine(v);
                    return true;
                }
                if ("00:00:00".equals(endHour)){
                    int index =Integer.valueOf(startHour.substring(0,2)) * 2;
                    if (!"00".equals(startHour.substring(3,5))){
                        index+=1;
                    }
                    float v = progressToFraction(index);
                    seekbar2.setUnusedStartLine(v);
                    break;
                }
            }
        }
        return false;
    }

    public final void placeOrder() {
        // The presenter is created and given this callback before the request is sent, so the
        // reply has a receiver.
        orderPresenter.onCreate();
        showLoading("正在生成订单");
        orderPresenter.attachView(new OrderCallback() {
            @Override
            public void onError(String msg) {
                hideLoading();
                toast(msg);
            }

            @Override
            public void onSuccess(DataInfo<OrderInfo> response) {
                hideLoading();
                // On success, the order and its car go to ConfirmOrderActivity with both date-time
                // strings, and this screen closes. A failed response goes to handleError with its
                // code and message.
                if (response.success()) {
                    hideLoading();
                    OrderInfo order = response.data();
                    CarInfo carInfo = order.getCarInfo();
                    ConfirmOrderActivity.start(MonthTimeActivity.this, order, carInfo, startDateTime,endDateTime, 0);
                    finish();
                }else {
                    handleError(response.code(),response.msg());
                }
            }
        });

        // Sends the car id with the two date-time strings built by the sliders and the event
        // handler.
        orderPresenter.ImmediatelyOrder(carDetails.getId(),startDateTime,endDateTime);
    }



    /**
     * 进度（共48格）转为滑动条上剩余部分的比例
     */
    public static float progressToFraction(float progress) {
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);
        // Step 0 gives 1, step 48 gives 0, and step 17 gives about 0.646, the share of the track
        // after that step.
        return 1f - progress / 48f;
    }

}
