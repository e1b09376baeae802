/*
 * Home "find car" tab that shows a pickup address, a rental time window, a banner and
 * server-defined car sections, and reloads them on pull-to-refresh. Setup in initView shows the
 * default address and times, then starts a refresh whose listener calls loadData, which fires the
 * banner and car-module requests through their presenters. The first banner success starts a
 * one-time city lookup: location permission, LocationHelper, then a match against the server city
 * list, which saves the city in MyApp and reloads. EventBus delivers address changes and picked
 * times, and the find-car button copies the times and address into MyApp fields before opening the
 * self-driving screen.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.banner.BannerImageAdapter;
import com.dravevio.jfcarport.apdter.homecar.BannerAdapter1;
import com.dravevio.jfcarport.apdter.homecar.BannerAdapter2;
import com.dravevio.jfcarport.apdter.homecar.BannerAdapter4;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventAddress;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.homecar.ModuleEntity;
import com.dravevio.jfcarport.model.info.BannerInfo;
import com.dravevio.jfcarport.model.info.CarCityInfo;
import com.dravevio.jfcarport.model.info.RequestCodeInfo;
import com.dravevio.jfcarport.presenter.ChooseCityPresenter;
import com.dravevio.jfcarport.presenter.home.HomeBannerPresenter;
import com.dravevio.jfcarport.presenter.home.HomeCarPresenter;
import com.dravevio.jfcarport.presenter.home.HomeCarView;
import com.dravevio.jfcarport.ui.activity.car.ActivityChooseCity;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessCarListActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.NewCarActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.SecondHandCarActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingCarActivity;
import com.dravevio.jfcarport.ui.activity.map.LocationActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.activity.user.ActivityFreeDeposit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.zhpan.bannerview.BannerViewPager;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.core.common.util.glide.RoundedCornersTransform;
import app.util2.ClickGuard;
import app.util2.DateUtils;
import app.util2.LocationHelper;
import app.ui.style.CarCityCallback;
import app.list.view.BannerView;
import app.car.popup.TimePickerPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页-找车
 */
public class HomeFindFragment extends MyLazyFragment<MainActivity> {

    @BindView(R.id.Linear_choose_bg)
    public LinearLayout Linear_choose_bg;
    @BindView(R.id.home_banner)
    public Banner mBanner;
    @BindView(R.id.linear_root)
    public LinearLayout linearRoot;
    @BindView(R.id.tv_city_choose)
    public TextView tvCityChoose;
    @BindView(R.id.tv_choose_address)
    public TextView tv_choose_address;
    @BindView(R.id.home_find_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    /**
     * Created with the field, then reused by every loadBanner call, which calls onCreate and
     * attaches a new view callback each time; it is released in onDestroy.
     */
    public HomeBannerPresenter bannerPresenter = new HomeBannerPresenter(getActivity());
    /**
     * Shared by the banner adapter and click listener; loadData clears it so each banner success
     * appends to an empty list instead of piling up duplicates.
     */
    public List<BannerInfo> banners = new ArrayList<BannerInfo>();
    /**
     * Lets locateCity run only after the first banner success for this fragment instance, so
     * reloads triggered by a city change do not locate again.
     */
    public boolean firstLoad = true;
    public HomeCarPresenter carPresenter = new HomeCarPresenter(getActivity());

    public String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Passed to EasyPermissions when asking and compared in onRequestPermissionsResult to
     * recognise the location request's answer.
     */
    public int locationRequestCode = 10001;
    public ChooseCityPresenter cityPresenter = new ChooseCityPresenter();
    /**
     * Shown until an EventAddress replaces it; the city and coordinates below are sent as extras
     * when the address picker opens.
     */
    public String address = "示例市示例区示例路1号";
    public String city = "上海";
    public String longitude = "121.3633416900";
    public String latitude = "31.2342323800";
    /**
     * Replaced by a new popup on every tap of a time row, and dismissed by getEventBus once a time
     * pair arrives.
     */
    public TimePickerPopup timePicker;
    /**
     * Both strings stay null until initDefaultTime fills them in "yyyy-MM-dd HH:mm:ss" form, or an
     * OrderDetailsTime event overwrites them.
     */
    public String startTime;
    public String endTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find;
    }

