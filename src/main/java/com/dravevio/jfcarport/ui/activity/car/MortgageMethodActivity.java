/*
 * Lets the user choose one of three deposit methods for a self-drive order: cash deposit,
 * credit-card hold, or own-vehicle pledge. The choice is stored as mortgageType 0, 1 or 2. Order,
 * car and time data arrive through the intent packed by start. When type is 1, the screen
 * preselects the passed method and returns it as a result. Otherwise confirmation opens
 * ConfirmOrderActivity. Info rows show rule popups built from the order's deposit amounts. An
 * EventBus string event "DepositMethodClosed" closes the screen.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MortgageMethodActivity extends MyActivity {
    @BindView(R.id.deposit)
    public CheckBox deposit;
    @BindView(R.id.credit_card)
    public CheckBox creditCard;
    @BindView(R.id.vehicle)
    public CheckBox vehicle;
    @BindView(R.id.deposit_confirmation)
    public Button depositConfirmation;
    @BindView(R.id.tv_full_deposit)
    public TextView tvFullDeposit;

    public OrderInfo orderInfo;
    public CarInfo carInfo;
    public Resources resources;
    public int getColor;
    public XPopup.Builder builder;
    /**
     * Value 1 means the screen was opened to change an existing choice and should return it. Any
     * other value forwards to order confirmation.
     */
    public int type = 0;
    /**
     * Starts from the "selectedstate" extra, which defaults to 0 when absent. After that, the
     * select methods set it: 0 for deposit, 1 for credit card, 2 for vehicle.
     */
    public int mortgageType;
    public String startingTime, endTime, fullDeposit;

    /**
     * The extra keys written here, including "mOederInfo" and "mCarInfo", must match the keys
     * initData reads.
     */
    public static void start(Context context, int selectedstate, int type, OrderInfo orderInfo,CarInfo carInfo,String StartingTime,String EndTime) {
        Intent intent = new Intent(context, MortgageMethodActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selectedstate", selectedstate);
        intent.putExtra("mOederInfo",orderInfo);
        intent.putExtra("mCarInfo",carInfo);
        intent.putExtra("StartingTime",StartingTime);
        intent.putExtra("EndTime",EndTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mortgage_method;
    }

    @Override
    public void initData() {
        builder=new XPopup.Builder(getActivity());
        orderInfo = getIntent().getParcelableExtra("mOederInfo");
        carInfo = getIntent().getParcelableExtra("mCarInfo");
        type = getIntent().getIntExtra("type", 0);
        mortgageType = getIntent().getIntExtra("selectedstate", 0);
        startingTime = getIntent().getStringExtra("StartingTime");
        endTime = getIntent().getStringExtra("EndTime");
        // The confirm button stays disabled, with the unselected color, until ConfirmButtonColors
        // runs after a choice or in initCheck.
        depositConfirmation.setEnabled(false);
        resources = getBaseContext().getResources();
        getColor = resources.getColor(R.color.colorHomeDigital);
        depositConfirmation.setTextColor(getColor);//未选择使用按钮颜色
        // In change mode the passed method is checked straight away and the button enabled.
        if (type == 1){
            initCheck();
        }
        // Must run before any info-row tap, because those popups format fullDeposit. orderInfo
        // must not be null at this point.
        dispalyFullDeposit();
    }

    @Override
    public void initTitle() {
        title = "自驾抵押方式";
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        showRuleDialog("免减押金规则",getResources().getString(R.string.android_origin));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String string) {
        // Any other string posted on the bus is ignored here.
        if (!TextUtils.isEmpty(string)) {
            if (string.equals("DepositMethodClosed")) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @OnClick({R.id.deposit, R.id.deposit_check, R.id.credit_card, R.id.credit_card_check, R.id.vehicle, R.id.vehicle_check,R.id.tv_deposit,R.id.tv_credit_card,R.id.tv_vehicle, R.id.deposit_confirmation})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //支付押金
            case R.id.deposit:
            // Tapping either the checkbox or its row makes the same choice. The select method
            // keeps the three boxes mutually exclusive.
            case R.id.deposit_check:
                selectDeposit();
                ConfirmButtonColors();
                break;
            //信用卡抵押
            case R.id.credit_card:
            case R.id.credit_card_check:
                selectCreditCard();
                ConfirmButtonColors();
                break;
            //自有车辆抵押
            case R.id.vehicle:
            case R.id.vehicle_check:
                selectVehicle();
                ConfirmButtonColors();
                break;
            //支付押金浮层
            case R.id.tv_deposit:
                // The template takes fullDeposit and then the order's peccancyDeposit.
                showRuleDialog("支付押金",String.format(getString(R.string.detailed_full_deposit),fullDeposit,orderInfo.peccancyDeposit));
                break;
            //信用卡浮层
            case R.id.tv_credit_card:
                showRuleDialog("信用卡预授权",String.format(getString(R.string.credit_card_details),fullDeposit,orderInfo.peccancyDeposit));
                break;
            //自有车辆浮层
            case R.id.tv_vehicle:
                showRuleDialog("自有车抵押",String.format(getString(R.string.own_car_details),orderInfo.peccancyDeposit));
                break;

            case R.id.deposit_confirmation:
                // In change mode the chosen type goes back to the caller under "mortgageType".
                // Otherwise the order flow goes on with the chosen type.
                if (type == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("mortgageType", mortgageType);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ConfirmOrderActivity.start(getActivity(), orderInfo, carInfo, startingTime, endTime, mortgageType);
                }
                break;
        }
    }


    /**
     * 显示完整押金
     */

    public final void dispalyFullDeposit() {
        // A cut ratio at or below zero shows the cut fee, and any positive ratio shows the full
        // car deposit. For example, ratio 0 gives carDepositCutFee.
        if (orderInfo.carDepositCutRatio <= 0) {
            fullDeposit = orderInfo.carDepositCutFee;
        } else {
            fullDeposit = orderInfo.carDeposit;
        }
        String depositString = String.format(getString(R.string.full_deposit), fullDeposit,orderInfo.peccancyDeposit);
        tvFullDeposit.setText(depositString);
    }

    /**
     * 选择同一种抵押方式时确定按钮颜色
     */

    public final void ConfirmButtonColors(){
        // Switches the button to the selected color and enables it. Repeat calls have no further
        // effect.
        resources = getBaseContext().getResources();
        getColor = resources.getColor(R.color.colorCardTextColor);
        depositConfirmation.setTextColor(getColor);
        depositConfirmation.setEnabled(true);
    }

    /**
     * 选择支付押金
     */

    public final void selectDeposit() {
        deposit.setChecked(true);
        creditCard.setChecked(false);
        vehicle.setChecked(false);
        mortgageType = 0;
    }

    /**
     * 选择信用卡抵押
     */

    public final void selectCreditCard() {
        deposit.setChecked(false);
        creditCard.setChecked(true);
        vehicle.setChecked(false);
        mortgageType = 1;
    }

    /**
     * 选择车抵押
     */
    public final void selectVehicle() {
        deposit.setChecked(false);
        creditCard.setChecked(false);
        vehicle.setChecked(true);
        mortgageType = 2;
    }

    /**
     * 初始化选中抵押方式
     */

    public final void initCheck() {
    depositConfirmation.setText("确定");
      // A mortgageType outside 0 to 2 leaves the checkboxes as they are but still enables the
      // button below.
      if (mortgageType == 0) {//支付押金
          deposit.setChecked(true);
          creditCard.setChecked(false);
          vehicle.setChecked(false);
          mortgageType = 0;
      } else if (mortgageType == 1) {//信用卡抵押
          deposit.setChecked(false);
          creditCard.setChecked(true);
          vehicle.setChecked(false);
          mortgageType = 1;
      } else if (mortgageType == 2) { //车抵押
          deposit.setChecked(false);
          creditCard.setChecked(false);
          vehicle.setChecked(true);
          mortgageType = 2;
      }
     ConfirmButtonColors();

    }

    public final void showRuleDialog(String title,String message) {
        builder
                .asConfirm(title,message,"我知道了","null",new OnConfirmListener(){
                    @Override
                    public void onConfirm() {

                    }



                },null,false)
                .bindLayout(R.layout.general_purpose_popup).show();
    }





}
