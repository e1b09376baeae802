/*
 * Tops up the account balance through Alipay or WeChat Pay. The amount typed in is checked locally
 * and sent to the matching presenter, and the order data from a successful response goes to the
 * matching payment helper. The chosen method is held in payInfo, which starts as Alipay. Any
 * PayInfo delivered on the default EventBus replaces it; the activity registers on the bus in
 * initView and unregisters in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.core.util.pay.WechatPayUtil;
import com.app.core.util.pay.ali.AliPayUtil;
import app.util2.ValidateUtils;
import app.pay.view.StringResultView;
import app.pay.view.WechatPayView;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.PayInfo;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.WechatPayInfo;
import com.dravevio.jfcarport.presenter.user.BalanceAliPresenter;
import com.dravevio.jfcarport.presenter.user.BalanceWXPresenter;
import com.dravevio.jfcarport.widget.dialog.ChoicePayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>文件描述：充值<p>
 */
public class RechargeActivity extends MyActivity {

    @BindView(R.id.edit_money)
    public EditText mEditMoney;
    @BindView(R.id.tv_pay_type)
    public TextView mTvPayType;
    @BindView(R.id.tv_change_type)
    public TextView mTvChangeType;
    /**
     * Created on first use and reused for later taps.
     */
    public ChoicePayDialog payDialog;

    public PayInfo payInfo = new PayInfo(PayInfo.Type.ALi);
    public BalanceWXPresenter wxPresenter = new BalanceWXPresenter(getActivity());
    public BalanceAliPresenter aliPresenter = new BalanceAliPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;

    }

    @Override
    public void initView() {
        super.title="充值余额";
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        updatePayTypeView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        aliPresenter.onDestory();
        wxPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_recharge, R.id.tv_change_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // The payment type at the moment of the tap decides which flow runs.
                if (payInfo.isWechat()) {
                    submitWxRecharge();
                } else {
                    submitAliRecharge();
                }
                break;
            case R.id.tv_change_type:
                if (payDialog == null) {
                    payDialog = new ChoicePayDialog(RechargeActivity.this);
                }
                payDialog.show();
                break;
        }
    }


    public final void submitAliRecharge() {
        // Stops here when checkEmptyWithHint reports the field as empty.
        if (ValidateUtils.checkEmptyWithHint(mEditMoney)) return;
        String money = mEditMoney.getText().toString();
        try {
            // Rejects text that parses to zero, such as "0" or "0.00", and text that is not a
            // number, such as "abc". For "12.5" the request goes ahead with the text exactly as
            // typed.
            if (Double.parseDouble(money) == 0) {
                toast("充值失败,请重新输入");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            toast("充值失败,请重新输入");
            return;
        }

        showLoading();
        // The presenter is started and given a fresh callback on each submission, before
        // aliChargePay is called.
        aliPresenter.onCreate();
        aliPresenter.attachView(new StringResultView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                RechargeActivity.this.showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<String> dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    // The response's data string is passed to AliPayUtil unchanged.
                    new AliPayUtil().init().pay(getActivity(), dataInfo.data(), 6);
                } else {
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        aliPresenter.aliChargePay(money);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPriceEventBus(PayInfo payInfo) {
        this.payInfo = payInfo;
        updatePayTypeView();
    }

    public final void updatePayTypeView() {
        mTvPayType.setText(payInfo.isWechat() ? "微信" : "支付宝");
        // The label and the icon both follow payInfo.isWechat(); any non-WeChat type is shown as
        // Alipay.
        mTvPayType.setCompoundDrawablesWithIntrinsicBounds(payInfo.isWechat() ? R.mipmap.ic_recharge_wecha : R.mipmap.ic_recharge_ali, 0, 0, 0);
    }

    public final void submitWxRecharge() {
        // Same amount checks as submitAliRecharge.
        if (ValidateUtils.checkEmptyWithHint(mEditMoney)) return;
        String money = mEditMoney.getText().toString();
        try {
            if (Double.parseDouble(money) == 0) {
                toast("充值失败,请重新输入");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            toast("充值失败,请重新输入");
            return;
        }

        showLoading();
        wxPresenter.onCreate();
        wxPresenter.attachView(new WechatPayView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                RechargeActivity.this.showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<WechatPayInfo> dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    // The WeChat order info from the response goes straight to WechatPayUtil.
                    WechatPayUtil.pay(getActivity(), dataInfo.data(), "", 0);
                } else {
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        wxPresenter.wxBalance(money);
    }

}