    /**
     * Order matters: the address and time labels are filled before the refresh starts, and
     * autoRefresh then calls the listener below, which runs the first loadData.
     */
    @Override
    public void initView() {
        setAddress(null);
        initDefaultTime();
        // Load-more is turned off because the page only refreshes as a whole.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Each entry opens its screen only when ClickGuard does not report a fast repeat click, so
     * double taps do not launch two screens.
     */
    @OnClick({R.id.self_driving, R.id.business_car, R.id.second_hand_car, R.id.new_car, R.id.wedding_car, R.id.tv_city_choose})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.self_driving://自驾
                if (!ClickGuard.isFastClick()) {
                    ActivitySelfDriving.start(getActivity(), "", "");
                }
                break;
            case R.id.business_car://商务租车
                if (!ClickGuard.isFastClick()) {
                    startActivity(BusinessCarListActivity.class);
                }
                break;
            case R.id.second_hand_car://二手车
                if (!ClickGuard.isFastClick()) {
                    startActivity(SecondHandCarActivity.class);
                }
                break;
            case R.id.new_car://新车
                if (!ClickGuard.isFastClick()) {
                    startActivity(NewCarActivity.class);
                }
                break;
            case R.id.wedding_car://婚庆用车
                if (!ClickGuard.isFastClick()) {
                    startActivity(WeddingCarActivity.class);
                }
                break;
            case R.id.tv_city_choose://选择城市
                if (!ClickGuard.isFastClick()) {
                    startActivity(ActivityChooseCity.class);
                }
                break;
        }
    }

    /**
     * Receives every String posted on the bus and handles only those whose first ";"-separated
     * field is "OrderDetailsTime"; such a message must carry at least three fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String s) {
        System.out.println(s);
        if (!TextUtils.isEmpty(s)) {
            String[] split = s.split(";");
            // E.g. "OrderDetailsTime;A;B" sets startTime to A and endTime to B; since startTime is
            // now non-null, initDefaultTime only refreshes the two labels.
            if (split[0].equals("OrderDetailsTime")) {
                startTime = split[1];
                endTime = split[2];
                initDefaultTime();
                timePicker.dismiss();
            }
        }
    }

    /**
     * 注册 EventBus
     */
    @Override
    public void registerBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    @Override
    public boolean isLazyLoadPending() {
        return !super.isLazyLoadPending();
    }

    /**
     * Releases all three presenters when the fragment itself is destroyed, not merely its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerPresenter.onDestory();
        cityPresenter.onDestory();
        carPresenter.onDestory();
    }

    /**
     * Unregisters with the view's teardown, so no bus event reaches the view fields after they are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the app-wide city no longer matches the label, the label is resynced and the data
        // reloaded. The current flavor is kept as the id. No city yet (located or chosen) skips this.
        if (!MyApp.getInstance().defaultCity.equals(tvCityChoose.getText().toString()) && !TextUtils.isEmpty(MyApp.getInstance().defaultCity)) {
            saveCity(MyApp.getInstance().flavor, MyApp.getInstance().defaultCity);
            loadData();
        }

    }


    /**
     * Both requests run independently; only the banner callbacks end the refresh animation, so a
     * slow module response does not hold the spinner.
     */
    public final void loadData() {
        banners.clear();
        loadBanner();
        loadCarModules();
    }

    /**
     * A new BannerView is attached before each request, so the latest load's callback handles the
     * response.
     */
    public final void loadBanner() {
        bannerPresenter.onCreate();
        bannerPresenter.attachView(new BannerView() {
            @Override
            public void onError(String errorMsg) {
                // Called on both paths so the pull-to-refresh indicator always stops, even on
                // error.
                mSmartRefreshLayout.finishRefresh();
                showError(1996, errorMsg);
            }

            @Override
            public void onSuccess(DataInfo<List<BannerInfo>> data) {
                mSmartRefreshLayout.finishRefresh();
                //定位城市
                if (firstLoad) {
                    // Cleared before locateCity so the reload that a matched city triggers cannot
                    // start a second lookup.
                    firstLoad = false;
                    locateCity();
                }

                if (data.success()) {
                    banners.addAll(data.data());
                    // The adapter is rebuilt on each success over the shared banners list.
                    mBanner.setAdapter(new BannerImageAdapter(banners, getActivity()));
                    mBanner.setIndicator(new RectangleIndicator(getActivity()));
                    mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int i) {
                            if (!ClickGuard.isFastClick()) {
                                // Index i is checked against the list size and an empty jumpUrl is
                                // skipped, so a stale position or a banner without a link does
                                // nothing.
                                if(i < banners.size() && !TextUtils.isEmpty(banners.get(i).jumpUrl)){
                                    AppNavigator.openUrl(banners.get(i).jumpUrl, getActivity(), false);
                                }
                            }
                        }
                    });
                    // Indicator bars 12dp wide with 4dp spacing and square corners.
                    mBanner.setIndicatorNormalWidth(com.youth.banner.util.BannerUtils.dp2px(12));
                    mBanner.setIndicatorSpace(com.youth.banner.util.BannerUtils.dp2px(4));
                    mBanner.setIndicatorRadius(0);
                } else {
                    showError(data.code(), data.msg());
                }
            }
        });
        bannerPresenter.getHomeBanner();
    }

    /**
     * 加载车辆模块
     */
    public final void loadCarModules() {
        // Same pattern as loadBanner: reset the presenter, attach a fresh callback, then request.
        carPresenter.onCreate();
        carPresenter.attachView(new HomeCarView() {
            @Override
            public void onError(String errorMsg) {
                showError(1996, errorMsg);
            }

            @Override
            public void onSuccess(DataInfo<List<ModuleEntity>> data) {
                if (data.success()) {
                    // Old sections are removed first so each refresh replaces the module list
                    // rather than appending to it.
                    linearRoot.removeAllViews();
                    // Consecutive actType "4" entries are grouped into one rank section; any other
                    // type flushes the pending group first, keeping server order. E.g. types
                    // 1,4,4,2,4 give module, rank of two, module, rank of one.
                    List<ModuleEntity> rankList = null;
                    for (int i = 0; i < data.data().size(); i++) {
                        if (data.data().get(i).actType.equals("4")) {
                            if (rankList == null) {
                                rankList = new ArrayList<ModuleEntity>();
                            }
                            rankList.add(data.data().get(i));
                        } else {
                            if (rankList != null && rankList.size() > 0) {
                                addHotCarRank(rankList);
                                rankList = null;
                            }
                            addModule(data.data().get(i));
                        }
                    }
                    // Flushes a rank group that runs to the end of the list, which the loop alone
                    // would drop.
                    if (rankList != null && rankList.size() > 0) {
                        addHotCarRank(rankList);
                    }
                }
            }
        });
        carPresenter.carMainPage();
    }

    /**
     * 设置当前地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddress(EventAddress eventAddress) {
        if (eventAddress != null) {
            address = eventAddress.address;
        }
        tv_choose_address.setText(address + "");
    }

    /**
     * @功能描述 定位当前城市
     */
    public final void locateCity() {
        // Without location permission, permission is requested and the lookup stops here. On its
        // grant, onRequestPermissionsResult runs it again; a refusal leaves the city to be chosen.
        if (!EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            EasyPermissions.requestPermissions(this, "需要定位权限", locationRequestCode, locationPermissions);
            return;
        }
        // The callback acts only when a city name is present; a null location or an empty city
        // leaves the current city unchanged.
        LocationHelper.getInstance().requestLocation((BDLocation location) -> {
            if (location != null && !TextUtils.isEmpty(location.getCity())) {
                matchCity(location.getCity());
            }
        });
    }

    /**
     * Permissions are checked again instead of reading grantResults; a refusal ends here with no
     * retry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == locationRequestCode && EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            locateCity();
        }
    }

    /**
     * The parameter hides the city field, so matching never changes the field sent to the address
     * picker.
     */
    public final void matchCity(String city) {
        cityPresenter.attachView(new CarCityCallback() {
            @Override
            public void onError(String errorMsg) {
                showError(1996, errorMsg);
            }

            @Override
            public void onCarCitiesLoaded(List<CarCityInfo> carCities) {
                //更换城市
                for (CarCityInfo carCityInfo : carCities) {
                    // Matches by substring, e.g. a located "上海市" contains the listed "上海"; cities
                    // whose names are not contained are skipped.
                    if (city.indexOf(carCityInfo.cityName) == -1) {
                        continue;
                    }
                    // A match equal to the current default does not stop the loop, so a later
                    // listed city that also matches can still be chosen; if none differs, nothing
                    // is saved or reloaded.
                    if (!carCityInfo.cityName.equals(MyApp.getInstance().defaultCity)) {
                        saveCity(carCityInfo.id, carCityInfo.cityName);
                        loadData();
                        break;
                    }
                }
            }
        });
        cityPresenter.getData();
    }

    /**
     * Updating the label together with MyApp keeps onResume's comparison equal afterwards, so it
     * does not reload the same city again.
     */
    public final void saveCity(int id, String city) {
        MyApp.getInstance().flavor = id;
        MyApp.getInstance().defaultCity = city;
        tvCityChoose.setText(MyApp.getInstance().defaultCity);
    }

    /**
     * The top-left entry and the find-car button open the same screen; they differ only in the
     * MyApp values set first.
     */
    @OnClick({R.id.linear_top_left,
            R.id.linear_top_right,
            R.id.linear_choose_address,
            R.id.tv_findcar,
            R.id.linear_start_time,
            R.id.linear_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_top_left:
                // Set before the fast-click check, so even an ignored repeat tap resets it.
                MyApp.getInstance().pushRetryCount = 0;
                if (!ClickGuard.isFastClick()) {
                    ActivitySelfDriving.start(getActivity(), "", "");
                }
                break;
            case R.id.linear_top_right:
                // The deposit screen needs a signed-in user; otherwise one-key login starts
                // instead.
                if (LoginUserBean.getInstance().isLogin()) {
                    startActivity(ActivityFreeDeposit.class);
                } else {
                    AppNavigator.startOneKeyLogin(getActivity());
                }
                break;
            case R.id.linear_choose_address:
                //选择地址
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("city_lat", latitude);
                intent.putExtra("city_lng", longitude);
                intent.putExtra("city", city);
                // The picker opens for a result under GO_FOR_BAIDU_MAP, with the current
                // coordinates and city as its starting point.
                startActivityForResult(intent, RequestCodeInfo.GO_FOR_BAIDU_MAP);
                break;
            case R.id.tv_findcar:
                // The current start time, end time and address are copied into MyApp fields for
                // the screen opened next.
                MyApp.getInstance().pushRetryCount = 1;
                MyApp.getInstance().cachedToken = startTime;
                MyApp.getInstance().secondaryLicense = endTime;
                MyApp.getInstance().tertiaryLicense = address;
                if (!ClickGuard.isFastClick()) {
                    ActivitySelfDriving.start(getActivity(), "", "");
                }
                break;
            case R.id.linear_start_time:
            // Both time rows open the same popup; the chosen pair comes back through the
            // OrderDetailsTime event in getEventBus.
            case R.id.linear_end_time:
                showTimePicker(view);
                break;
        }
    }

    /**
     * Maps actType "1", "2" and "3" to three section layouts; any other value, "4" included,
     * leaves index at -1 and adds nothing.
     */
    public final void addModule(ModuleEntity moduleEntity) {

        int index = -1;
        switch (moduleEntity.actType) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
        }

        switch (index) {
            case 0: {
                View view = getLayoutInflater().inflate(R.layout.new_banner_wrap_type1, linearRoot, false);
                ((TextView) view.findViewById(R.id.title_left)).setText("" + moduleEntity.actTitle);
                BannerViewPager bannerViewPager = view.findViewById(R.id.banner_view);
                // The pager shows one car per page without looping or autoplay, and the right
                // title shows position as "current/total".
                bannerViewPager
                        .a(getLifecycle())
                        .setAdapter(new BannerAdapter1())
                        .setCanLoop(false)
                        .setAutoPlay(false)
                        .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                        .setRevealWidth(0, getResources().getDimensionPixelOffset(R.dimen.dp_10))
                        .setIndicatorVisibility(View.GONE)
                        .a(getLifecycle())
                        .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                // Position is zero-based, so the third of five pages reads "3/5".
                                String content = ((position + 1) + "/" + bannerViewPager.getAdapter().getItemCount());
                                ((TextView) view.findViewById(R.id.title_right)).setText(content);
                            }
                        })
                        .create(moduleEntity.carList);

                linearRoot.addView(view);
            }
            break;
            case 1: {
                // 每页最多 3 辆车
                List<Object> lists = new ArrayList<Object>();
                List<Object> carList = null;
                for (int i = 0; i < moduleEntity.carList.size(); i++) {
                    if (carList == null) {
                        carList = new ArrayList<Object>();
                    }
                    carList.add(moduleEntity.carList.get(i));
                    if (carList.size() == 3) {
                        lists.add(carList);
                        carList = null;
                    }
                }
                if (carList != null && carList.size() > 0) {
                    lists.add(carList);
                }

                View view = getLayoutInflater().inflate(R.layout.new_banner_wrap_type2, linearRoot, false);
                ((TextView) view.findViewById(R.id.title_left)).setText("" + moduleEntity.actTitle);
                BannerViewPager bannerViewPager = view.findViewById(R.id.banner_view);
                bannerViewPager
                        .a(getLifecycle())
                        .setAdapter(new BannerAdapter2())
                        .setCanLoop(false)
                        .setAutoPlay(false)
                        .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                        .setRevealWidth(0, getResources().getDimensionPixelOffset(R.dimen.dp_10))
                        .setIndicatorVisibility(View.GONE)
                        .a(getLifecycle())
                        .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                String content = ((position + 1) + "/" + bannerViewPager.getAdapter().getItemCount());
                                ((TextView) view.findViewById(R.id.title_right)).setText(content);
                            }
                        })
                        .create(lists);

                linearRoot.addView(view);
            }
            break;
            case 2: {
                View view = getLayoutInflater().inflate(R.layout.new_banner_wrap_type3, linearRoot, false);
                ((TextView) view.findViewById(R.id.title_left)).setText("" + moduleEntity.actTitle);
                LinearLayout bannerView = view.findViewById(R.id.banner_view);
                // Builds a static row of car cards instead of a pager; the first card hides its
                // left padding so the row starts without a leading gap.
                for (int i = 0; i < moduleEntity.carList.size(); i++) {
                    View itemview = getLayoutInflater().inflate(R.layout.new_banner_type3, bannerView, false);
                    if (i == 0) {
                        itemview.findViewById(R.id.padding_left).setVisibility(View.GONE);
                    } else {
                        itemview.findViewById(R.id.padding_left).setVisibility(View.VISIBLE);
                    }
                    // Only the two top corners are rounded, by 4dp.
                    RoundedCornersTransform transform = new RoundedCornersTransform(getActivity(), DisplayUtil.dpToPx(4));
                    transform.setRoundedCorners(true, true, false, false);
                    Glide.with(getActivity())
                            .load(moduleEntity.carList.get(i).carThumbPic)
                            .apply(AppNavigator.homeOptions)
                            .transform(transform)
                            .into(((ImageView) itemview.findViewById(R.id.image)));
                    ((TextView) itemview.findViewById(R.id.title)).setText(moduleEntity.carList.get(i).brand + " " + moduleEntity.carList.get(i).model);
                    ((TextView) itemview.findViewById(R.id.type)).setText("" + moduleEntity.carList.get(i).output);
                    ((TextView) itemview.findViewById(R.id.licence)).setText("" + moduleEntity.carList.get(i).plateNumber);
                    bannerView.addView(itemview);
                    // The car id rides on the view's tag and is read back as a String when the
                    // card is tapped.
                    itemview.setTag(moduleEntity.carList.get(i).id);
                    itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ClickGuard.isFastClick()) {
                                MyApp.getInstance().pushRetryCount = 0;
                                VehicleDetailsActivity.start(getActivity(), (String) itemview.getTag(), 1);
                            }
                        }
                    });
                }

                linearRoot.addView(view);
            }
            break;
        }

    }

    /**
     * Unlike the sections in addModule, the title is fixed and no page counter is attached.
     */
    public final void addHotCarRank(List<ModuleEntity> moduleList) {
        View view = getLayoutInflater().inflate(R.layout.new_banner_wrap_type4, linearRoot, false);
        ((TextView) view.findViewById(R.id.title_left)).setText("热门类型排行");
        BannerViewPager bannerViewPager = view.findViewById(R.id.banner_view);
        bannerViewPager
                .a(getLifecycle())
                .setAdapter(new BannerAdapter4())
                .setCanLoop(false)
                .setAutoPlay(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(0, getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorVisibility(View.GONE)
                .a(getLifecycle())
                .create(moduleList);

        linearRoot.addView(view);
    }

    /**
     * Fills defaults only when startTime is null; otherwise it just reformats the labels. Start is
     * the next whole hour and end is the same hour one day later.
     */
    public final void initDefaultTime() {
        if (startTime == null) {
            try {
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                // Formatting with "HH:00:00" and parsing back drops minutes and seconds, e.g.
                // 14:37 becomes 14:00, then 3600000 ms moves it to 15:00.
                date = sdf.parse(sdf.format(date));
                date = new Date(date.getTime() + 3600000);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Adding a calendar day rolls over month and year ends, so a start on the last day
                // of a month ends on the first of the next.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrow = calendar.getTime();

                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                startTime = sdf.format(date);
                endTime = sdf.format(tomorrow);
                System.out.println(startTime + "---" + endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvStartTime.setText(DateUtils.formatTime(startTime));
        tvEndTime.setText(DateUtils.formatTime(endTime));
    }

    /**
     * A new popup is created on every call, with the tapped row as its anchor.
     */
    public void showTimePicker(View view) {
        timePicker = new TimePickerPopup(getActivity(), 10);
        timePicker.show(view);
    }
}
