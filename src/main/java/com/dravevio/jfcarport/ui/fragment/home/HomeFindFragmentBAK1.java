/*
 * Shows a pull-to-refresh home screen with a city label, a row of category tiles that open
 * car-related screens, and an image banner filled by a presenter. setupRefresh starts an automatic
 * refresh. Its listener clears the banner list and asks the presenter for banners. The attached
 * callback stops the spinner and, on success, rebuilds the banner from the shared list. On resume,
 * a change in MyApp's default city is copied into the label and triggers the same reload.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.banner.BannerImageAdapter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BannerInfo;
import com.dravevio.jfcarport.presenter.ChooseCityPresenter;
import com.dravevio.jfcarport.presenter.home.HomeBannerPresenter;
import com.dravevio.jfcarport.ui.activity.car.ActivityChooseCity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessCarListActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.NewCarActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.SecondHandCarActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingCarActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import com.youth.banner.listener.OnBannerListener;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.list.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeFindFragmentBAK1 extends MyLazyFragment<MainActivity> {
    private HomeBannerPresenter bannerPresenter = new HomeBannerPresenter(getActivity());
    /**
     * Shared by the load callback and the banner click listener; it is emptied before each load,
     * so after a refresh it holds only the latest response.
     */
    private List<BannerInfo> bannerList = new ArrayList<>();


    @BindView(R.id.home_find_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_city_choose)
    TextView tvCityChoose;

    @BindView(R.id.home_banner)
    Banner mBanner;


    /**
     * Each case first asks ClickGuard and drops the tap when it reports a fast click, so repeated
     * taps don't stack several copies of the same screen.
     */
    @OnClick({
            R.id.tv_city_choose,
            R.id.self_driving,
            R.id.wedding_car,
            R.id.business_car,
            R.id.new_car,
            R.id.second_hand_car
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.wedding_car:
                if (ClickGuard.isFastClick()) return;
                startActivity(WeddingCarActivity.class);
                break;
            case R.id.tv_city_choose:
                if (ClickGuard.isFastClick()) return;
                startActivity(ActivityChooseCity.class);
                break;
            case R.id.second_hand_car:
                if (ClickGuard.isFastClick()) return;
                startActivity(SecondHandCarActivity.class);
                break;
            case R.id.new_car:
                if (ClickGuard.isFastClick()) return;
                startActivity(NewCarActivity.class);
                break;
            case R.id.self_driving:
                if (ClickGuard.isFastClick()) return;
                // Self-driving goes through that activity's own static start helper with the
                // hosting activity, not through startActivity like the other tiles.
                ActivitySelfDriving.start(getActivity(),"","");
                break;
            case R.id.business_car:
                if (ClickGuard.isFastClick()) return;
                startActivity(BusinessCarListActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find_bak;
    }

    @Override
    public void onLazyInit() {
    }

    @Override
    protected void setupRefresh() {
        // Only pull-down refresh is wired; load-more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                clearAndLoadBanners();
            }
        });
        // autoRefresh fires the listener above, so the first banner load happens here without a
        // separate call.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean isLazyLoadBlocked() {
        // Inverts the superclass's answer, so this fragment's lazy-load gating is the opposite of
        // the base default.
        return !super.isLazyLoadBlocked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires only when the label already shows a non-empty city that differs from defaultCity;
        // for example, label "A" with defaultCity "B" writes B into the label and reloads the
        // banners, while an empty label leaves everything as is.
        if (!com.dravevio.jfcarport.MyApp.getInstance().defaultCity.equals(tvCityChoose.getText().toString()) && !TextUtils.isEmpty(tvCityChoose.getText().toString())) {
            saveCity(com.dravevio.jfcarport.MyApp.getInstance().flavor, com.dravevio.jfcarport.MyApp.getInstance().defaultCity);
            clearAndLoadBanners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released together when the fragment is destroyed.
        bannerPresenter.onDestory();
        cityPresenter.onDestory();
    }


    private void loadBanners() {
        // Every load calls onCreate and attaches a fresh anonymous view before the request, and
        // getHomeBanner reports to the callback set up here.
        bannerPresenter.onCreate();
        bannerPresenter.attachView(new BannerView() {
            @Override
            public void onError(String msg) {
                // finishRefresh runs on both paths, so the spinner stops whether the request fails
                // or succeeds.
                mSmartRefreshLayout.finishRefresh();
                // Request failures use a fixed code with the presenter's message, while
                // unsuccessful responses below pass the response's own code and message.
                showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<List<BannerInfo>> listDataInfo) {
                mSmartRefreshLayout.finishRefresh();
                if (listDataInfo.success()) {
                    // Appends to the shared list, and the adapter, indicator and click listener
                    // are replaced on each successful load.
                    bannerList.addAll(listDataInfo.data());
                    mBanner.setAdapter(new BannerImageAdapter(bannerList, getActivity()));
                    mBanner.setIndicator(new RectangleIndicator(getActivity()));
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (ClickGuard.isFastClick()) return;
                            // Skips a position past the end of the list and any banner whose
                            // jumpUrl is empty, so only banners with a link open the web view.
                            if (position < bannerList.size() && !TextUtils.isEmpty(bannerList.get(position).jumpUrl)) {
                                AppNavigator.startWebView(bannerList.get(position).jumpUrl, getActivity(), false);
                            }
                        }
                    });
                    // Indicator items are 12dp wide with 4dp gaps and radius 0, which gives
                    // square-cornered bars.
                    mBanner.setIndicatorNormalWidth(com.youth.banner.util.BannerUtils.dp2px(12.0F));
                    mBanner.setIndicatorSpace(com.youth.banner.util.BannerUtils.dp2px(4.0F));
                    mBanner.setIndicatorRadius(0);
                } else {
                    showError(listDataInfo.code(), listDataInfo.msg());
                }
            }
        });
        bannerPresenter.getHomeBanner();
    }

    /**
     * Clearing first keeps bannerList equal to the latest response; calling loadBanners alone
     * would append to the old entries.
     */
    private void clearAndLoadBanners() {
        bannerList.clear();
        loadBanners();
    }

    /***以下是选择城市的功能 ***/
    ChooseCityPresenter cityPresenter = new ChooseCityPresenter();

    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * Writes flavor and city into the MyApp singleton, then shows the stored city, so the label
     * matches app-wide state and the onResume check stays quiet until defaultCity changes again.
     */
    private void saveCity(int flavor, String city) {
        com.dravevio.jfcarport.MyApp.getInstance().flavor = flavor;
        com.dravevio.jfcarport.MyApp.getInstance().defaultCity = city;
        tvCityChoose.setText(com.dravevio.jfcarport.MyApp.getInstance().defaultCity);
    }


}
