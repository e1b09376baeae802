/*
 * Screen for adding a bank card. On start it prefills the holder name, ID number and a contact
 * field from the signed-in user's info, and requests the bank list, which becomes a choice dialog.
 * Picking a bank arrives back as a ChoiceInfo event on the main thread and is stored in
 * selectedChoice. Submitting validates the form and sends the card data with the selected bank's
 * id and name; on success it broadcasts a CardInfo event and closes. The activity registers with
 * EventBus in initView and unregisters in onDestroy, and each presenter is started with onCreate
 * before its callback is attached.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CardInfo;
import com.dravevio.jfcarport.model.info.ChoiceInfo;
import com.dravevio.jfcarport.presenter.user.BankCardPresenter;
import com.dravevio.jfcarport.presenter.user.BankListPresenter;
import com.dravevio.jfcarport.widget.dialog.ChoiceDialog;

import app.coupon.view.MapResultView;
import app.coupon.view.RawDataView;
import app.util2.ValidateUtils;

import com.blankj.utilcode.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 添加银行卡
 */

public class AddCardActivity extends MyActivity {


    @BindView(R.id.edit_name)
    public EditText mEditName;
    @BindView(R.id.edit_id_card)
    public EditText mEditIdCard;
    @BindView(R.id.tv_card_name)
    public TextView mTvCardName;
    @BindView(R.id.linear_choice_card)
    public LinearLayout mLinearChoiceCard;
    @BindView(R.id.edit_card_num)
    public EditText mEditCardNum;
    @BindView(R.id.edit_phone)
    public EditText mEditPhone;
    @BindView(R.id.btn_add_card)
    public Button mBtnAddCard;

    /**
     * Stays null until the bank list loads successfully, so tapping the bank row before then does
     * nothing.
     */
    public ChoiceDialog choiceDialog;
    public List<ChoiceInfo> bankChoices = new ArrayList<>();

    public BankListPresenter bankListPresenter = new BankListPresenter(getActivity());
    public BankCardPresenter bankCardPresenter = new BankCardPresenter(getActivity());

    /**
     * Set only by a Bank-type ChoiceInfo event; its id and content are sent on submit.
     */
    public ChoiceInfo selectedChoice;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void initData() {
        mEditName.setText(MyApp.getInstance().getUserInfo().getName());
        mEditIdCard.setText(MyApp.getInstance().getUserInfo().getIdCard());
        // The phone field is prefilled with the base user info's user id, not with a separate
        // phone value.
        mEditPhone.setText(MyApp.getInstance().getUserInfo().getBaseUserInfo().getUserId());
        loadBankList();
    }

    @Override
    public void initView() {
        title = "添加银行卡";
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(ChoiceInfo info) {
        if (info.mType != ChoiceInfo.Type.Bank) {
            return;
        }
        selectedChoice = info;
        mTvCardName.setText(info.content);
    }

    @OnClick({R.id.linear_choice_card, R.id.btn_add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_choice_card:
                if (choiceDialog != null) {
                    choiceDialog.show();
                }
                break;
            case R.id.btn_add_card:
                submitCard();
                break;
            default:
                break;
        }
    }

    public final void submitCard() {
        // Checks run in order and stop at the first failure: first empty fields, including the
        // bank name label, so a bank name must be shown there; then the card number; then the
        // phone number against an exact mobile-number regex.
        if (ValidateUtils.checkEmptyWithHint(mEditName, mEditIdCard, mEditPhone, mEditCardNum, mTvCardName)) return;

        if (!ValidateUtils.isValidCardNumber(mEditCardNum.getText().toString())) {
            showToast("银行卡号码错误，请重新输入");
            return;
        }

        if (!RegexUtils.isMobileExact(mEditPhone.getText().toString())) {
            showToast("号码错误，请重新输入");
            return;
        }
        // The presenter is started and given a fresh callback on every submit; loading is shown
        // only after the callback is attached, so either outcome can hide it.
        bankCardPresenter.onCreate();
        bankCardPresenter.attachView(new RawDataView() {
            @Override
            public void onError(String error) {
                hideLoading();
                showError(1996, error);
            }

            @Override
            public void onSuccess(DataInfo info) {
                hideLoading();
                if (info.success()) {
                    // An empty CardInfo is posted purely as a signal; it carries none of the
                    // submitted card data.
                    EventBus.getDefault().post(new CardInfo());
                    finish();
                } else {
                    showError(info.code(), info.msg());
                }
            }
        });
        showLoading();
        bankCardPresenter.submission(mEditCardNum.getText().toString(), mEditName.getText().toString(), mEditIdCard.getText().toString(), mEditPhone.getText().toString(), String.valueOf(selectedChoice.id), selectedChoice.content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released and the EventBus subscription is removed, matching the
        // register in initView.
        bankCardPresenter.onDestory();
        bankListPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    public final void loadBankList() {
        bankListPresenter.onCreate();
        bankListPresenter.attachView(new MapResultView() {
            @Override
            public void onError(String error) {
                hideLoading();
                showError(1996, error);
            }

            @Override
            public void onSuccess(DataInfo<Map<String, String>> info) {
                hideLoading();
                if (info.success()) {
                    Map<String, String> banks = info.data();
                    buildBankDialog(banks);
                } else {
                    showError(info.code(), info.msg());
                }
            }
        });
        showLoading();
        bankListPresenter.getBankList();
    }

    public final void buildBankDialog(Map<String, String> bankMap) {
        // Each map key must be a numeric string, or Integer.parseInt throws NumberFormatException;
        // for example, key "3" becomes ChoiceInfo(3, value, Bank). Choices follow the map's
        // iteration order and are appended to bankChoices, which nothing here clears.
        for (Map.Entry<String, String> entry : bankMap.entrySet()) {
            ChoiceInfo choiceInfo = new ChoiceInfo(Integer.parseInt(entry.getKey()), entry.getValue(), ChoiceInfo.Type.Bank);
            bankChoices.add(choiceInfo);
        }
        choiceDialog = new ChoiceDialog(this, "选择银行", bankChoices);
    }
}
