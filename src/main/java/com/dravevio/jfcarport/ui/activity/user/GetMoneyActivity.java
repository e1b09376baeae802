/*
 * Withdraws wallet balance to a bank card: it shows the balance, loads the user's cards and
 * preselects the first, checks the typed amount, then runs a confirm, verification-code and submit
 * sequence. Confirming sends a code request; on success an input dialog collects the code, and
 * requestTakeCash submits amount, card id and code, then posts an EventType and closes the screen
 * on success. getTimeEventBus receives CardInfo objects over EventBus, either to switch the
 * selected card or to reload the list. loadCards is the only path that fills cards, and it also
 * rebuilds the card dialog and resets the selection each time it succeeds.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CardInfo;
import com.dravevio.jfcarport.presenter.user.BankCardListPresenter;
import com.dravevio.jfcarport.presenter.user.TakeCashApplyPresenter;
import com.dravevio.jfcarport.widget.dialog.ChoiceCardDialog;

import app.coupon.view.CardListView;
import app.coupon.view.RawDataView;
import app.request.RequestHelper;
import app.request.ResultCallback;
import f.q.a.dialog.InputDialog;
import f.q.a.dialog.InputListener;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GetMoneyActivity extends MyActivity {

    @BindView(R.id.tv_card_name)
    public TextView mTvCardName;
    @BindView(R.id.tv_change_type)
    public TextView mTvChangeType;
    @BindView(R.id.edit_money)
    public EditText mEditMoney;
    @BindView(R.id.tv_my_money)
    public TextView mTvMyMoney;

    /**
     * Built with an empty list if the user opens it before cards load; each successful load
     * replaces it with one over cards.
     */
    public ChoiceCardDialog cardDialog;

    //银行卡列表接口
    public BankCardListPresenter cardListPresenter = new BankCardListPresenter(getContext());
    //申请提现
    public TakeCashApplyPresenter takeCashPresenter = new TakeCashApplyPresenter(getContext());
    //银行卡列表
    public List<CardInfo> cards = new ArrayList<>();
    //已选择银行卡
    public CardInfo selectedCard;

    /**
     * A card chosen in the card dialog becomes the selected one; any other CardInfo (a card was
     * added) reloads the whole card list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(CardInfo info) {
        // The check relies on CardInfo equality against the loaded list, so a card that equals one
        // in the list only changes the selection and its label.
        if (cards.contains(info)) {
            selectedCard = info;
            mTvCardName.setText(String.format("到账至 %s（%s）", info.bankName, info.getLast_num()));
            return;
        }
        loadCards();
    }

    @Override
    public void initViews() {
        // Replaces the list created by the field initializer before any load runs, so later loads
        // fill this instance.
        cards = new ArrayList<>();
        //我的余额
        mTvMyMoney.setText(String.format("当前零钱余额¥%s，", MyApp.getInstance().getUserInfo().getSumListInfo().getBalance() ));
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Starts the first card load; on success the first card becomes the selection, and an
        // empty result opens the no-card prompt.
        loadCards();
    }

    @Override
    public void initTitleBar() {
        title = "余额提现";
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, and the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_money;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cardListPresenter.onDestory();
        takeCashPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_all_input, R.id.tv_change_type, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_type:
                // A dialog created here has no cards; it is replaced once loadCards succeeds.
                if (cardDialog == null) {
                    cardDialog = new ChoiceCardDialog(getContext(), "选择到账银行卡", new ArrayList<>());
                }
                cardDialog.show();
                break;
            case R.id.tv_all_input:
                // Puts the full balance in the field as text, for example 120.5 becomes "120.5",
                // then moves the cursor to the end.
                mEditMoney.setText(MyApp.getInstance().getUserInfo().getSumListInfo().getBalance() + "");
                mEditMoney.setSelection(mEditMoney.getText().toString().length());
                break;
            case R.id.btn_commit:
                String input = mEditMoney.getText().toString();
                // Empty text and text that Double.parseDouble rejects, such as "1..2", both end in
                // the same prompt to enter an amount.
                if (TextUtils.isEmpty(input)) {
                    showToast("请输入金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(input);
                } catch (NumberFormatException e) {
                    showToast("请输入金额");
                    return;
                }
                double wallet = MyApp.getInstance().getUserInfo().getSumListInfo().getBalance();
                // A zero balance is rejected before comparing amounts.
                if (wallet == 0) {
                    //当前余额为0 不可以提现
                    showToast("您的余额为0，无法提现");
                    return;
                }
                // Only amounts above the balance are refused. With a balance of 50, an input of 50
                // passes and an input of 50.01 is rejected.
                if (wallet < amount) {
                    showToast("提现金额已超出钱包余额，请重新输入");
                    return;
                }
                if (selectedCard == null) {
                    showToast("请选择到账银行卡");
                    return;
                }
                //提现二次确认弹窗，点击确认提现才去调用后台接口
                new MessageDialog(getContext())
                        .setTitle("提示")
                        .setMessage("您正在提交提现，请确认")
                        .setConfirmText(getString(R.string.confirm_withdrawal))
                        .setCancelText(getString(R.string.cancel_withdrawal))
                        .setAutoDismiss(false)
                        .setMessageListener(new MessageListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                //点击了确定提现,准备输入验证码
                                showLoading();
                                // Asks the server to send a verification code for the current user
                                // id; the withdrawal itself is submitted only after the code is
                                // typed in.
                                UserProto.VerifyRequest takeCashVerifyRequest =
                                        UserProto.VerifyRequest.newBuilder()
                                                .setUserId(MyApp.getInstance().getUserInfo().getBaseUserInfo().getUserId())
                                                .build();
                                RequestHelper.subscribe(new ResultCallback() {
                                    @Override
                                    public void onSuccess(ProtoCommon.ProtoResponse resp) {
                                        hideLoading();
                                        showToast("验证码发送成功");
                                        //弹出输入验证码框
                                        new InputDialog(getContext())
                                                .setTitle("验证码")
                                                .setConfirmText(getString(R.string.common_confirm))
                                                .setCancelText(getString(R.string.common_cancel))
                                                .setAutoDismiss(false)
                                                .setInputListener(new InputListener() {
                                                    @Override
                                                    public void onConfirm(BaseDialog dialog, String content) {
                                                        dialog.dismiss();
                                                        // The amount is re-read from the field at this point
                                                        // rather than taken from the value checked above,
                                                        // and the card is whatever selectedCard holds now.
                                                        requestTakeCash(
                                                                mEditMoney.getText().toString(),
                                                                String.valueOf(selectedCard.id),
                                                                content
                                                        );
                                                    }

                                                    @Override
                                                    public void onCancel(BaseDialog dialog) {
                                                        //取消验证码
                                                        hideLoading();
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onError(String errorMessage, int errorCode) {
                                        hideLoading();
                                        showError(errorCode, errorMessage);
                                    }
                                }, RequestHelper.service.takeCashSendVerify(takeCashVerifyRequest));
                                // The confirm dialog closes as soon as the code request is issued,
                                // without waiting for its result.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                //点击了取消提现
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 绑定选定的银行卡
     */
    public final void bindSelectedCard() {
        // Needs a non-empty list; loadCards calls this only after checking for that, and every
        // reload resets the selection to the first card.
        selectedCard = cards.get(0);
        mTvCardName.setText(String.format("到账至 %s（%s）",
                selectedCard.bankName, selectedCard.getLast_num()));
    }

    /**
     * 加载银行卡信息
     */
    public final void loadCards() {
        // Runs onCreate and attaches a fresh callback on every call, including each reload
        // triggered by an unknown CardInfo event, before the request is made.
        cardListPresenter.onCreate();
        cardListPresenter.attachView(new CardListView() {
            @Override
            public void onError(String errorMessage) {
                showError(1996, errorMessage);
            }

            @Override
            public void onSuccess(DataInfo<List<CardInfo>> resp) {
                // A successful reply refills cards in place, so the dialog built below and any
                // earlier dialog over cards see the same list.
                if (resp.success()) {
                    cards.clear();
                    cards.addAll(resp.data());
                    if (cards.isEmpty()) {
                        //无银行卡
                        buildNoCardDialog();
                    } else {
                        bindSelectedCard();
                        cardDialog = new ChoiceCardDialog(getContext(), "选择到账银行卡", cards);
                    }
                } else {
                    showError(resp.code(), resp.msg());
                }
            }
        });
        cardListPresenter.getBankCardList();
    }

    /**
     * 提现接口
     */
    public final void requestTakeCash(String money, String card, String verify) {
        // Like loadCards, the presenter is set up and a new callback attached on each submission.
        takeCashPresenter.onCreate();
        takeCashPresenter.attachView(new RawDataView() {
            @Override
            public void onError(String errorMessage) {
                hideLoading();
                showError(1996, errorMessage);
            }

            @Override
            public void onSuccess(DataInfo resp) {
                hideLoading();
                // On success a toast appears, an EventType is posted to other subscribers, and the
                // screen finishes; a failed reply keeps the screen open with the error shown.
                if (resp.success()) {
                    showToast("正在审核,请等待");
                    EventBus.getDefault().post(new EventType(1002));
                    finish();
                } else {
                    showError(resp.code(), resp.msg());
                }
            }
        });
        takeCashPresenter.takeCashApply(money, card, verify);
    }

    /**
     * 无银行卡弹窗
     */
    public final void buildNoCardDialog() {
        // "No" closes the screen. "Yes" opens AddCardActivity and leaves this screen in place, so
        // a CardInfo posted later that is not in cards reloads the list through getTimeEventBus.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("暂未添加银行卡，是否去添加?")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openActivity(AddCardActivity.class);
                    }
                })
                .create()
                .show();
    }
}
