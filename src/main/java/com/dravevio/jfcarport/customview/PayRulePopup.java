package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centered popup with three text lines and a confirm button. The fields text1 to text3 are
 * copied into the views inside onCreate(), so values set after that are not shown.
 */
public class PayRulePopup extends CenterPopupView {

    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    protected PayRulePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.no_cash_pay_rule_bottom_popup;
    }

    public String text1, text2, text3;

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. If none is set, tapping confirm does nothing.
                if (listener != null) listener.onConfirm(v);
            }
        });
        TextView tv1 = findViewById(R.id.tv1);
        tv1.setText(text1);
        TextView tv2 = findViewById(R.id.tv2);
        tv2.setText(text2);
        TextView tv3 = findViewById(R.id.tv3);
        tv3.setText(text3);
    }

}
