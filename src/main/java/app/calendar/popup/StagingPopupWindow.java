/*
 * Bottom-anchored popup that shows one car's instalment plan: scheme name, down payment, monthly
 * payment and number of periods. The constructor inflates the layout, dims the host activity and
 * wires the OK button. showAt then displays the popup. Closing it with OK or by any other
 * dismissal restores full window opacity through onDismiss. The context must be an Activity,
 * because the dimming code casts it.
 */
package app.calendar.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.NewCarInfo;

public class StagingPopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    public PopupWindow popupWindow;
    public Context context;
    public TextView stagingPlanView;
    public TextView downPaymentView;
    public TextView monthlySupplyView;
    public TextView periodsView;
    public TextView okView;
    public NewCarInfo car;

    public StagingPopupWindow(Context context, NewCarInfo car) {
        this.context = context;
        this.car = car;
        View stagingView = LayoutInflater.from(context).inflate(R.layout.new_car_staging_popwindow, null);
        // The host is dimmed here rather than in showAt, so creating an instance already dims the
        // activity.
        setWindowAlpha((Activity) this.context, .5f);
        okView = stagingView.findViewById(R.id.ok_tv);
        stagingPlanView = stagingView.findViewById(R.id.staging_plan);
        downPaymentView = stagingView.findViewById(R.id.down_payment_amount);
        monthlySupplyView = stagingView.findViewById(R.id.monthly_supply);
        periodsView = stagingView.findViewById(R.id.number_periods);

        okView.setOnClickListener(this);

        popupWindow = new PopupWindow(stagingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        // With a null car, the four text views keep whatever text the layout defines.
        if (this.car != null) {
            stagingPlanView.setText(car.schemeName);
            downPaymentView.setText(car.downPayments);
            monthlySupplyView.setText(car.monthlySupply);
            periodsView.setText(car.numberOfPeriods);
        }
    }

    /**
     * 显示PopupWindow
     */
    public void showAt(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Focusable and outside-touchable are set after the window is shown, and update() applies
        // them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv:
                dismissPopup();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDismiss() {
        setWindowAlpha((Activity) this.context, 1f);
    }

    /**
     * 关闭PopupWindow
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Opacity is restored here and again by onDismiss when dismiss fires the listener.
            // Both calls set the same value, so the second one changes nothing.
            setWindowAlpha((Activity) this.context, 1f);
            popupWindow.dismiss();
        }
    }

    /**
     * 改变窗口透明度
     *
     * @param showPopAlpha 窗口透明度
     */
    public static void setWindowAlpha(Activity context, float showPopAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = showPopAlpha;
        // Only an exact 1f clears the dim flag. Any other value, including one above 1, keeps the
        // dim-behind flag on.
        if (showPopAlpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
