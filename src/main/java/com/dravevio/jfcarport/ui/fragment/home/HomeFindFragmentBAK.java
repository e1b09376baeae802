/*
 * Drives the car-rental home screen: a pull-to-refresh that reloads a banner carousel, a
 * two-column list of hot cars and a timed sale ("spike") panel, plus shortcut buttons to the other
 * rental screens. refreshData starts two chains. One runs banners, then hot cars, then a one-time
 * location lookup. The other runs spike data, then server time, then updateSpikeView. The city is
 * shared app-wide through MyApp.flavor (an id sent with the car and spike requests) and
 * MyApp.defaultCity (the name shown in tvCityChoose). A city change made by setCity is always
 * followed by refreshData so every section reloads for that city.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomeHotCarApdter;
import com.dravevio.jfcarport.apdter.banner.BannerImageAdapter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BannerInfo;
import com.dravevio.jfcarport.model.info.CarCityInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;
import com.dravevio.jfcarport.presenter.ChooseCityPresenter;
import com.dravevio.jfcarport.presenter.home.HomeBannerPresenter;
import com.dravevio.jfcarport.presenter.home.HomeSpikeDataPresenter;
import com.dravevio.jfcarport.presenter.home.HotCarPresenter;
import com.dravevio.jfcarport.presenter.home.SpikeServerTimePresenter;
import com.dravevio.jfcarport.ui.activity.car.ActivityChooseCity;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessCarListActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.NewCarActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.SecondHandCarActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingCarActivity;
import com.dravevio.jfcarport.ui.activity.home.DailySpikeActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.activity.user.ActivityFreeDeposit;
import com.dravevio.jfcarport.widget.MarginDecorationextends;
import com.dravevio.jfcarport.widget.SnapUpCountDownTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import com.youth.banner.listener.OnBannerListener;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.DateDiff;
import app.util2.LocationHelper;
import app.ui.style.CarCityCallback;
import app.list.view.BannerView;
import app.list.view.CarView;
import app.list.view.SpikeView;
import app.pay.view.StringResultView;
import app.user.LoginUserBean;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFindFragmentBAK extends MyLazyFragment<MainActivity> {
    /**
     * Stays 0 until updateSpikeView has run, and is passed unchanged to DailySpikeActivity on the
     * spike tap.
     */
    public int spikeState;                 //秒杀状态：1-距开始，2-进行中
    /**
     * 秒杀类型：1-有秒杀车辆（jfCar不为空），2-无秒杀车辆
     */
    public int spikeMode;                      //秒杀类型
    /**
     * Server clock string used as "now" for every spike time comparison; it is set just before
     * updateSpikeView runs, so the panel never compares against the device clock.
     */
    public String serverTime;
    @BindView(R.id.home_banner)
    public Banner mBanner;                                // 轮播
    @BindView(R.id.home_find_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;        //下拉刷新
    @BindView(R.id.snapUpCountDownTimerView)
    public SnapUpCountDownTimerView rushBuyCountDownTimerView;
    @BindView(R.id.activity_car_img)
    public AppCompatImageView activityCarImg;
    @BindView(R.id.is_no_spike)
    public AppCompatTextView isNoSpike;
    @BindView(R.id.home_models_rv)
    public RecyclerView homeModelsRv;                      //推荐车型
    @BindView(R.id.tv_city_choose)
    public TextView tvCityChoose;
    public HomeHotCarApdter hotCarAdapter;
    public HomeSpikeData spikeData;                 //秒杀数据
    public HomeBannerPresenter bannerPresenter = new HomeBannerPresenter(getActivity());// Banner数据
    public HotCarPresenter hotCarPresenter = new HotCarPresenter(getActivity());
    public SpikeServerTimePresenter serverTimePresenter = new SpikeServerTimePresenter(getActivity());
    public HomeSpikeDataPresenter spikeDataPresenter = new HomeSpikeDataPresenter(getActivity());
    public List<CarInfo> carList = new ArrayList<>();                                  //热门车型
    public List<BannerInfo> bannerList = new ArrayList<>(); //轮播图数据
    /**
     * Cleared before locateCity is called, so the refreshData triggered by a matched city does not
     * start a second location lookup.
     */
    public boolean firstLoad = true;   //仅首次加载车型后定位一次
    public ChooseCityPresenter cityPresenter = new ChooseCityPresenter();

    /**
     * Returns the opposite of whatever the superclass reports.
     */
    @Override
    public boolean isFeatureEnabled() {
        return !super.isFeatureEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find_bak;
    }

    /**
     * Every branch is wrapped in ClickGuard.isFastClick so a quick double tap opens at most one
     * screen.
     */
    @OnClick({R.id.wedding_car, R.id.click_spike, R.id.new_car, R.id.home_sesame_credit,
            R.id.second_hand_car, R.id.self_driving, R.id.tv_city_choose, R.id.business_car})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.business_car: // 商务用车
                if (!ClickGuard.isFastClick()) {
                    startActivity(BusinessCarListActivity.class);
                }
                break;
            case R.id.wedding_car: // 婚庆用车
                if (!ClickGuard.isFastClick()) {
                    startActivity(WeddingCarActivity.class);
                }
                break;
            case R.id.click_spike: // 秒杀跳转
                if (!ClickGuard.isFastClick()) {
                    DailySpikeActivity.start(getActivity(), spikeState, spikeMode);
                }
                break;
            case R.id.new_car: //新车租
                if (!ClickGuard.isFastClick()) {
                    startActivity(NewCarActivity.class);
                }
                break;
            case R.id.home_sesame_credit: // 免押
                if (!ClickGuard.isFastClick()) {
                    // The free-deposit screen is only opened for a logged-in user; otherwise the
                    // one-key login flow starts instead.
                    LoginUserBean tempUser = LoginUserBean.getInstance();
                    if (!tempUser.isLogin()) {
                        AppNavigator.startOneKeyLogin(getActivity());
                    } else {
                        startActivity(ActivityFreeDeposit.class);
                    }
                }
                break;
            case R.id.second_hand_car: // 二手车租赁
                if (!ClickGuard.isFastClick()) {
                    startActivity(SecondHandCarActivity.class);
                }
                break;
            case R.id.self_driving://自驾租
                if (!ClickGuard.isFastClick()) {
                    ActivitySelfDriving.start(getActivity(),"","");
                }
                break;
            case R.id.tv_city_choose://城市选择
                if (!ClickGuard.isFastClick()) {
                    startActivity(ActivityChooseCity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Each presenter is released here, because the load methods attach a new view on every
        // refresh and would otherwise outlive the fragment.
        super.onDestroy();
        bannerPresenter.onDestory();
        spikeDataPresenter.onDestory();
        hotCarPresenter.onDestory();
        serverTimePresenter.onDestory();
        cityPresenter.onDestory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the app-wide city name differs from the label and the label is not
        // empty; setCity is called with the current MyApp values just to resync the label before
        // refreshing.
        if (!MyApp.getInstance().defaultCity.equals(tvCityChoose.getText().toString()) &&
                !TextUtils.isEmpty(tvCityChoose.getText().toString())) {
            setCity(MyApp.getInstance().flavor,MyApp.getInstance().defaultCity);
            refreshData();
        }
    }

    @Override
    public void initView() {
        //商品recyclerView布局
        homeModelsRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Spacing of 20 is applied around each grid cell by the decoration; the grid has two
        // columns.
        MarginDecorationextends marginDecoration = new MarginDecorationextends(20);
        //添加间距装饰
        homeModelsRv.addItemDecoration(marginDecoration);
    }

    @Override
    public void initData() {
        // Only pull-down refresh is used; the hot car list is fetched in one request with no
        // paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        hotCarAdapter = new HomeHotCarApdter(R.layout.item_home_recommended_models, carList);
        homeModelsRv.setAdapter(hotCarAdapter);
        hotCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickGuard.isFastClick()) {
                    // Positions map straight into carList because the adapter was built on this
                    // same list object, which is only ever cleared and refilled in place.
                    VehicleDetailsActivity.start(getActivity(), carList.get(position).id, 1);
                }
            }
        });
        // Fires the refresh listener once, which is what performs the first load of every section.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 加载秒杀计划数据
     */
    public final void loadSpikeData() {
        // The presenter is re-created and a new view attached on each call, so every refresh runs
        // with a fresh callback.
        spikeDataPresenter.onCreate();
        spikeDataPresenter.attachView(new SpikeView() {
            @Override
            public void onSuccess(DataInfo<HomeSpikeData> dataInfo) {
                if (dataInfo.success()) {
                    spikeData = dataInfo.data();
                    // Server time is fetched only after spike data arrives, so updateSpikeView
                    // always has both values; a failed spike request leaves the panel as it was.
                    loadServerTime();       //加载服务器时间
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
        spikeDataPresenter.getHomeSpikeData(MyApp.getInstance().flavor);
    }

    /**
     * 加载热门车型数据
     */
    public final void loadHotCars() {
        hotCarPresenter.onCreate();
        hotCarPresenter.attachView(new CarView() {
            @Override
            public void onSuccess(DataInfo<List<CarInfo>> info) {
                // The refresh spinner is stopped on success, failure and transport error alike.
                mSmartRefreshLayout.finishRefresh();
                if (info.success()) {
                    // Refilled in place rather than replaced, so the adapter and the item click
                    // handler keep pointing at the same list.
                    carList.clear();
                    carList.addAll(info.data());
                    hotCarAdapter.notifyDataSetChanged();
                    //首次加载后定位城市
                    if (firstLoad) {
                        // Set before locating so that the refresh caused by a city match does not
                        // loop back into another lookup.
                        firstLoad = false;
                        //定位
                        locateCity();
                    }
                } else {
                    HomeFindFragmentBAK.this.showError(info.code(), info.msg());
                }
            }

            @Override
            public void onError(String msg) {
                mSmartRefreshLayout.finishRefresh();
                // Transport failures are reported with the fixed code 1996, the same code used by
                // the other error callbacks here.
                HomeFindFragmentBAK.this.showError(1996, msg);
            }
        });
        hotCarPresenter.getHotCars(MyApp.getInstance().flavor);
    }

    /**
     * 加载首页Banner数据
     */
    public final void loadBanners() {
        bannerPresenter.onCreate();
        bannerPresenter.attachView(new BannerView() {
            @Override
            public void onSuccess(DataInfo<List<BannerInfo>> info) {
                // The spinner is stopped as soon as banners return, even though hot cars are still
                // loading.
                mSmartRefreshLayout.finishRefresh();
                if (info.success()) {
                    // Appends, relying on refreshData having cleared the list; without that clear
                    // each refresh would duplicate the slides.
                    bannerList.addAll(info.data());
                    mBanner.setAdapter(new BannerImageAdapter(bannerList, getActivity()));
                    mBanner.setIndicator(new RectangleIndicator(getActivity()));
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            //Banner跳转链接
                            if (!ClickGuard.isFastClick()) {
                                // Both the index bound and a non-empty jumpUrl are checked, so a
                                // slide with no link does nothing when tapped.
                                if (position < bannerList.size() && !TextUtils.isEmpty(bannerList.get(position).jumpUrl)) {
                                    AppNavigator.startWebView(bannerList.get(position).jumpUrl,
                                            getActivity(),false);
                                }
                            }
                        }
                    });
                    // Indicator bars are 12dp wide with 4dp gaps and radius 0, giving
                    // square-cornered rectangles.
                    mBanner.setIndicatorNormalWidth(com.youth.banner.util.BannerUtils.dp2px(12.0F));
                    mBanner.setIndicatorSpace(com.youth.banner.util.BannerUtils.dp2px(4.0F));
                    mBanner.setIndicatorRadius(0);
                    // Hot cars are requested only after a successful banner load, so a banner
                    // failure also skips the hot car list for that refresh.
                    loadHotCars();
                } else {
                    HomeFindFragmentBAK.this.showError(info.code(), info.msg());
                }
            }
            @Override
            public void onError(String msg) {
                mSmartRefreshLayout.finishRefresh();
                HomeFindFragmentBAK.this.showError(1996, msg);
            }
        });
        bannerPresenter.getHomeBanner();
    }

    /**
     * 刷新首页数据
     */
    public final void refreshData() {
        // Both lists are emptied first because loadBanners appends; the banner and spike chains
        // then run independently.
        carList.clear();
        bannerList.clear();
        loadBanners();
        loadSpikeData();
    }

    //定位权限
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    //定位权限请求码
    public int locationRequestCode = 10001;
    /**
     * 定位城市
     */
    public final void locateCity() {
        // Without location permission the request is shown and the method returns; this call does
        // not locate afterwards, and since firstLoad is already false later refreshes won't retry.
        if (!EasyPermissions.hasPermissions(getActivity(), locationPermissions)) {
            EasyPermissions.requestPermissions(this, "需要定位权限", locationRequestCode, locationPermissions);
            return;
        }
        LocationHelper.getInstance().requestLocation(location -> {
            // A missing location or blank city name leaves the current city unchanged.
            if (location == null || TextUtils.isEmpty(location.getCity())) {
                return;
            }
            matchCity(location.getCity());
        });
    }

    /**
     * 更新秒杀View
     */
    public final void updateSpikeView() {
        // Two layouts are handled. With jfCar present, the panel shows its image and counts to the
        // start, or while running to the end, and spikeMode becomes 1. Without jfCar, it counts to
        // the start, or while running to nextBeginTime, and spikeMode becomes 2.
        if (spikeData != null) {
            if (spikeData.jfCar != null) {
                String indexImg = spikeData.jfCar.indexImg;
                if (!TextUtils.isEmpty(spikeData.jfCar.indexImg)) {
                    // The view tag remembers the last loaded URL so repeated refreshes skip
                    // reloading an unchanged image through Glide.
                    Object temp = activityCarImg.getTag();
                    if (temp != null) {
                        if (!temp.toString().equals(indexImg)) {
                            Glide.with(getActivity()).load(indexImg).dontAnimate()
                                    .fitCenter()
                                    .into(activityCarImg);
                            activityCarImg.setTag(indexImg);
                        }
                    } else {
                        Glide.with(getActivity()).load(indexImg).dontAnimate()
                                .fitCenter()
                                .into(activityCarImg);
                        activityCarImg.setTag(indexImg);
                    }

                }
                // Index 0 is treated as whole days and 1 to 3 as hours, minutes and seconds,
                // judging by how they are passed to setTime below.
                long[] beginTimeDHMS = DateDiff.splitDuration(serverTime, spikeData.beginTime);
                int stateBHD = DateDiff.compareTimes(serverTime, spikeData.beginTime);        //1已过该时间 3未到该时间
                // Per the codes used here, 1 means the begin time has passed (sale started) and 3
                // means it is still ahead.
                if (stateBHD == 1) {
                    long[] endTimeDHMS = DateDiff.splitDuration(serverTime, spikeData.endTime);
                    int stateEHD = DateDiff.compareTimes(serverTime, spikeData.endTime);        //1已过该时间 3未到该时间
                    if (stateEHD == 1) {
                        // Once the end time has also passed, the timer is zeroed and the label
                        // goes back to the pre-sale text with spikeState 1.
                        rushBuyCountDownTimerView.setTime(0, 0, 0, 2);
                        spikeState = 1;
                        isNoSpike.setText("距秒杀");
                    } else if (stateEHD == 2) {
                    } else if (stateEHD == 3) {
                        // While running, the countdown is to the end time with last argument 2; at
                        // the start the last argument is 1.
                        rushBuyCountDownTimerView.setTime((int) endTimeDHMS[1], (int) endTimeDHMS[2], (int) endTimeDHMS[3], 2);
                        rushBuyCountDownTimerView.startTimer();
                        isNoSpike.setText("进行中");
                        spikeState = 2;
                    }

                } else if (stateBHD == 2) {
                } else if (stateBHD == 3) {
                    // Days are folded into hours; for a split of {1, 3, 15, 40} the timer is set
                    // to 27 h 15 m 40 s.
                    rushBuyCountDownTimerView.setTime((int) beginTimeDHMS[1] + 24 * (int) beginTimeDHMS[0], (int) beginTimeDHMS[2], (int) beginTimeDHMS[3], 1);
                    rushBuyCountDownTimerView.startTimer();
                    isNoSpike.setText("距秒杀");
                    spikeState = 1;
                }
                spikeMode = 1;
            } else {
                // Same checks as the jfCar case, but with no car image and a different target once
                // the sale is running.
                long[] beginTimeDHMS = DateDiff.splitDuration(serverTime, spikeData.beginTime);
                int d_h = 24 * (int) beginTimeDHMS[0];
                int stateBHD = DateDiff.compareTimes(serverTime, spikeData.beginTime);
                if (stateBHD == 1) {
                    long[] endTimeDHMS = DateDiff.splitDuration(serverTime, spikeData.endTime);
                    int stateEHD = DateDiff.compareTimes(serverTime, spikeData.endTime);
                    long atEndendTimeDHMS = endTimeDHMS[0];

                    // Next begin time is split up front because, during a running sale without a
                    // car, the panel counts toward the next sale rather than the current end.
                    long[] nextBeginTimeDHMS = DateDiff.splitDuration(serverTime, spikeData.nextBeginTime);

                    int atEndBeginTimeDHMS_D_H = 24 * (int) nextBeginTimeDHMS[0];
                    if (stateEHD == 1) {
                        rushBuyCountDownTimerView.setTime(0, 0, 0, 2);
                        spikeState = 1;
                        isNoSpike.setText("距秒杀");
                    } else if (stateEHD == 2) {
                    } else if (stateEHD == 3) {
                        // For a split of {0, 5, 2, 9} toward nextBeginTime the timer shows 5 h 2 m
                        // 9 s, with spikeState 1 and the pre-sale label.
                        rushBuyCountDownTimerView.setTime((int) nextBeginTimeDHMS[1] + atEndBeginTimeDHMS_D_H,
                                (int) nextBeginTimeDHMS[2], (int) nextBeginTimeDHMS[3], 1);
                        rushBuyCountDownTimerView.startTimer();
                        isNoSpike.setText("距秒杀");
                        spikeState = 1;
                    }

                } else if (stateBHD == 2) {
                } else if (stateBHD == 3) {
                    // The d_h term is the day count times 24, the same folding as the jfCar
                    // branch.
                    rushBuyCountDownTimerView.setTime((int) beginTimeDHMS[1] + d_h, (int) beginTimeDHMS[2], (int) beginTimeDHMS[3], 1);
                    rushBuyCountDownTimerView.startTimer();
                    isNoSpike.setText("距秒杀");
                    spikeState = 1;
                }
                spikeMode = 2;
            }
        }
    }

    /**
     * 加载服务器当前时间
     */
    public final void loadServerTime() {
        serverTimePresenter.onCreate();
        serverTimePresenter.attachView(new StringResultView() {
            @Override
            public void onSuccess(DataInfo<String> dataInfo) {
                if (dataInfo.success()) {
                    // Stored before updateSpikeView so the comparisons use this fresh value.
                    serverTime = dataInfo.data();
                    updateSpikeView();
                } else {
                    HomeFindFragmentBAK.this.showError(dataInfo.code(), dataInfo.msg());
                }
            }

            @Override
            public void onError(String msg) {
                HomeFindFragmentBAK.this.showError(1996, msg);
            }
        });
        serverTimePresenter.getSpikeServerTime();
    }

    /**
     * 调整当前城市
     * @param flavor 城市id
     * @param city 城市名
     */
    public final void setCity(int flavor,String city) {
        // Sets the id used by all later car and spike requests and the name compared in onResume;
        // callers run refreshData afterwards.
        MyApp.getInstance().flavor = flavor;
        MyApp.getInstance().defaultCity = city;
        tvCityChoose.setText(MyApp.getInstance().defaultCity);
    }

    /**
     * 根据城市名调整当前城市
     * @param city 城市名
     */
    public final void matchCity(String city) {
        cityPresenter.attachView(new CarCityCallback() {
            @Override
            public void onCarCitiesLoaded(List<CarCityInfo> carCityInfo) {
                for (CarCityInfo cityInfo : carCityInfo) {
                    // Matches when the located name contains the list name, so a located "Hangzhou
                    // City" picks the entry "Hangzhou". An entry equal to the current city is
                    // skipped so no needless refresh runs, and only the first other match is
                    // applied.
                    if (city.indexOf(cityInfo.cityName) != -1 &&
                            !cityInfo.cityName.equals(MyApp.getInstance().defaultCity)) {
                        // Switching the city here also updates the label, so the next onResume
                        // sees them equal and does not refresh again.
                        setCity(cityInfo.id, cityInfo.cityName);
                        refreshData();
                        break;
                    }
                }
            }
            @Override
            public void onError(String msg) {
               HomeFindFragmentBAK.this.showError(1996, msg);
            }
        });
        cityPresenter.getData();
    }

}
