/*
 * Lets the user pick a date range on a five-month calendar list and record it as an occupancy for
 * one car, the car named by the "carId" intent extra. loadOccupies fetches that car's existing
 * occupancies into carOccupies and clears the selection. SeatPlaceholder events on the main thread
 * turn startDate and endDate into the startTime and endTime strings. The save button pads these
 * times and submits them through submitOccupy, and a successful submit reloads the occupancies.
 * The selection, the time strings and the occupancy list are static, so getDateStatus and
 * hasFullDayOccupy can read them without an activity instance.
 */
package com.dravevio.jfcarport.ui.mouthtime;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.presenter.car.AddCarOccupyPresenter;
import com.dravevio.jfcarport.presenter.car.QueryCarOccupyPresenter;

import app.car.view.CarDetailsView;
import app.util2.DateUtils2;
import car.seat.CarSeat;
import car.seat.SeatCoord;
import car.seat.SeatPlaceholder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ScheduleActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.ll_day)
    public LinearLayout llDay;
    @BindView(R.id.plan_time_calender)
    public RecyclerView reycycler;
    @BindView(R.id.btn_save)
    public Button btnSave;
    public ScheMonthTimeAdapter adapter;
    /**
     * Five SeatCoord(year, month) entries, filled in initData: the current month followed by four
     * more.
     */
    public ArrayList<SeatCoord> months;
    public String carId;
    public QueryCarOccupyPresenter queryPresenter = new QueryCarOccupyPresenter(getContext());
    public AddCarOccupyPresenter addPresenter = new AddCarOccupyPresenter(getContext());
    /**
     * Occupancies of the current car as returned by the query; being static, the list outlives any
     * one activity instance and is read by the static status helpers.
     */
    public static List<CarDetailsModel.CarOccupyEntity> carOccupies = new ArrayList<>();

    /**
     * Replaces the shared list and hands back the same reference it stored.
     */
    public static List setCarOccupies(List setCarOccupies) {
        carOccupies = setCarOccupies;
        return carOccupies;
    }

    /**
     * Static entry point that re-runs the occupancy query on the given activity.
     */
    public static void reloadOccupies(ScheduleActivity activity) {
        activity.loadOccupies();
    }

    /**
     * The code reads getWidth, getColumn and getRow as year, month and day; an endDate whose row
     * is -1 means no end day has been picked yet.
     */
    public static CarSeat startDate;
    public static CarSeat endDate;
    /**
     * Built as "year-month-day 00:00:00" when a SeatPlaceholder event arrives, and set to the
     * empty string after each successful reload.
     */
    public static String startTime;
    public static String endTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initData() {
        // The car id must be read before loadOccupies, because the query sends it.
        carId = getIntent().getStringExtra("carId");
        loadOccupies();
        startDate = new CarSeat(0, 0, 0, 0, null);
        // Start at all zeros and end at all -1 mark that nothing is selected.
        endDate = new CarSeat(-1, -1, -1, -1, null);
        months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get a 1 to 12 month.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Calendar rolls the year itself: in December 2024 this gives nextYear 2025 and nextMonth
        // 1.
        calendar.add(Calendar.MONTH, 1);
        int nextYear = calendar.get(Calendar.YEAR);
        int nextMonth = calendar.get(Calendar.MONTH) + 1;
        months.add(new SeatCoord(year, month));//当前月和下面四个连续月
        months.add(new SeatCoord(nextYear, nextMonth));
        // The last three entries add to nextMonth directly; in March 2024 the list is (2024,3),
        // (2024,4), (2024,5), (2024,6), (2024,7).
        months.add(new SeatCoord(nextYear, nextMonth + 1));
        months.add(new SeatCoord(nextYear, nextMonth + 2));
        months.add(new SeatCoord(nextYear, nextMonth + 3));
        adapter = new ScheMonthTimeAdapter(months, this, carOccupies);
        reycycler.setAdapter(adapter);
    }

    @Override
    public void initView() {
        reycycler.setLayoutManager(new LinearLayoutManager(this));
        // Pairs with the unregister in onDestroy; without it SeatPlaceholder events never reach
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SeatPlaceholder placeholder) {
        adapter.notifyDataSetChanged();
        startTime = startDate.getWidth() + "-" + startDate.getColumn() + "-" + startDate.getRow() + " 00:00:00";
        // While no end day is chosen, endTime keeps its previous value.
        if (endDate.getRow() == -1) {

        } else {
            endTime = endDate.getWidth() + "-" + endDate.getColumn() + "-" + endDate.getRow() + " 00:00:00";

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released here, along with the EventBus registration.
        queryPresenter.onDestory();
        addPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            // Both times must be non-empty; after a reload they are "" until a new event arrives.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                int startYear = startDate.getWidth();
                int startMonth = startDate.getColumn();
                int startDay = startDate.getRow();
                // Zero-pads month and day, e.g. year 2024, month 3, day 5 gives "2024-03-05
                // 00:00:00".
                String start_MonthString=""+startMonth;
                if (startMonth<10){
                     start_MonthString="0"+startMonth;
                }
                String start_dayString=""+startDay;
                if (startDay<10){
                    start_dayString="0"+startDay;
                }
                startTime = startYear + "-" + start_MonthString + "-" + start_dayString + " 00:00:00";
                // The end string is built without padding and passed through DateUtils2.nextDay;
                // that result is what gets submitted.
                endTime =DateUtils2.nextDay( endDate.getWidth() + "-" + endDate.getColumn() + "-" + endDate.getRow() + " 00:00:00");
                submitOccupy();
            } else {
                toast("请选择开始和结束时间");
            }

        }
    }

    /**
     * 设置占用
     */
    public final void submitOccupy() {
        // A fresh callback view is attached before each add request, so its result runs the
        // success or error branch below.
        showLoading();
        addPresenter.onCreate();
        addPresenter.attachView(new CarDetailsView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                // Errors from the request layer are reported under the fixed code 1996.
                showError(1996, msg);
            }


            @Override
            public void onSuccess(DataInfo dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    toast("设置成功");
                    // A successful save re-queries the occupancies, which also clears the
                    // selection.
                    reloadOccupies(ScheduleActivity.this);
                } else {
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }


        });
        addPresenter.addCarOccupyApp(carId, startTime, endTime);
    }

    /**
     * 查询车辆占用
     */
    public final void loadOccupies() {
        // The callback is attached before queryCarOccupyApp is called, so the response reaches
        // this view's onSuccess or onError.
        showLoading();
        queryPresenter.onCreate();
        queryPresenter.attachView(new CarDetailsView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                showError(1996, msg);
            }


            @Override
            public void onSuccess(DataInfo dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    // The response payload is cast unchecked to the occupancy list and replaces
                    // the shared reference.
                    carOccupies = (List<CarDetailsModel.CarOccupyEntity>) dataInfo.data();
                    adapter.notifyDataSetChanged();
                    // Each successful load resets the selection and the time strings, so the save
                    // button needs a new pick.
                    startDate = new CarSeat(0, 0, 0, 0, null);
                    endDate = new CarSeat(-1, -1, -1, -1, null);
                    startTime = "";
                    endTime = "";
                } else {
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }


        });
        queryPresenter.queryCarOccupyApp(carId);
    }

    /**
     * Returns 1 when some whole-day occupancy, one with both times at 00:00:00, falls inside the
     * selected range by comparing year, then month, then day; otherwise returns 0.
     */
    public static int hasFullDayOccupy() {
        for (CarDetailsModel.CarOccupyEntity entity : carOccupies) {

            // The fixed substring offsets expect zero-padded "yyyy-MM-dd HH:mm:ss" times from the
            // server.
            int startY = Integer.valueOf(entity.getStartTime().substring(0, 4));
            int startM = Integer.valueOf(entity.getStartTime().substring(5, 7));
            int startD = Integer.valueOf(entity.getStartTime().substring(8, 10));

            int endY = Integer.valueOf(entity.getEndTime().substring(0, 4));
            int endM = Integer.valueOf(entity.getEndTime().substring(5, 7));
            int endD = Integer.valueOf(entity.getEndTime().substring(8, 10));


            //某天是整天被占用
            if (entity.getStartTime().split(" ")[1].equals("00:00:00") && entity.getEndTime().split(" ")[1].equals("00:00:00"))
                if (startDate.getWidth() <= startY && endDate.getWidth() >= endY) {
                    if (startDate.getColumn() <= startM && endDate.getColumn() >= endM) {
                        // Day bounds are checked only when the month matches: selecting 2024-3-1
                        // to 2024-3-10 against an occupancy from 2024-03-05 to 2024-03-06 gives
                        // 1<=5 and 10>=6, so the method returns 1.
                        if ((startDate.getColumn() < startM || startDate.getRow() <= startD) && (endDate.getColumn() > endM || endDate.getRow() >= endD)) {
                            return 1;
                        }
                    }
                }
        }
        return 0;
    }

    public static ScheMonthTimeAdapter getAdapter(ScheduleActivity activity) {
        return activity.adapter;
    }


    /**
     * 0-全天可用
     * 1-已占
     * 2-异常占用
     */
    public static int getDateStatus(String date) {
        // Returns 0, 1 or 2 for one calendar day by comparing the year, month and day text of the
        // normalized date with each occupancy; the first entry that matches decides the result.
        String normalizedDate = DateUtils2.normalizeDate(date);
        System.out.println(date);
        System.out.println(normalizedDate);
        for (CarDetailsModel.CarOccupyEntity entity : carOccupies) {
            String occuPatStartTime = entity.getStartTime().split(" ")[0];
            String[] cutOccuPatStart = occuPatStartTime.split("-");


            String occuPatEndTime = entity.getEndTime().split(" ")[0];
            String[] cutOccuPatEndTime = occuPatEndTime.split("-");

            // The comparison is textual, so the normalized date must use the same zero padding as
            // the stored times.
            String[] cutTime = normalizedDate.split("-");


            // A whole-day entry marks only its start date as occupied (1).
            if (entity.getStartTime().split(" ")[1].equals("00:00:00") && entity.getEndTime().split(" ")[1].equals("00:00:00")) {
                if (cutTime[0].equals(cutOccuPatStart[0]) && cutTime[1].equals(cutOccuPatStart[1]) && cutTime[2].equals(cutOccuPatStart[2])) {
                    return 1;
                }
            } else {
                // For a partial entry, a start time other than midnight marks its start date as 2;
                // otherwise the end date is checked.
                if (!entity.getStartTime().split(" ")[1].equals("00:00:00")) {
                    if (cutTime[0].equals(cutOccuPatStart[0]) && cutTime[1].equals(cutOccuPatStart[1]) && cutTime[2].equals(cutOccuPatStart[2])) {
                        return 2;
                    }
                } else if (!entity.getEndTime().split(" ")[1].equals("00:00:00")) {
                    // This branch is reached only when the start time is midnight and the end time
                    // is not, so the entry's end date gets status 2.
                    if (cutTime[0].equals(cutOccuPatEndTime[0]) && cutTime[1].equals(cutOccuPatEndTime[1]) && cutTime[2].equals(cutOccuPatEndTime[2])) {
                        return 2;
                    }

                }
            }
        }
        return 0;
    }
}
