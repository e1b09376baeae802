/*
 * Shows how much of a rental deposit the user has had waived and lets them link or unlink the
 * credit sources that lower it. On start, loadMortgageStatus stores the bank and house statuses,
 * then triggers loadDepositRatio, which fills every row and animates the arc to cutTotal;
 * loadJdUrl runs alongside it and stores the link that the association row opens. A
 * "JdToken;<token>" string event leads to loadJdCreditScore, and the unlink actions also end in
 * loadDepositRatio, so the screen is rebuilt from a fresh response after each change. The sesame
 * and association labels hold the screen's state: onViewClicked picks its action by comparing
 * their current text.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.DepositRatioInfo;
import com.dravevio.jfcarport.presenter.user.CanceJdPresenter;
import com.dravevio.jfcarport.presenter.user.DepositRatioPresenter;
import com.dravevio.jfcarport.presenter.user.JDCreditScorePresenter;
import com.dravevio.jfcarport.presenter.user.JdUrlPresenter;
import com.dravevio.jfcarport.presenter.user.MortgageStatuPresenter;
import com.dravevio.jfcarport.presenter.user.SesameCreditPresenter;
import com.dravevio.jfcarport.ui.activity.webview.JDActivityWebView;
import com.dravevio.jfcarport.widget.control.ArcProgressBar;

import proto.server.api.message.user.UserProto;
import app.car.popup.DataCallback;
import app.pay.view.StringResultView;
import app.coupon.view.DepositRatioView;
import app.coupon.view.GoodsDetailView;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.util2.ClickGuard;
import app.client.main.util.auth.sesame.SesameAuthResultDialog;
import app.network.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免押金
 */
public class ActivityFreeDeposit extends MyActivity {


    @BindView(R.id.owner_relief)
    public TextView ownerRelief;
    @BindView(R.id.order_reduction)
    public TextView orderReduction;
    @BindView(R.id.property)
    public TextView property;
    @BindView(R.id.back_num)
    public TextView backNum;
    @BindView(R.id.deed_jm)
    public LinearLayout deedJm;
    @BindView(R.id.back_img)
    public TextView backImg;
    @BindView(R.id.property_img)
    public TextView propertyImg;
    @BindView(R.id.xiaoBaiSubtitle)
    public TextView xiaoBaiSubtitle;
    @BindView(R.id.whetherAssociate)
    public TextView whetherAssociate;
    @BindView(R.id.idShow)
    public TextView idShow;
    @BindView(R.id.sesame_show)
    public TextView sesameShow;


    /**
     * Not bound with the other views; initArcProgress looks it up, so it stays null until the
     * first successful deposit ratio response.
     */
    public ArcProgressBar arcProgressBar;
    //订单减免比例
    public int orderCutRatio;
    //物主担保比例
    public int ownerDepositRatio = 0;
    //房产证减免
    public int houseCardRatio = 0;
    //流水信息减免
    public int bankRunningWaterRatio = 0;
    //总减免比例
    public int cutTotal = 0;
    //押金减免
    public DepositRatioInfo depositRatioInfo;
    //京东小白信用绑定状态
    public boolean jdCreditScoreBound = false;

    /**
     * Both statuses stay 0 until showDetail in loadMortgageStatus sets them; a value of 2 or 4
     * hides the percentage row and makes the row's click open its upload screen.
     */
    public int houseStatus;
    public int bankStatus;

    /**
     * Stays null until the loadJdUrl request succeeds; it is passed unchanged to JDActivityWebView
     * when the user taps "立即关联".
     */
    public String jdUrl;

