/*
 * Shows another user's profile page. initData reads the "userId" extra, starts both presenters,
 * attaches a two-tab ViewPager and asks userPresenter for the profile. The showDetail callback
 * stores the result in userInfo, which every follow action reads and replaces; it then fills the
 * header and the horizontal recommendation list. An AppBarLayout offset listener fades a mask over
 * the header. It also slides a compact title (small head image plus a second follow button) in or
 * out through animateTitle, based on scroll direction and how close the bar is to fully collapsed.
 * Both follow buttons send the current follow flag, then flip it locally on success.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.PersonalCenterViewPageApdter;
import com.dravevio.jfcarport.apdter.homecar.PersonRecommendedAttentionApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.article.FollowPresenter;
import com.dravevio.jfcarport.presenter.article.OtherUserInfoPresenter;
import com.dravevio.jfcarport.widget.MyIndicator;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;

import app.others.favorite.OthersCenterFavoriteCallback;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.util2.ClickGuard;
import app.ui.style.list.ReportCallback;
import app.coupon.view.ReviewDetailView;
import com.gyf.immersionbar.ImmersionBar;
import proto.server.api.message.common.ProtoCommon;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.user.UserData;
import lib.common.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Collapse state is not tracked through the scrims callback, which does nothing;
 * isToolbarCollapsed asks the XCollapsingToolbarLayout directly instead.
 */
