/*
 * Drives the "me" tab of the home screen, which shows the signed-in user's profile, counts and
 * verification state, or a login prompt when no user info is cached. A pull-down or autoRefresh
 * first renders the cached LoginUserInfo from MyApp. If logged in, it then asks UserInfoPresenter
 * for fresh data, stores the result back in MyApp and renders it again. EventBus events and an
 * activity result of 999 re-enter the same render or refresh path. Every click on the page goes
 * through OnClick, which applies ClickGuard and, for most entries, a login check before opening
 * the target screen.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.BaseDialog;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.LoginUserInfo;
import com.dravevio.jfcarport.presenter.user.UserInfoPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.ui.activity.car.ActivityOrder;
import com.dravevio.jfcarport.ui.activity.car.SettledCarActivity;
import com.dravevio.jfcarport.ui.activity.user.ActivityFreeDeposit;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.ui.activity.user.FansListActivity;
import com.dravevio.jfcarport.ui.activity.user.FollowUserActivity;
import com.dravevio.jfcarport.ui.activity.user.WalletActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.SettingActivity;
import com.dravevio.jfcarport.ui.activity.user.coupon.ActivityCoupon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import proto.server.api.message.user.UserData;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.client.common.util.tool.UserInfoConverter;
import app.coupon.view.AddressDetailView;
import f.q.a.dialog.MessageDialog;
import f.q.a.dialog.MessageListener;
import app.user.LoginUserBean;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class HomeMeFragment extends MyLazyFragment<MainActivity> {
    /**
     * Butter Knife fills these view fields in HomeMeFragment_ViewBinding's constructor and sets
     * them back to null in its unbind, so they are usable only while a binding is live.
     */
    @BindView(R.id.id_progress)
    public ProgressBar idProgress;
    @BindView(R.id.linear_progress)
    public LinearLayout linearProgress;
    @BindView(R.id.layout_needLogin)
    public ConstraintLayout layoutNeedLogin;
    @BindView(R.id.layout_isLogin)
    public ConstraintLayout layoutIsLogin;
    @BindView(R.id.iv_auth_state)
    public ImageView ivAuthState;
    @BindView(R.id.home_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.user_img)
    public AppCompatImageView userImage;
    @BindView(R.id.user_name)
    public AppCompatTextView userName;
    @BindView(R.id.fan_number)
    public AppCompatTextView fanNumber;
    @BindView(R.id.follow_number)
    public AppCompatTextView followNumber;
    @BindView(R.id.release_number)
    public AppCompatTextView releaseNumber;
    @BindView(R.id.verified)
    public AppCompatTextView verified;
    @BindView(R.id.tv_user_sign)
    public AppCompatTextView tvUserSign;

    /**
     * One presenter serves the fragment's whole life. Each refreshUserInfo call runs onCreate and
     * attachView on it before getHomeUserInfo, and onDestroy calls its onDestory.
     */
    public UserInfoPresenter userInfoPresenter = new UserInfoPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_me;
    }

    /**
     * A pull-down ends up in refreshUserInfo. That method is the one that calls
     * mSmartRefreshLayout.finishRefresh() on each of its exits.
     */
    @Override
    public void initRefresh() {
        // 设置下拉刷新监听器
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both pull-downs and autoRefresh reach the server refresh through this line.
                refreshUserInfo();
            }
        });
        // Load-more is turned off, so pull-down refresh is the only gesture this layout reacts to.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // autoRefresh starts the refresh animation and fires the listener above, so the first data
        // load happens as soon as initRefresh runs.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void registerEventBus() {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy. A change to one side needs the same
        // change to the other.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because both branches change views. Type 1001 only redraws from the
     * info cached in MyApp, with no network call. Type 1002 runs the full refreshUserInfo. Any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {
        if (eventType.getEventType() == 1001) {
            renderUserInfo(MyApp.getInstance().getUserInfo());
        } else if (eventType.getEventType() == 1002) {
            refreshUserInfo();
        }
    }

    /**
     * Returns the inverse of the base class answer, so whatever MyLazyFragment reports by default
     * is flipped for this fragment.
     */
    @Override
    public boolean isLazyLoadDisabled() {
        return !super.isLazyLoadDisabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only resultCode 999 triggers a refresh. requestCode and data are not read, so any screen
        // returning 999 causes a reload.
        if (resultCode == 999) {
            refreshUserInfo();
        }
    }

    /**
     * This one handler covers seventeen ids, matching the seventeen listeners set in
     * HomeMeFragment_ViewBinding. A new clickable id needs adding both here and as a case below.
     */
    @OnClick({R.id.layout_needLogin, R.id.customer_service, R.id.deposit_relief, R.id.completed
            , R.id.processing, R.id.to_be_paid, R.id.all_order, R.id.user_setting, R.id.user_balance
            , R.id.my_coupon, R.id.layout_vehicle_entry, R.id.verified, R.id.linear_progress, R.id.release_number
            , R.id.layout_isLogin, R.id.follow_number, R.id.fan_number})
    public void OnClick(View view) {
        // Each case first drops the click if ClickGuard.isFastClick reports a rapid repeat. Most
        // cases then send a logged-out user to goToLogin, and the return there has the same effect
        // as break. layout_needLogin and customer_service have no login check.
        switch (view.getId()) {
            case R.id.layout_needLogin:
                // 登录、注册
                if (!ClickGuard.isFastClick()) {
                    AppNavigator.startOneKeyLogin(getActivity());
                }
                break;
            case R.id.user_balance:
                //     余额
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // The wallet opens only for user status "1". Any other status, including the
                    // "0", "2", "3" and "4" values handled in renderUserInfo, gets the dialog
                    // instead.
                    if ("1".equals(MyApp.getInstance().getUserInfo().getUserStatusType())) {
                        startActivity(WalletActivity.class);
                    } else {
                        new MessageDialog(getActivity())
                                .setTitle("温馨提示")
                                .setMessage("认证未完成，不能使用余额功能")
                                .setConfirmText(getString(R.string.authenticate_now))
                                .setCancelText(getString(R.string.common_cancel))
                                .setCancelable(false)
                                .setMessageListener(new MessageListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Confirm goes to the same verification screen used by the
                                        // verified and linear_progress entries.
                                        AppNavigator.startIdVerification(getActivity());
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                    }
                }
                break;
            case R.id.customer_service:
                //  客服
                if (!ClickGuard.isFastClick()) {
                    startActivity(DetailPageCustomerService.class);
                }
                break;
            case R.id.deposit_relief:
                //  免押记录
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(ActivityFreeDeposit.class);
                }
                break;
            case R.id.completed:
                //  已完成订单
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // The int selects which order list ActivityOrder shows: 3 here, 2 for
                    // processing, 1 for to_be_paid and 0 for all_order.
                    ActivityOrder.start(getActivity(), 3);
                }
                break;
            case R.id.processing:
                //  进行中的订单
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    ActivityOrder.start(getActivity(), 2);
                }
                break;
            case R.id.to_be_paid:
                //  待支付
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    ActivityOrder.start(getActivity(), 1);
                }
                break;
            case R.id.all_order:
                // 全部订单
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    ActivityOrder.start(getActivity(), 0);
                }
                break;
            case R.id.user_setting:
                //  设置
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(SettingActivity.class);
                }
                break;
            case R.id.my_coupon:
                //  优惠券
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(ActivityCoupon.class);
                }
                break;
            case R.id.layout_vehicle_entry:
                // 车辆入住
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(SettledCarActivity.class);
                }
                break;
            // The progress row and the verified label share one branch, so both open identity
            // verification.
            case R.id.linear_progress:
            case R.id.verified:
                // 认证
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    AppNavigator.startIdVerification(getActivity());
                }
                break;
            case R.id.release_number:
                //跳转发布管理
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // release_number opens ActivityPersonalCenter through its launch method, while
                    // layout_isLogin below starts the same class with startActivity.
                    ActivityPersonalCenter.launch(getActivity());
                }
                break;
            case R.id.layout_isLogin:
                //跳转个人信息
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(ActivityPersonalCenter.class);
                }
                break;
            case R.id.follow_number:
                //跳转关注列表
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(FollowUserActivity.class);
                }
                break;
            case R.id.fan_number:
                //跳转粉丝列表
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    startActivity(FansListActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does the same thing as the layout_needLogin click but without ClickGuard, because every
     * caller in OnClick has already passed that check.
     */
    public final void goToLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the presenter is released, then the EventBus
        // registration made in registerEventBus is removed.
        super.onDestroy();
        userInfoPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cached info is rendered first, so the screen reflects the local state before the request
     * returns. mSmartRefreshLayout.finishRefresh() is reached on all three exits: logged out,
     * success and failure. Any new exit path needs it too.
     */
    public final void refreshUserInfo() {
        renderUserInfo(MyApp.getInstance().getUserInfo());
        // A logged-out user keeps the prompt that renderUserInfo just drew from the null or cached
        // info, and no request is made.
        if (!LoginUserBean.getInstance().isLogin()) {
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        // onCreate, attachView and getHomeUserInfo run in this order on every refresh, so each
        // pull-down hands the presenter a new anonymous view.
        userInfoPresenter.onCreate();
        userInfoPresenter.attachView(new AddressDetailView() {
            @Override
            public void showDetail(UserData.AddressItem item) {
                mSmartRefreshLayout.finishRefresh();
                // The converted info is saved to MyApp before rendering. Later 1001 events and the
                // balance-click status check then read this newer copy.
                LoginUserInfo userInfo = UserInfoConverter.toLoginUserInfo(item);
                MyApp.getInstance().setUserInfo(userInfo);
                renderUserInfo(userInfo);
                // Progress comes only from the server item, never from the cached render. For
                // example, 60 fills the bar to 60 and keeps the row shown, while exactly 100 hides
                // it. This must follow renderUserInfo, which always sets the row visible.
                idProgress.setProgress(item.getProgress());
                linearProgress.setVisibility(item.getProgress() == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void showFailure(String message, int code) {
                mSmartRefreshLayout.finishRefresh();
                // The base class's showError takes the code first and the message second, the
                // reverse of the callback's parameter order.
                HomeMeFragment.this.showError(code, message);
            }
        });
        userInfoPresenter.getHomeUserInfo();
    }


    public final void renderUserInfo(LoginUserInfo item) {
        // Null means there is no cached user. The login prompt replaces the profile block, and the
        // verification progress row is hidden with it.
        if (item == null) {
            layoutNeedLogin.setVisibility(View.VISIBLE);
            layoutIsLogin.setVisibility(View.GONE);
            linearProgress.setVisibility(View.GONE);
            return;
        }
        layoutNeedLogin.setVisibility(View.GONE);
        layoutIsLogin.setVisibility(View.VISIBLE);
        // The row is shown by default on each render. Only a later server response with progress
        // 100 hides it.
        linearProgress.setVisibility(View.VISIBLE);
        // 设置头像
        Glide.with(getActivity())
                .load(item.getBaseUserInfo().getHeadPic())
                .apply(AppNavigator.headPicOptions)
                .into(userImage);
        // 设置用户昵称
        String name = item.getBaseUserInfo().getUserName();
        // TextUtils.isEmpty treats null and "" alike, so either one shows the user id instead of a
        // name.
        userName.setText(TextUtils.isEmpty(name) ? item.getBaseUserInfo().getUserId() : name);
        // 设置签名
        tvUserSign.setText(""+item.getBrief());

        //粉丝
        fanNumber.setText("粉丝 " + item.getCountListInfo().getFansCount());

        //关注
        followNumber.setText("关注 " + item.getCountListInfo().getFollowCount());
        //发布
        releaseNumber.setText("发布 " + item.getCountListInfo().getPubCount());
        // The auth icon is reset to visible on every render, and only status "1" hides it below.
        ivAuthState.setVisibility(View.VISIBLE);
        // Statuses "0", "2", "3" and "4" all use style 1, and only "1" uses style 2. A status
        // matching none of these leaves verified's text and style as the previous render left
        // them.
        if ("0".equals(item.getUserStatusType())) {
            //认证中
            verified.setText("认证中");
            setAuthStateStyle(1);
        } else if ("1".equals(item.getUserStatusType())) {
            //认证通过
            verified.setText("已认证");
            setAuthStateStyle(2);
            ivAuthState.setVisibility(View.GONE);

        } else if ("2".equals(item.getUserStatusType())) {
            //认证审核失败
            verified.setText("未通过");
            setAuthStateStyle(1);
        } else if ("3".equals(item.getUserStatusType())) {
            // 平台拉黑
            verified.setText("已拉黑");
            setAuthStateStyle(1);
        } else if ("4".equals(item.getUserStatusType())) {
            verified.setText("立即认证");
            setAuthStateStyle(1);
        }

    }

    /**
     * State 1 gives the red style with the user_v icon, and any other value gives the dark style
     * with user_v_icon. setBounds is required because setCompoundDrawables draws a drawable at its
     * own bounds, which stay empty unless set.
     */
    public final void setAuthStateStyle(int state) {
        if (state == 1) {
            verified.setBackgroundResource(R.drawable.new_auth_state1);
            verified.setTextColor(Color.parseColor("#FF294B"));
            Drawable drawable = getResources().getDrawable(R.mipmap.user_v);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            verified.setCompoundDrawables(drawable, null, null, null);

        } else {
            verified.setBackgroundResource(R.drawable.new_auth_state2);
            verified.setTextColor(Color.parseColor("#262C46"));
            Drawable drawable = getResources().getDrawable(R.mipmap.user_v_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            verified.setCompoundDrawables(drawable, null, null, null);
        }
    }


}
