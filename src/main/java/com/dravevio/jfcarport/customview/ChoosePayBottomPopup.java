/*
 * Bottom popup with two panels: one where the user picks a payment type from three radio buttons
 * and confirms, and one showing rules text. showPanel switches which panel is visible; the rules
 * link opens the second panel, and both its confirm button and the title bar back button return to
 * the first. Confirm reports selectedType to the listener without closing the popup.
 */
package com.dravevio.jfcarport.customview;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ChoosePayBottomPopup extends BottomPopupView {
    public interface OnPayChosenListener {
        void onPayChosen(int type);
    }
    /**
     * Protected, so it is created from this package or a subclass; content and listener are public
     * fields set by the caller.
     */
    protected ChoosePayBottomPopup(Context context){
        super(context);
    }
    public OnPayChosenListener listener;
    public RadioGroup radioGroup;
    /**
     * Read once in onCreate, so it must be set before the popup is created to appear.
     */
    public String content;
    /**
     * Stays 0 until a radio button is checked, which is the same value radio1 maps to.
     */
    public int selectedType;

    @Override
    public void onCreate() {
        super.onCreate();
        showPanel(1);
        ((TextView)findViewById(R.id.tv_contet)).setText(content);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the radio ids to types 0, 1 and 2; any other id leaves the previous type
                // unchanged.
                switch (i){
                    case R.id.radio1:
                        selectedType = 0;
                        break;
                    case R.id.radio2:
                        selectedType = 1;
                        break;
                    case R.id.radio3:
                        selectedType = 2;
                        break;
                }
            }
        });
        findViewById(R.id.tv_showrule).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPanel(2);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.onPayChosen(selectedType);
                }
            }
        });
        findViewById(R.id.tv_confirm1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPanel(1);
            }
        });
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                showPanel(1);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    // 1 shows the payment choice, 2 shows the rules panel
    public final void showPanel(int index){
        // Any index other than 1 or 2 leaves both panels as they are.
        if (index == 1) {
            findViewById(R.id.id_content).setVisibility(VISIBLE);
            findViewById(R.id.id_content1).setVisibility(GONE);
        }else if (index == 2) {
            findViewById(R.id.id_content).setVisibility(GONE);
            findViewById(R.id.id_content1).setVisibility(VISIBLE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.choose_pay_bottom_popup;
    }
}