public class ActivityOthersCenter extends MyActivity implements XCollapsingToolbarLayout.OnScrimsListener {
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.user_img)
    public AppCompatImageView user_img;
    @BindView(R.id.user_name)
    public AppCompatTextView user_name;
    @BindView(R.id.label_age)
    public AppCompatTextView label_age;
    @BindView(R.id.label_address)
    public AppCompatTextView label_address;
    @BindView(R.id.like_numbers)
    public AppCompatTextView like_numbers;
    @BindView(R.id.fan_numbers)
    public AppCompatTextView fan_numbers;
    @BindView(R.id.focus_numbers)
    public AppCompatTextView focus_numbers;
    @BindView(R.id.center_title)
    public Toolbar mToolbar;

    @BindView(R.id.toolbar)
    public XCollapsingToolbarLayout toolbar;

    @BindView(R.id.user_introduction)
    public AppCompatTextView user_introduction;
    @BindView(R.id.attention)
    public AppCompatTextView attention;
    @BindView(R.id.attention1)
    public AppCompatTextView attention1;
    @BindView(R.id.mask_view)
    public View maskView;
    @BindView(R.id.linear_navibar)
    public LinearLayout linearNavibar;
    @BindView(R.id.linear_top)
    public LinearLayout linearTop;

    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    @BindView(R.id.viewpage)
    public ViewPager viewPager;
    @BindView(R.id.personal_magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.linear_recycle)
    public LinearLayout linear_recycle;
    @BindView(R.id.recommend_rv)
    public RecyclerView recommend_rv;
    @BindView(R.id.iv_title_head)
    public ImageView ivTitleHead;

    @BindView(R.id.iv_back)
    public AppCompatTextView ivBack;
    @BindView(R.id.id_top_title)
    public View IdTopTitle;
    @BindView(R.id.nsv)
    public NestedScrollView nsv;
    /**
     * Created on the first call to setupRecommendList and kept afterwards, so it stays null until
     * a profile has loaded.
     */
    public PersonRecommendedAttentionApdter recommendAdapter;

    /**
     * Taken from the "userId" intent extra in initData and passed both to the pager adapter and to
     * otherCenter.
     */
    public String userId;

    public PersonalCenterViewPageApdter pagerAdapter;
    /**
     * The array length sets both the indicator's tab count and the titles given to the pager
     * adapter, so adding a title here adds a tab in both places.
     */
    public String[] tabTitles = new String[]{"动态", "喜欢"};
    /**
     * Pixels the app bar scrolls between fully expanded and the bottom edge of the status bar plus
     * action bar; used as the divisor for the mask alpha and as the base of the title-reveal
     * distance.
     */
    public    int scrollRange;
    /**
     * One instance serves the header buttons and the recommendation items; each use calls
     * attachView again, so whichever callback was attached last receives the next response.
     */
    public FollowPresenter followPresenter=new FollowPresenter(getActivity());
    public OtherUserInfoPresenter userPresenter;
    /**
     * Null until showDetail runs; the follow click handlers and updateFollowButtons dereference
     * it, and it is replaced, not mutated, whenever the follow flag flips.
     */
    public UserData.ReviewItem userInfo; // 用户信息
    public List<AttentionData.AttentionItem> recommendList = new ArrayList<>();
    /**
     * Offsets are in pixels: the view starts 150px below its laid-out position and slides up to it
     * over the duration set in initViews.
     */
    public Animation showAnimation = new TranslateAnimation(0.0f, 0.0f, 150f, 0f);
    /**
     * Mirror of showAnimation, sliding from the laid-out position down by 150px.
     */
    public Animation hideAnimation = new TranslateAnimation(0.0f, 0.0f, 0f, 150f);
    /**
     * Previous verticalOffset from the app bar; compared with the new one to tell scroll
     * direction.
     */
    public int scrollOffset = 0;
    /**
     * True while the compact title is meant to be visible; the listener flips it before calling
     * animateTitle, which reads it to pick show or hide.
     */
    public boolean titleShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_others_center;
    }

    @Override
    public void onScrimsShownChanged(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean isShown) {

    }
    @Override
    public void initViews() {
        showAnimation.setDuration(300);
        hideAnimation.setDuration(300);

        int MaxDistance = DisplayUtil.dpToPx(270.0f);//布局里最大的滚动高度
        // Example at density 3: 270dp is 810px; with a 72px status bar and a 168px action bar,
        // scrollRange is 810 - 240 = 570.
        scrollRange = MaxDistance-(ImmersionBar.getStatusBarHeight(getActivity())+ ImmersionBar.getActionBarHeight(getActivity()));

        //计算起始渐变高度
        maskView.getLayoutParams().height = ImmersionBar.getStatusBarHeight(getActivity()) + ImmersionBar.getActionBarHeight(getActivity());
        //设置渐变起止颜色
        int[] colorList = {Color.parseColor("#66"+"643335"), Color.parseColor("#"+"ff2C484C")};
        // The header gets a gradient between the two colours, while the nav bar, mask and
        // recommendation strip use the end colour so they blend with the collapsed header.
        linearTop.setBackground(AppNavigator.createGradientDrawable(colorList[0],colorList[1]));
        linearNavibar.setBackgroundColor(colorList[1]);
        maskView.setBackgroundColor(colorList[1]);
        linear_recycle.setBackgroundColor(colorList[1]);


        // The recommendation strip starts hidden and is only shown after the header follow button
        // succeeds and the flag becomes "Y".
        linear_recycle.setVisibility(View.GONE);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //根据滚动比例将maskView的alpha(对应透明度#00~#FF) 设置为0~1 的变化值；

                maskView.setAlpha((Math.abs(verticalOffset)) * 1.0f / scrollRange);

                // Pixels left before the bar reaches the collapsed title position, e.g. 570 +
                // (-500) = 70.
                float distance = (float) (scrollRange + verticalOffset);//计算刚好滚动到需要显示的相对位置时Y轴产生的距离

                // Both tests are strict, so a distance exactly equal to 30dp matches neither and
                // leaves the title state unchanged.
                boolean isNearTop = distance < DisplayUtil.dpToPx(30.0f);//判断滚动完成时Y轴的位置是否在需要显示的范围内
                boolean isPastTop = distance > DisplayUtil.dpToPx(30.0f);
                // A more negative offset means the bar moved up: previous -100, current -150 gives
                // -100 - (-150) = 50 > 0.
                boolean isScrollup = (float) scrollOffset - verticalOffset > 0;
                // Stored only after the comparison above, so the next event compares against this
                // one.
                scrollOffset = verticalOffset;

                // 当滑动向上的时候
                if (isScrollup && !titleShown && isNearTop) {
                    titleShown = true;
                    animateTitle();
                }
                // 当滑动向下的时候
                else if (!isScrollup && titleShown && isPastTop) {
                    titleShown = false;
                    animateTitle();
                }
            }
        });
        title = "TA人中心";
        setupIndicator();
        // ImmersionBar pads each title view by the status bar height so its content sits below the
        // status bar.
        ImmersionBar.setTitleBar(getActivity(), new View[]{mToolbar});
        ImmersionBar.setTitleBar(getActivity(), new View[]{IdTopTitle});
        toolbar.setOnScrimsListener(this);

    }
    /**
     * Builds the tab strip for the ViewPager; adjust mode spreads the tabs across the full
     * indicator width instead of scrolling them.
     */
    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#A7A9B4"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#222943"));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                // Tapping a title selects the page with the same index; the ViewPagerHelper
                // binding below keeps the highlight in step.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyIndicator indicator = new MyIndicator(context);
                indicator.setGradientColors(Color.parseColor("#222943"), Color.parseColor("#7A7F8E"));

                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 3));
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 32));
                // MODE_EXACTLY draws the underline at the fixed 32dp width set above rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The title container is read after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An otherwise empty ColorDrawable whose intrinsic width creates a 15dp gap between
        // adjacent tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData() {
        // Stays null if the extra is missing; both the pager adapter and the profile request
        // receive it as is.
        userId=getIntent().getStringExtra("userId");
        userPresenter = new OtherUserInfoPresenter(this);
        // Both presenters are started before any request; loadUserInfo at the end issues the first
        // one.
        followPresenter.onCreate();
        userPresenter.onCreate();
        pagerAdapter = new PersonalCenterViewPageApdter(getSupportFragmentManager(),tabTitles,userId);
        viewPager.setAdapter(pagerAdapter);
        loadUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * The three ids share one handler; the two follow buttons run the same request, and only the
     * header one also toggles the recommendation strip.
     */
    @OnClick({R.id.iv_back, R.id.attention, R.id.attention1})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.attention:
                // Logged-out users are sent to login and no request is made.
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOneKeyLogin(getActivity());
                    return;
                }
                // On success the local flag flips: "Y" or "R" becomes "N", "N" becomes "Y", and
                // any other value is left unchanged.
                followPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            hideLoading();
                        if("Y".equals(userInfo.getFollowFlag())||"R".equals(userInfo.getFollowFlag())){
                            userInfo= UserData.ReviewItem.newBuilder(userInfo).setFollowFlag("N").build();
                        }else if("N".equals(userInfo.getFollowFlag())){
                            userInfo= UserData.ReviewItem.newBuilder(userInfo).setFollowFlag("Y").build();
                        }
                        // The strip is shown only when the flipped flag is "Y", so unfollowing
                        // hides it again.
                        if(userInfo.getFollowFlag().equals("Y")){
                            linear_recycle.setVisibility(View.VISIBLE);
                        }else {
                            linear_recycle.setVisibility(View.GONE);
                        }
                        updateFollowButtons();

                    }
                    @Override
                    public void onRequestFailed(String msg, int code) {
                            hideLoading();
                        handleError(code, msg);

                    }
                });
                // Loading is shown after attaching the callback and before the request; both
                // callback paths hide it.
                showLoading();
                // The flag sent is the one before flipping, so the request carries the current
                // relationship and the callback then applies the change locally.
                followPresenter.getFollow(userInfo.getUserDetailInfo().getUserId(),userInfo.getFollowFlag(), ProtoEnums.PageSource.HEAD);
                break;
            case R.id.attention1:
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOneKeyLogin(getActivity());
                    return;
                }
                // Same request and flag flip as the header button, but the recommendation strip is
                // left alone.
                followPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        if("Y".equals(userInfo.getFollowFlag())||"R".equals(userInfo.getFollowFlag())){
                            userInfo= UserData.ReviewItem.newBuilder(userInfo).setFollowFlag("N").build();
                        }else if("N".equals(userInfo.getFollowFlag())){
                            userInfo= UserData.ReviewItem.newBuilder(userInfo).setFollowFlag("Y").build();
                        }
                        updateFollowButtons();

                    }
                    @Override
                    public void onRequestFailed(String msg, int code) {
                        hideLoading();
                        handleError(code, msg);

                    }
                });
                showLoading();
                followPresenter.getFollow(userInfo.getUserDetailInfo().getUserId(),userInfo.getFollowFlag(), ProtoEnums.PageSource.HEAD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userPresenter.onDestory();
        followPresenter.onDestory();
        userPresenter.onDestory();
    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }
    @Override
    public boolean isToolbarCollapsed() {
        // Reports collapsed whenever the collapsing layout currently shows its scrim.
        return toolbar.isScrimsShown();
    }
    /**
     * Only "N" gets the plain follow style; "Y", "R" and any other flag all show the followed
     * label and stroke background, so both buttons always match.
     */
    public final void updateFollowButtons() {
        if ("Y".equals(userInfo.getFollowFlag())) {
            attention.setText("已关注");
            attention.setBackgroundResource(R.drawable.sel_button_stroke);
            attention1.setText("已关注");
            attention1.setBackgroundResource(R.drawable.sel_button_stroke);
        } else if ("N".equals(userInfo.getFollowFlag())) {
            attention.setText("关注");
            attention.setBackgroundResource(R.drawable.bg_add_follow);
            attention1.setText("关注");
            attention1.setBackgroundResource(R.drawable.bg_add_follow);
        } else {
            attention.setText("已关注");
            attention.setBackgroundResource(R.drawable.sel_button_stroke);
            attention1.setText("已关注");
            attention1.setBackgroundResource(R.drawable.sel_button_stroke);
        }
    }
    /**
     * Requires userInfo to be set; showDetail calls it right after assigning the new profile.
     */
    public final void bindUserInfo() {
        String profilePic = userInfo.getUserDetailInfo().getHeadPic();
        String bgPic= userInfo.getUserDetailInfo().getBgPic();
        Glide.with(this).load(profilePic).apply(AppNavigator.circleHeadOptions).into(user_img);
        // The same avatar URL fills both the header image and the small image in the collapsed
        // title.
        Glide.with(getActivity()).load(profilePic).apply(AppNavigator.circleHeadOptions).into(ivTitleHead);
        Glide.with(this).load(bgPic).into(ivBg);
        user_name.setText("" + (userInfo.getUserDetailInfo().getUserName()));
        // An empty city hides the address label, but its text is still set below.
        if (TextUtils.isEmpty(userInfo.getUserDetailInfo().getCity())){
            label_address.setVisibility(View.GONE);
        }
        label_address.setText("" + (userInfo.getUserDetailInfo().getCity()));
        // Concatenating with "" turns the numeric counts into text for setText.
        like_numbers.setText("" + userInfo.getUserDetailInfo().getCollCount());
        fan_numbers.setText("" + userInfo.getUserDetailInfo().getFansCount());
        focus_numbers.setText("" + userInfo.getUserDetailInfo().getFollowCount());
        String sex=userInfo.getUserDetailInfo().getSex();
        // Only the exact lowercase values "male" and "female" get an icon; anything else clears
        // the icon and shows the unknown label.
        if (sex.equals("male")){
            Drawable drawable = getResources().getDrawable(R.mipmap.male_icon);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            label_age.setCompoundDrawables(drawable, null, null, null);
            label_age.setText("男");
        }else if (sex.equals("female")){
            Drawable drawable = getResources().getDrawable(R.mipmap.female_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            label_age.setCompoundDrawables(drawable, null, null, null);
            label_age.setText("女");
        }else {
            label_age.setCompoundDrawables(null, null, null, null);
            label_age.setText("未知");
        }

        // The brief is filled only when accid is non-empty; otherwise the label keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(userInfo.getAccid())) {
            user_introduction.setText(userInfo.getUserDetailInfo().getBrief());
        }
        updateFollowButtons();

    }
    public final void loadUserInfo() {
        showLoading();
        // The callback must be attached to userPresenter before otherCenter is called so the
        // response has a view to deliver to.
        ReviewDetailView userInfoCallback = new ReviewDetailView() {
            @Override
            public void showDetail(UserData.ReviewItem userInfoBean) {
                // userInfo is assigned first because bindUserInfo and the follow handlers read it.
                userInfo = userInfoBean;
                // The list is refilled in place instead of replaced, so an existing
                // recommendAdapter, which holds this same list, sees the new items when notified.
                recommendList.clear();
                recommendList.addAll(userInfoBean.getInterUserList());
                Log.d("baseUserArts", recommendList.size() + "");
                bindUserInfo();
                setupRecommendList();
                hideLoading();

            }

            @Override
            public void showFailure(String errorMsg, int errorCode) {
                // On failure the error message is toasted and then passed on to handleError.
                ToastUtils.show(errorMsg);
                handleError(errorCode, errorMsg);

            }
        };
        userPresenter.attachView(userInfoCallback);
        userPresenter.otherCenter(userId);
    }
    /**
     * Both the head image and the second follow button share one Animation instance, so they
     * always move together; the work is posted to the head image's message queue.
     */
    public final void animateTitle() {
        if (titleShown) {
            ivTitleHead.post(new Runnable() {
                @Override
                public void run() {
                    // Cancel and reset rewind the shared animation so a new scroll toggle restarts
                    // it from its first frame.
                    showAnimation.cancel();
                    showAnimation.reset();
                    showAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            ivTitleHead.setVisibility(View.VISIBLE);
                            attention1.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ivTitleHead.setVisibility(View.VISIBLE);
                            attention1.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    ivTitleHead.clearAnimation();
                    ivTitleHead.setAnimation(showAnimation);

                    attention1.clearAnimation();
                    attention1.setAnimation(showAnimation);

                    showAnimation.start();
                }
            });
        } else {
            ivTitleHead.post(new Runnable() {
                @Override
                public void run() {
                    hideAnimation.cancel();
                    hideAnimation.reset();
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Both views are made visible at the start of the hide so the
                            // slide-out is seen, and they become INVISIBLE only in onAnimationEnd.
                            ivTitleHead.setVisibility(View.VISIBLE);
                            attention1.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ivTitleHead.setVisibility(View.INVISIBLE);
                            attention1.setVisibility(View.INVISIBLE);

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    ivTitleHead.clearAnimation();
                    ivTitleHead.setAnimation(hideAnimation);
                    attention1.clearAnimation();
                    attention1.setAnimation(hideAnimation);

                    hideAnimation.start();
                }
            });
        }
    }
    /**
     * On the first call this creates the horizontal list and its click handling; on later calls it
     * only refreshes, since the adapter already holds recommendList.
     */
    public final void setupRecommendList() {
        if (recommendAdapter == null) {
            recommendAdapter = new PersonRecommendedAttentionApdter(R.layout.item_person_new_attention, recommendList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommend_rv.setLayoutManager(linearLayoutManager);
            recommend_rv.setAdapter(recommendAdapter);
            //子控件点击监听
            recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.item_attention_colse:
                        // Removes from the shared list and notifies just that position, so the
                        // remaining items animate into place.
                        recommendList.remove(position);
                        recommendAdapter.notifyItemRemoved(position);
                        break;
                    case R.id.item_attention:
                        showLoading();
                        // Restarts the follow presenter and attaches a callback built with this
                        // activity and the clicked position, then sends that item's user id and
                        // flag.
                        followPresenter.onCreate();
                        followPresenter.attachView(new OthersCenterFavoriteCallback(this,position));
                        followPresenter.getFollow(recommendAdapter.getData().get(position).getUserId(),recommendAdapter.getData().get(position).getFlag(), ProtoEnums.PageSource.MAIN);
                        break;
                    case R.id.attention:
                        // Opening another profile is skipped when ClickGuard reports a fast repeat
                        // tap.
                        if (!ClickGuard.isFastClick()) {
                            AppNavigator.startOthersCenter(recommendAdapter.getData().get(position).getUserId(),getActivity(),false);
                        }
                        break;
                    default:
                        break;
                }

            });

        } else {
            // The adapter already holds recommendList, which showDetail refilled, so a full
            // refresh is enough.
            recommendAdapter.notifyDataSetChanged();
        }
    }
}
