/*
 * Shows a countdown as six single-digit TextViews (hours, minutes, seconds, two digits each) and
 * counts it down once per second, posting a String on EventBus when it runs out. setTime splits
 * the hour, minute and second into digits and writes them to the views. startTimer schedules a
 * java.util.Timer whose background task only sends an empty message, so the handler runs tick on
 * its own thread, and tick edits the views there. tick lowers the seconds-ones digit and borrows
 * leftward, so the live count is the TextView text itself. cancelTimer stops the count and lets
 * startTimer be called again.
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
public class SnapUpCountDownTimerView extends LinearLayout {

    private TextView hourTensText;
    private TextView hourOnesText;
    private TextView minuteTensText;
    private TextView minuteOnesText;
    private TextView secondTensText;
    private TextView secondOnesText;

    /**
     * Digits as split by setTime; tick reads and writes the TextView text and does not update
     * these.
     */
    private int hourTens, hourOnes, minuteTens, minuteOnes, secondTens, secondOnes;

    /**
     * Non-null only while a countdown is scheduled; startTimer and cancelTimer treat null as the
     * stopped state.
     */
    private Timer timer;
    /**
     * Chooses what tick posts at zero: 1 posts "SpikeStart", 2 posts "TrailNotice", and any other
     * value posts nothing but still stops the timer.
     */
    private int eventType;

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_countdowntimer, this);
        hourTensText = rootView.findViewById(R.id.tv_hour_decade);
        hourOnesText = rootView.findViewById(R.id.tv_hour_unit);
        minuteTensText = rootView.findViewById(R.id.tv_min_decade);
        minuteOnesText = rootView.findViewById(R.id.tv_min_unit);
        secondTensText = rootView.findViewById(R.id.tv_sec_decade);
        secondOnesText = rootView.findViewById(R.id.tv_sec_unit);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnapUpCountDownTimerView);
        // Reads the attribute at index 0 of the styleable with a default of 11;
        // TextView.setTextSize(float) takes it as sp.
        int textSize = a.getInteger(0, 11);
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
            // A cancelled Timer cannot schedule new tasks, so the field is cleared below to make
            // startTimer build a fresh one.
            timer.cancel();
            //强制释放资源
            timer = null;
        }
    }

    /**
     * Made with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the view; messages sent from the Timer thread are handled there, which lets tick touch the
     * TextViews.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            SnapUpCountDownTimerView.this.tick();
        }

        ;
    };

    public void setTime(int hour, int minute, int second, int type) {
        eventType = type;
        // Rejects negative values and minutes or seconds of 60 or more with an unchecked
        // exception.
        if (minute >= 60 || second >= 60 || hour < 0 || minute < 0 || second < 0) {
            throw new RuntimeException("时间格式错误,请检查你的代码");
        }
        // Example: hour 47 gives hourTens 4 and hourOnes 47 - 40 = 7.
        hourTens = hour / 10;
        hourOnes = hour - (hourTens * 10);
        minuteTens = minute / 10;
        minuteOnes = minute - (minuteTens * 10);
        secondTens = second / 10;
        secondOnes = second - (secondTens * 10);

        // Appending "" turns the int into a String; passing a bare int to setText would be read as
        // a resource id.
        hourTensText.setText(hourTens + "");
        hourOnesText.setText(hourOnes + "");
        minuteTensText.setText(minuteTens + "");
        minuteOnesText.setText(minuteOnes + "");
        secondTensText.setText(secondTens + "");
        secondOnesText.setText(secondOnes + "");
    }

    public void startTimer() {
        // The guard makes repeated calls harmless while a count is already running.
        if (timer == null) {
            timer = new Timer();

            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            // A delay of 0 fires the first tick at once, so the display drops one second as soon
            // as it starts, then once every 1000 ms.
            timer.schedule(task, 0, 1000);
        }
    }

    private void tick() {
        // Each helper returns true only when its digit underflowed and wrapped, which means borrow
        // from the next digit to the left. Example: from 01:00:00 the four minute and second
        // digits all wrap to give 59:59, and hour ones 1→0 ends the chain at 00:59:59.
        if (decrementUnitDigit(secondOnesText)) {
            if (decrementTensDigit(secondTensText)) {
                if (decrementUnitDigit(minuteOnesText)) {
                    if (decrementTensDigit(minuteTensText)) {
                        if (decrementUnitDigit(hourOnesText)) {
                            if (decrementTensDigit(hourTensText)) {
                                // Reached only when every digit wrapped, that is, on a tick taken
                                // from 00:00:00; starting from 00:00:02, the event comes on the
                                // third tick.
                                if (eventType == 1) {
                                    EventBus.getDefault().post("SpikeStart");
                                } else if (eventType == 2) {
                                    EventBus.getDefault().post("TrailNotice");
                                }
                                cancelTimer();
                                // The wrap left 59:59:59 on screen; this puts back 00:00:00 and
                                // keeps the same eventType.
                                setTime(0, 0, 0, eventType);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the tens digit of minutes or seconds, whose range is 0–5, so an underflow wraps to 5
     * and reports a borrow. It parses the current text, so the view must hold an integer string.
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
     * Handles a ones digit: 0 wraps to 9 and reports a borrow, and any other digit just drops by
     * one.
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
