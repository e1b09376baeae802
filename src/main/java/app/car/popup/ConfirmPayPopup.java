/*
 * Confirmation popup that turns a stored date, hour, minute and duration into a start and end time
 * when the pay button is clicked. When type is 10 it posts the range on the default EventBus;
 * otherwise it opens ConfirmOrderActivity with the order, car and range.
 */
package app.car.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.util2.DateUtils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.ui.activity.car.ConfirmOrderActivity;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPayPopup implements PopupWindow.OnDismissListener, View.OnClickListener {

    private Context context;
    private PopupWindow popupWindow;
    private OrderInfo orderInfo;
    private CarInfo carInfo;
    private int type;
    private String date;
    private String hour;
    private String minute;
    private int duration;

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            setWindowAlpha((Activity) context, 1.0f);
            popupWindow.dismiss();
        }
    }

    /**
     * An alpha of exactly 1 clears the dim flag and any other value sets it, so one method both
     * dims and restores the window.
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
            // The start string is date, a space, then hour and minute joined by a colon.
            String end = DateUtils.getEndTime(duration, date + " " + hour + ":" + minute);
            if (type == 10){
                EventBus.getDefault().post("OrderDetailsTime;" + date + " " + hour + ":" + minute + ";" + end + ";");
            }else{
                ConfirmOrderActivity.start(context,orderInfo,carInfo,date + " " + hour + ":" + minute,end,0);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Restores full alpha however the popup closes, not only through dismiss.
        setWindowAlpha((Activity) context, 1.0f);
    }
}