    /**
     * Each presenter is built once, but every loader calls onCreate and attachView again before
     * its request, so the newest callback replaces the earlier one; onDestroy releases all six
     * presenters.
     */
    public DepositRatioPresenter    depositRatioPresenter  = new DepositRatioPresenter(getActivity());
    public JdUrlPresenter           jdUrlPresenter         = new JdUrlPresenter(getActivity());
    public CanceJdPresenter         canceJdPresenter       = new CanceJdPresenter(getActivity());
    public JDCreditScorePresenter   jdCreditScorePresenter = new JDCreditScorePresenter(getActivity());
    public MortgageStatuPresenter   mortgageStatuPresenter = new MortgageStatuPresenter(getActivity());
    public SesameCreditPresenter    sesameCreditPresenter  = new SesameCreditPresenter(getActivity());


    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_reduction;
    }

    @Override
    public void initViews() {
        title = "押金减免";
        // Registering here must pair with the unregister in onDestroy; both subscriber methods
        // below receive their events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadInitialData() {
        // The mortgage status goes first because loadDepositRatio reads houseStatus and
        // bankStatus; that load is started from its success callback, not from here.
        loadMortgageStatus();
        loadJdUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        depositRatioPresenter.onDestory();
        canceJdPresenter.onDestory();
        jdCreditScorePresenter.onDestory();
        jdUrlPresenter.onDestory();
        mortgageStatuPresenter.onDestory();
        sesameCreditPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String key){
        // Empty or null keys are ignored. "depositBack" closes the screen; the split still runs
        // for it but finds no "JdToken" prefix.
        if (!TextUtils.isEmpty(key)){
            if (key.equals("depositBack")){
                finish();
            }
            String[] split=key.split(";");
            // A key such as "JdToken;abc" splits into ["JdToken", "abc"], so loadJdCreditScore
            // receives "abc".
            if (split[0].equals("JdToken")){
                Log.i("JdToken","token received");
                loadJdCreditScore(split[1]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        // Type 1005 puts the sesame label into its bound state, with the same text and color that
        // loadDepositRatio uses when freezeStatus is 1.
        if (eventType.getEventType() == 1005){
            sesameShow.setText("解除绑定");
            sesameShow.setTextColor(Color.parseColor("#D6D6D6"));
        }
    }



    /**
     * 京东链接
     */
    public final void loadJdUrl(){
        jdUrlPresenter.onCreate();
        jdUrlPresenter.attachView(new DataCallback() {
            @Override
            public void onError(String message) {
                // Request failures go to handleError with the fixed code 1996, while server
                // refusals pass the code and message from the response.
                handleError(1996,message);
            }

            @Override
            public void onSuccess(DataInfo info) {
                if (info.success()){
                    jdUrl=(String) info.data();
                }else {
                    handleError(info.code(),info.msg());
                }
            }
        });
        jdUrlPresenter.getJdUrl();

    }


    /**
     * 押金比例信息
     */
    public final void loadDepositRatio(){
        // Every showLoading here is matched by hideLoading in both callbacks, whether the request
        // succeeds or fails.
        showLoading();
        depositRatioPresenter.onCreate();
        depositRatioPresenter.attachView(new DepositRatioView() {
            @Override
            public void onSuccess(DataInfo<DepositRatioInfo> info) {
                hideLoading();
                if (info.success()){
                    depositRatioInfo=info.data();
                    // The ratios are copied into fields; cutTotal later sets how far the arc
                    // animates.
                    orderCutRatio=depositRatioInfo.orderCutRaito;
                    ownerDepositRatio=depositRatioInfo.owerDepositRatio;
                    houseCardRatio=depositRatioInfo.houseCardRatio;
                    bankRunningWaterRatio=depositRatioInfo.bankRunningWaterRatio;
                    cutTotal=depositRatioInfo.cutTotal;
                    RetrofitClient.register(depositRatioInfo);
                    // When orderCutRatio exceeds 3 the label shows a fixed "10%", not the ratio
                    // itself: 5 gives "10%", while 2 leaves the layout's text in place.
                    if (orderCutRatio>3){
                        orderReduction.setText(10+"%");
                    }
                    // A ratio of 0 leaves the layout's default text untouched.
                    if (ownerDepositRatio>0){
                        ownerRelief.setText(ownerDepositRatio+"%");
                    }
                    //房产证减免
                    if (houseStatus==4||houseStatus==2){
                        // Status 2 or 4 swaps the percentage for propertyImg; deed_jm opens
                        // UploadDeedActivity for exactly these values, so what is shown and what a
                        // click does agree.
                        property.setVisibility(View.GONE);
                        propertyImg.setVisibility(View.VISIBLE);
                    }else {
                        property.setVisibility(View.VISIBLE);
                        propertyImg.setVisibility(View.GONE);
                        property.setText(houseCardRatio+"%");
                    }
                    //流水信息
                    if (bankStatus==4||bankStatus==2){
                        backNum.setVisibility(View.GONE);
                        backImg.setVisibility(View.VISIBLE);
                    }else {
                        backNum.setVisibility(View.VISIBLE);
                        backImg.setVisibility(View.GONE);
                        backNum.setText(bankRunningWaterRatio+"%");
                    }
                    //京东小白信用
                    if (TextUtils.isEmpty(depositRatioInfo.jdCreditScore)) {
                        // An empty or null score shows the unlinked state. The exact strings
                        // "立即关联" and "解除关联" are what onViewClicked compares, so they must match
                        // there.
                        xiaoBaiSubtitle.setText("京东小白信用");
                        idShow.setVisibility(View.GONE);
                        whetherAssociate.setText("立即关联");
                        whetherAssociate.setTextColor(Color.parseColor("#FF8F44"));
                    }else {
                        xiaoBaiSubtitle.setText("京东小白信用: " + depositRatioInfo.jdCreditScore);
                        idShow.setVisibility(View.VISIBLE);
                        whetherAssociate.setText("解除关联");
                        whetherAssociate.setTextColor(Color.parseColor("#D6D6D6"));
                    }
                    // The flag is set only by a successful loadJdCreditScore and cleared by
                    // cancelJdCredit before its reload, so a reload after unlinking shows no
                    // toast.
                    if (jdCreditScoreBound) {
                        toast("已减免"+depositRatioInfo.jdCreditScoreRatio+"%");
                    }
                    //绑定状态
                    if (depositRatioInfo.freezeStatus==1){
                        // freezeStatus 1 shows "解除绑定"; any other value shows "立即验证". onViewClicked
                        // compares against these two strings.
                        sesameShow.setText("解除绑定");
                        sesameShow.setTextColor(Color.parseColor("#D6D6D6"));
                    }else {
                        sesameShow.setText("立即验证");
                        sesameShow.setTextColor(Color.parseColor("#FF8F44"));
                    }
                    // The arc is redrawn only on a successful response, so a failed reload leaves
                    // the previous animation in place.
                    initArcProgress();
                }else {
                    handleError(info.code(),info.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996,message);
            }
        });
        depositRatioPresenter.getDepositRatio();
    }

    /**
     * 小白信用解绑
     */
    public final void cancelJdCredit(){
        showLoading();
        canceJdPresenter.onCreate();
        canceJdPresenter.attachView(new DataCallback() {
            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996,message);
            }

            @Override
            public void onSuccess(DataInfo info) {
                hideLoading();
                if (info.success()) {
                    // Cleared before the reload so that loadDepositRatio shows no reduction toast.
                    jdCreditScoreBound=false;
                    toast("解绑成功");
                    loadDepositRatio();
                } else {
                    handleError(info.code(),info.msg());
                }
            }
        });
        canceJdPresenter.canceJd();
    }

    /**
     * 小白信用解绑弹框
     */
    public final void showUnbindJdDialog(){
        // The message reads depositRatioInfo, so this dialog needs a loaded ratio; it can only be
        // reached from a "解除关联" label, which only a successful loadDepositRatio sets. Auto-dismiss
        // is off, so each listener closes the dialog itself.
        new MessageDialog(ActivityFreeDeposit.this)
                .setTitle("温馨提示")
                .setMessage("解除绑定将失去"+depositRatioInfo.jdCreditScoreRatio+"%减免比例")
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setAutoDismiss(false)
                .setMessageListener(new MessageListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        cancelJdCredit();
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 获取京东小白信用
     */
    public final void loadJdCreditScore(String token){
        showLoading();
        // Double quotes are removed from the token, so "\"abc\"" becomes abc before it is sent.
        token=token.replace("\"","");
        jdCreditScorePresenter.onCreate();
        jdCreditScorePresenter.attachView(new DataCallback() {
            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996,message);
            }

            @Override
            public void onSuccess(DataInfo info) {
                hideLoading();
                if (info.success()){
                    // On success the screen is reloaded, and the set flag makes that reload toast
                    // the jdCreditScoreRatio.
                    jdCreditScoreBound=true;
                    loadDepositRatio();
                }else {
                    handleError(info.code(),info.msg());
                }
            }
        });

        jdCreditScorePresenter.getJDCreditScore(token);
    }

    /**
     * 解绑芝麻信用
     */
    public final void unbindSesame(){
        showLoading();
        sesameCreditPresenter.onCreate();
        sesameCreditPresenter.attachView(new StringResultView() {
            @Override
            public void onSuccess(DataInfo<String> info) {
                hideLoading();
                if (info.success()){
                    // Success returns the label to "立即验证". A refusal only toasts the message and
                    // leaves the label showing the bound state.
                    sesameShow.setText("立即验证");
                    sesameShow.setTextColor(Color.parseColor("#FF8F44"));
                }else {
                    toast(info.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996,message);
            }
        });
        sesameCreditPresenter.unSesameCredit();
    }


    @OnClick({R.id.deed_jm, R.id.sesame_show, R.id.whetherAssociate,R.id.back_jm})
    public void onViewClicked(View view) {
        // deed_jm and back_jm act on the stored statuses; sesame_show and whetherAssociate act on
        // whatever text their label currently shows.
        switch (view.getId()) {
            case R.id.deed_jm:
                //直接进入房产证上传界面
                if (houseStatus==4||houseStatus==2){
                    // Clicks with any status other than 2 or 4 do nothing.
                    startActivity(UploadDeedActivity.class);
                }
                break;
            case R.id.back_jm:
                //银行流水上传
                if (bankStatus==4||bankStatus==2){
                    startActivity(UploadBankFlowActivity.class);
                }
                break;
            case R.id.sesame_show:
                // ClickGuard drops rapid repeat taps, so one tap cannot open the dialog or the
                // verification twice.
                if(!ClickGuard.isFastClick()){
                    String charSequence = sesameShow.getText().toString();
                    if ("解除绑定".equals(charSequence)) {
                        // The button roles are swapped: the confirm button "再看看" only closes the
                        // dialog, while the cancel button "确认取消" runs unbindSesame.
                        new MessageDialog(getActivity())
                                .setTitle("提示")
                                .setMessage("取消芝麻授权后，您将无法享受免押金租车。" +
                                        "如果需要免押金服务，您需要再次验证。")
                                .setConfirmText("再看看")
                                .setCancelText("确认取消")
                                .setCancelTextColor(R.color.colorConfirm)
                                .setAutoDismiss(false)
                                .setMessageListener(new MessageListener() {
                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        unbindSesame();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }else if ("立即验证".equals(charSequence)) {
                        verifySesame();
                    }
                }
                break;
            case R.id.whetherAssociate:
                //绑定京东小白信用
                String whetherAssociate = this.whetherAssociate.getText().toString();
                if (whetherAssociate.equals("解除关联")){
                    showUnbindJdDialog();
                }else if (whetherAssociate.equals("立即关联")){
                    // A "JdToken;<token>" string event received by getEventBus then starts loading
                    // the credit score.
                    JDActivityWebView.startWebView(getActivity(),jdUrl);
                }
                break;
        }
    }



    //芝麻认证
    public final void verifySesame() {
        showLoading();
        sesameCreditPresenter.onCreate();
        sesameCreditPresenter.attachView(new StringResultView() {
            @Override
            public void onSuccess(DataInfo<String> info) {
                hideLoading();
                if (info.success()){
                    // Only the dialog opens here; the label changes later, when an EventType 1005
                    // event arrives.
                    SesameAuthResultDialog sesameAuthResultDialog=new SesameAuthResultDialog();
                    sesameAuthResultDialog.create().show(getActivity(),info.data(),4);
                }else {
                    handleError(info.code(),info.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996,message);
            }
        });
        sesameCreditPresenter.sesameCredit();
    }


    /**
     * 押金减免进度
     */
    public final void initArcProgress(){
        arcProgressBar = findViewById(R.id.arcProgressBar);
        animateProgress(cutTotal);
    }

    public final void animateProgress(final int end) {
        // With cutTotal 30, the progress counts from 0 to 30 over 1000 ms; with 0 it still runs
        // and ends showing "0%".
        ValueAnimator animator = ValueAnimator.ofInt(0, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                arcProgressBar.setProgress(animatedValue);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The percentage text is written only once the animation ends; during the
                // animation only the arc moves.
                arcProgressBar.setProgressDesc(end + "%");
            }
        });

        animator.setDuration(1000);
        animator.start();
    }

    /**
     * 担保状态
     */
    public final void loadMortgageStatus(){
        mortgageStatuPresenter.onCreate();
        mortgageStatuPresenter.attachView(new GoodsDetailView() {
            @Override
            public void showDetail(UserProto.OrderItem order) {
                // The statuses are stored before loadDepositRatio reads them; on failure the
                // deposit ratio is never loaded from this path.
                bankStatus=order.getBankStatus();
                houseStatus=order.getHouseStatus();
                loadDepositRatio();
            }

            @Override
            public void showFailure(String message, int code) {
                handleError(code,message);
            }
        });
        mortgageStatuPresenter.getMortgageStatu();
    }

}
