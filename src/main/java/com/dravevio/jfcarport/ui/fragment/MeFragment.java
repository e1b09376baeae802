/*
 * Shows the signed-in user's profile screen (avatar, name, brief, area, car and user counts) plus
 * tiles that open related activities. On lazy load it registers with EventBus and asks
 * RefreshUserInfoPresenter for fresh data. The callback decodes the first response entry into a
 * UserInfo and stores it in userInfo. bindUserInfo then copies that into the views and into the
 * shared LoginUserBean instance. An event of type 1002 repeats the same fetch, and onDestroy
 * removes the EventBus subscription.
 */
package com.dravevio.jfcarport.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.user.RefreshUserInfoPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.ui.activity.car.AddCarActivity;
import com.dravevio.jfcarport.ui.activity.user.ActivityDataEditor;
import com.dravevio.jfcarport.ui.activity.user.AddUserActivity;
import com.dravevio.jfcarport.ui.activity.user.MyCarListActivity;
import com.dravevio.jfcarport.ui.activity.user.MyUserActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.Setting2Activity;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.ui.style.list.ReportCallback;

import proto.server.api.message.common.ProtoCommon;
import app.proto.api.message.user.UserInfoProto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends MyLazyFragment<MainActivity> {


    @BindView(R.id.user_img)
    AppCompatImageView userImg;
    @BindView(R.id.user_name)
    AppCompatTextView userName;
    @BindView(R.id.tv_user_sign)
    AppCompatTextView tvUserSign;
    @BindView(R.id.user_location)
    TextView userLocation;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.cl_addcar)
    ConstraintLayout clAddcar;
    @BindView(R.id.cl_adduser)
    ConstraintLayout clAdduser;
    @BindView(R.id.customer_service)
    ConstraintLayout customerService;
    @BindView(R.id.user_setting)
    ConstraintLayout userSetting;


    /**
     * Last profile decoded from a server response; it stays null until the first successful
     * decode, which is what bindUserInfo checks before touching views.
     */
    private UserInfoProto.UserInfo userInfo;

    /**
     * One presenter serves the whole fragment; every loadUserInfo call reuses it rather than
     * creating a new one.
     */
    private RefreshUserInfoPresenter userInfoPresenter;

    public MeFragment() {
        userInfoPresenter = new RefreshUserInfoPresenter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    public static MeFragment newInstance() {
        MeFragment instance = new MeFragment();
        return instance;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onLazyLoad() {
        // Registering here rather than at creation means EventBus events reach getEventBus only
        // after the first lazy load; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    /**
     * 接受Event
     *
     * @param eventType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType) {

        // Any other event type is ignored.
        if (eventType.getEventType() == 1002) { //更新用户数据
            loadUserInfo();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * One handler serves seven views, and each id opens exactly one activity. rl_car_num and
     * rl_user_num have no matching fields and are wired only for clicks by MeFragment_ViewBinding.
     */
    @OnClick({R.id.ll_user, R.id.rl_car_num, R.id.rl_user_num, R.id.cl_addcar, R.id.cl_adduser, R.id.customer_service, R.id.user_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user:
                startActivity(ActivityDataEditor.class);
                break;
            case R.id.rl_car_num:
                startActivity(MyCarListActivity.class);
                break;
            case R.id.rl_user_num:
                startActivity(MyUserActivity.class);
                break;
            case R.id.cl_addcar:
                startActivity(AddCarActivity.class);
                break;
            case R.id.cl_adduser:
                startActivity(AddUserActivity.class);
                break;
            case R.id.customer_service:
                startActivity(DetailPageCustomerService.class);
                break;
            case R.id.user_setting:
                startActivity(Setting2Activity.class);
                break;
        }
    }

    /**
     * 刷新用户信息
     */
    private void loadUserInfo() {

        // Each reload, whether initial or triggered by an event, runs onCreate and attaches a new
        // ReportCallback before refreshUserInfo, so the callback is in place when a result is
        // reported.
        userInfoPresenter.onCreate();
        userInfoPresenter.attachView(new ReportCallback() {
            @Override
            public void onReportLoaded(ProtoCommon.ProtoResponse response) {

                try {
                    // Only the first data entry of the response is used; its value bytes are
                    // parsed as a UserInfo and, if that succeeds, stored and bound.
                    userInfo = UserInfoProto.UserInfo.parseFrom(response.getData(0).getValue());
                    bindUserInfo();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // On a decode failure, userInfo keeps its previous value and no view changes;
                    // the error goes to showError with a fixed code and the parser's message.
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onRequestFailed(String message, int type) {
                // Failures pass the presenter's type and message straight to showError, then
                // hideLoading is called.
                showError(type, message);
                hideLoading();
            }
        });
        userInfoPresenter.refreshUserInfo();
    }

    /**
     * 绑定用户信息
     */
    private void bindUserInfo() {
        // Returns early if no profile has been decoded yet.
        if (userInfo == null)
            return;
        //加载头像
        Glide.with(getContext()).load(userInfo.getHeadImg()).apply(AppNavigator.circleHeadOptions).into(userImg);
        // Counts are ints turned into text by concatenation, so a car count of 3 shows as "3";
        // passing the int alone to setText would make Android treat it as a string resource id.
        tvCarNum.setText(userInfo.getCarCount() + "");
        tvUserNum.setText(userInfo.getUserCount() + "");
        userName.setText(userInfo.getName());
        tvUserSign.setText(userInfo.getBrief());
        // A fixed suffix follows the area, so an area "A" is shown as "A·合伙人".
        userLocation.setText(userInfo.getArea() + "·合伙人");

        //更新本地保存的用户信息
        LoginUserBean.getInstance().setName(userInfo.getName());
        LoginUserBean.getInstance().setArea(userInfo.getArea());
        LoginUserBean.getInstance().setHeadImg(userInfo.getHeadImg());
        LoginUserBean.getInstance().setTel(userInfo.getTel());
        // All four fields are set on the same shared instance before this single save(), so one
        // save covers name, area, head image and tel together.
        LoginUserBean.getInstance().save();
    }


}
