/*
 * Counts down hours, minutes and seconds in six single-digit TextViews once a second and posts the
 * String "EndSpike" on EventBus when the count runs past zero. setTime splits the values into
 * digits and writes them. startTimer schedules a Timer task that only sends an empty message, and
 * the handler then runs tick. tick lowers the digits from the seconds-ones digit leftward with
 * borrows, so the TextView text holds the live count. cancelTimer stops it and allows a later
 * startTimer.
 */
package com.dravevio.jfcarport.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevio.jfcarport.R;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("HandlerLeak")
public class TheEndOfTheSpikeTime extends LinearLayout {

    private TextView hourTensText;
    private TextView hourOnesText;
    private TextView minuteTensText;
    private TextView minuteOnesText;
    private TextView secondTensText;
    private TextView secondOnesText;

    /**
     * Filled by setTime only; tick works on the TextView text and leaves these alone.
     */
    private int hourTens, hourOnes, minuteTens, minuteOnes, secondTens, secondOnes;

    /**
     * Null means stopped; startTimer only creates a timer when this is null.
     */
    private Timer timer;

    public TheEndOfTheSpikeTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_countdowntimer, this);
        hourTensText = rootView.findViewById(R.id.tv_hour_decade);
        hourOnesText = rootView.findViewById(R.id.tv_hour_unit);
        minuteTensText = rootView.findViewById(R.id.tv_min_decade);
        minuteOnesText = rootView.findViewById(R.id.tv_min_unit);
        secondTensText = rootView.findViewById(R.id.tv_sec_decade);
        secondOnesText = rootView.findViewById(R.id.tv_sec_unit);
        // Reuses the SnapUpCountDownTimerView styleable, reading index 0 with a default of 12,
        // applied as sp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnapUpCountDownTimerView);
        int textSize = a.getInteger(0, 12);
        a.recycle();
        hourTensText.setTextSize(textSize);
        hourOnesText.setTextSize(textSize);
        minuteTensText.setTextSize(textSize);
        minuteOnesText.setTextSize(textSize);
        secondTensText.setTextSize(textSize);
        secondOnesText.setTextSize(textSize);

        TextView colonMinute = rootView.findViewById(R.id.colon_minute);
        TextView colonHour = rootView.findViewById(R.id.colon_hour);
        colonMinute.setTextSize(textSize);
        colonHour.setTextSize(textSize);
    }

    public void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the reference is dropped below so
            // that startTimer makes a new one.
            timer.cancel();
            //强制释放资源
            timer = null;
        }
    }

    /**
     * The no-argument constructor binds this to the Looper of the constructing thread, so tick
     * runs there and not on the Timer's background thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            TheEndOfTheSpikeTime.this.tick();
        }

        ;
    };

    public void setTime(int hour, int minute, int second) {
        // Each of hour, minute and second must be 0–59 here, or an unchecked exception is thrown.
        if (hour >= 60 || minute >= 60 || second >= 60 || hour < 0 || minute < 0 || second < 0) {
            throw new RuntimeException("时间格式错误,请检查你的代码");
        }
        // Example: hour 23 gives hourTens 2 and hourOnes 23 - 20 = 3.
        hourTens = hour / 10;
        hourOnes = hour - (hourTens * 10);
        minuteTens = minute / 10;
        minuteOnes = minute - (minuteTens * 10);
        secondTens = second / 10;
        secondOnes = second - (secondTens * 10);

        // The int is turned into a String first; a bare int passed to setText would be taken as a
        // resource id.
        hourTensText.setText(hourTens + "");
        hourOnesText.setText(hourOnes + "");
        minuteTensText.setText(minuteTens + "");
        minuteOnesText.setText(minuteOnes + "");
        secondTensText.setText(secondTens + "");
        secondOnesText.setText(secondOnes + "");
    }

    public void startTimer() {
        // Calling this again while running does nothing.
        if (timer == null) {
            timer = new Timer();

            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            // The first tick fires immediately (delay 0), then one comes every 1000 ms.
            timer.schedule(task, 0, 1000);
        }
    }

    private void tick() {
        // A true return means the digit wrapped and the next digit to the left must borrow.
        // Example: from 00:10:00, seconds ones 0→9 and seconds tens 0→5 both borrow, minutes ones
        // 0→9 borrows, and minutes tens 1→0 stops, giving 00:09:59.
        if (decrementUnitDigit(secondOnesText)) {
            if (decrementTensDigit(secondTensText)) {
                if (decrementUnitDigit(minuteOnesText)) {
                    if (decrementTensDigit(minuteTensText)) {
                        if (decrementUnitDigit(hourOnesText)) {
                            if (decrementTensDigit(hourTensText)) {
                                // Runs only on the tick after 00:00:00, when all six digits have
                                // wrapped.
                                EventBus.getDefault().post("EndSpike");
                                cancelTimer();
                                // Clears the 59:59:59 left by the final wrap so the display rests
                                // at 00:00:00.
                                setTime(0, 0, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a tens digit for minutes or seconds (0–5): it wraps to 5 on underflow and returns
     * true to pass the borrow on. The text must parse as an integer.
     */
    private boolean decrementTensDigit(TextView digitText) {
        int digit = Integer.valueOf(digitText.getText().toString()) - 1;
        if (digit < 0) {
            digitText.setText(5 + "");
            return true;
        } else {
            digitText.setText(digit + "");
            return false;
        }
    }

    /**
     * Handles a ones digit: it wraps 0 to 9 and returns true, or else drops by one and returns
     * false.
     */
    private boolean decrementUnitDigit(TextView digitText) {
        int digit = Integer.valueOf(digitText.getText().toString()) - 1;
        if (digit < 0) {
            digitText.setText(9 + "");
            return true;
        } else {
            digitText.setText(digit + "");
            return false;
        }
    }
}
