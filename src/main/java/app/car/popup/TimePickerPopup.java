/*
 * Bottom sheet that collects a start time and a duration with three wheels and a scroll picker,
 * then turns them into a time range. The constructor inflates the layout, dims the host Activity
 * and calls initWheels to fill the lists and set default positions. It then seeds selectedDate,
 * selectedHour and selectedMinute from those positions. Each wheel's listener keeps its own field
 * in step, and the today listeners push the hour forward to the next full hour. onClick reads the
 * four fields together, so each must hold a value before pay is pressed.
 */
package app.car.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.util2.DateUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.ui.activity.car.DateActivity1;
import com.dravevio.jfcarport.ui.customize.ScrollPickerView;
import com.dravevio.jfcarport.ui.customize.StringScrollPicker;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom popup for choosing a start day, a whole hour, a :00 or :30 minute and a duration of 1 to
 * 10. On pay it passes "OrderDetailsTime;<start>;<end>;" to EventBus.getDefault().post.
 */
public class TimePickerPopup implements PopupWindow.OnDismissListener, View.OnClickListener {

    private Context context;
    private Typeface font;
    private PopupWindow popupWindow;
    private WheelView hourWheel, dayWheel, minuteWheel;
    private TextView payButton;
    /**
     * The index equals the hour, so entries run "00" to "23", in step with hourLabels.
     */
    private List<String> hourList = new ArrayList<>();
    private List<String> durationList = new ArrayList<>();
    /**
     * These formats are applied to a fresh Date each time, so every check reads the clock at that
     * moment.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.CHINA);
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.CHINA);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Entry i is the Date behind day wheel item i.
     */
    private List<Date> dates = new ArrayList<>();
    private List<String> hourLabels = new ArrayList<>();
    private int mode = 0;
    /**
     * Ranges from 1 to 10: the picker position plus one.
     */
    private int duration = 1;
    private String selectedDate;
    private String selectedHour;
    /**
     * Holds minutes and seconds together, "00:00" or "30:00", so the start string has the form
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String selectedMinute;

    public TimePickerPopup(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_self_driving_confirmation_time, null);
        dayWheel = view.findViewById(R.id.view_day);
        hourWheel = view.findViewById(R.id.view_hour);
        minuteWheel = view.findViewById(R.id.view_min);
        payButton = view.findViewById(R.id.btn_pay);
        TextView more = view.findViewById(R.id.more_time);
        ImageView popColse = view.findViewById(R.id.pop_colse);
        font = ResourcesCompat.getFont(context, R.font.laomuji);
        // The window is dimmed before the popup is shown, and the context must be an Activity or
        // this cast throws.
        setWindowAlpha((Activity) context, 0.5f);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        payButton.setOnClickListener(this);
        // Must run before the wheel positions are read below and before durationList reaches the
        // picker, because it fills dates and durationList.
        initWheels();
        selectedDate = dateFormat.format(dates.get(dayWheel.getCurrentItem()));
        int index = hourWheel.getCurrentItem();
        String hourStr = String.valueOf(index);
        // Zero-pads the index, so item 9 becomes "09" and item 15 stays "15".
        if (index < 10) {
            selectedHour = "0" + hourStr;
        } else {
            selectedHour = String.valueOf(index);
        }
        // Item 1 yields "30:00", so hour 15 gives a start time of "<date> 15:30:00".
        if (minuteWheel.getCurrentItem() == 0) {
            selectedMinute = "00:00";
        } else {
            selectedMinute = "30:00";
        }
        StringScrollPicker sliding_car_length = view.findViewById(R.id.sliding_car_length);
        sliding_car_length.setTypeFace(font);
        sliding_car_length.setData(durationList);
        sliding_car_length.setIsCirculation(false);
        // Position 0 matches the default duration of 1.
        sliding_car_length.setSelectedPosition(0);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateActivity1.launch(context, mode);
            }
        });

        popColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Today allows only hours from the next full hour on; at 23 o'clock that is tomorrow
                if (index == 0) {
                    int next = Integer.parseInt(hourFormat.format(new Date())) + 1;
                    if (next > 23) {
                        dayWheel.setCurrentItem(1);
                        // index is reassigned so that selectedDate below formats tomorrow and not
                        // today.
                        index = 1;
                    } else if (hourWheel.getCurrentItem() < next) {
                        // At 14:xx next is 15, so an earlier hour jumps to item 15 and
                        // selectedHour becomes "15".
                        hourWheel.setCurrentItem(next);
                        selectedHour = hourList.get(next);
                    }
                }
                selectedDate = dateFormat.format(dates.get(index));
            }
        });
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // For today, hours before the next full hour cannot be picked
                if (dayWheel.getCurrentItem() == 0) {
                    // The clock is read again on every selection, so the bound moves forward if
                    // the hour changes while the popup is open.
                    int current = Integer.parseInt(hourFormat.format(new Date()));
                    int next = current + 1;
                    if (next > 23) {
                        dayWheel.setCurrentItem(1);
                        selectedDate = dateFormat.format(dates.get(1));
                    } else if (index < next) {
                        hourWheel.setCurrentItem(next);
                    }
                }
                // The position is read again after any correction, so selectedHour stores the
                // corrected hour and not the raw index.
                int position = hourWheel.getCurrentItem();
                String hour = String.valueOf(position);
                if (position < 10) {
                    selectedHour = "0" + hour;
                } else {
                    selectedHour = String.valueOf(position);
                }
            }
        });
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                if (i == 0) {
                    selectedMinute = "00:00";
                } else {
                    selectedMinute = "30:00";
                }
            }
        });
        sliding_car_length.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                // Picker position 9, the last of the ten entries, gives a duration of 10.
                duration = position + 1;
            }
        });
    }


    /**
     * Appends to hourList, hourLabels and durationList without clearing them, so it depends on
     * being called only once, from the constructor.
     */
    public void initWheels() {
        dates = DateUtils.getDates();
        dayWheel.setCyclic(false);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(DateUtils.getDateLabels()));
        dayWheel.setTextColorCenter(Color.parseColor("#222943"));
        dayWheel.setDividerColor(Color.parseColor("#4B4D52"));
        dayWheel.setTextSize(16);
        dayWheel.setDividerType(WheelView.DividerType.FILL);
        dayWheel.setLineSpacingMultiplier(2.5f);
        dayWheel.setGravity(Gravity.CENTER);
        // Fills both lists in parallel: hour 7 becomes "07" in hourList and "07点" in hourLabels.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0".concat("" + i));
                hourLabels.add("0".concat(i + "点"));
            } else {
                hourLabels.add(i + "点");
                hourList.add("" + i);
            }
        }
        hourWheel.setCyclic(false);
        hourWheel.setAdapter(new ArrayWheelAdapter<>(hourLabels));
        hourWheel.setTextColorCenter(Color.parseColor("#222943"));
        hourWheel.setDividerColor(Color.parseColor("#4B4D52"));
        hourWheel.setTextSize(16);
        hourWheel.setDividerType(WheelView.DividerType.FILL);
        hourWheel.setLineSpacingMultiplier(2.5f);
        hourWheel.setGravity(Gravity.CENTER);
        // By default the hour wheel starts at the next full hour; at 23 the day wheel moves to
        // tomorrow and the hour wheel keeps its default item.
        int hour = Integer.parseInt(hourFormat.format(new Date()));
        // At 23 o'clock the next full hour is tomorrow
        if (hour == 23) {
            dayWheel.setCurrentItem(1);
        } else {
            hourWheel.setCurrentItem(hour + 1);
        }
        List<String> minuteList = new ArrayList<>();
        minuteList.add("00分");
        minuteList.add("30分");

        minuteWheel.setCyclic(false);
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(minuteList));
        minuteWheel.setTextColorCenter(Color.parseColor("#222943"));
        minuteWheel.setDividerColor(Color.parseColor("#4B4D52"));
        minuteWheel.setTextSize(16);
        minuteWheel.setDividerType(WheelView.DividerType.FILL);
        minuteWheel.setLineSpacingMultiplier(2.5f);
        minuteWheel.setGravity(Gravity.CENTER);
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 0) {
                    int currentHour = Integer.parseInt(hourFormat.format(new Date()));
                    hourWheel.setCurrentItem(currentHour + 1);
                }
            }
        });

        // Picks the next half hour after the current minute: at 14:10 the wheels default to 15 and
        // 30分, at 14:40 to 15 and 00分.
        int minute = Integer.parseInt(minuteFormat.format(new Date()));
        if (minute < 30) {
            minuteWheel.setCurrentItem(1);
        } else {
            minuteWheel.setCurrentItem(0);
        }

        // Produces the labels "1" to "10"; the duration listener maps them back by adding one to
        // the position.
        for (int i = 1; i < 11; i++) {
            durationList.add("" + i);
        }
    }

    /**
     * Focus and outside touch are set after showing, and update() applies them to the window
     * already on screen.
     */
    public void show(View parentView) {
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Restores alpha before dismissing; onDismiss restores it again, and that also covers a close
     * by back press or outside touch.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            setWindowAlpha((Activity) context, 1.0f);
            popupWindow.dismiss();
        }
    }

    /**
     * An alpha of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it; setAttributes
     * applies both changes at once.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if ((i == R.id.btn_pay)) {
            // The end time comes from DateUtils.getEndTime using the duration and the same start
            // string that is posted.
            String end = DateUtils.getEndTime(duration, selectedDate + " " + selectedHour + ":" + selectedMinute);
            EventBus.getDefault().post("OrderDetailsTime;" + selectedDate + " " + selectedHour + ":" + selectedMinute + ";" + end + ";");
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every close, so the dim is removed even when dismiss() was not the cause.
        setWindowAlpha((Activity) context, 1.0f);
    }
}
