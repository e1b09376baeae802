/*
 * Shows the next flash-sale round: the car, its sale price and struck-through original price, and
 * the sale time. Loading runs as a chain of two requests. loadAboutToStart fetches the round, its
 * success callback calls requestServerTime, and that callback's success calls showSpikeInfo once
 * both values are set. The loading indicator stays up until showSpikeInfo or an error path hides
 * it. When the round has no car, a no-data image replaces the car picture, and the time shown
 * depends on how the server time compares with the round's times.
 */
package com.dravevio.jfcarport.spike;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;
import com.dravevio.jfcarport.presenter.home.SpikeServerTimePresenter;
import com.dravevio.jfcarport.presenter.spike.AboutToStartPresenter;
import com.dravevio.jfcarport.ui.activity.home.DailySpikeActivity;

import app.spike.view.HomeSpikeView;
import app.pay.view.StringResultView;
import app.util2.DateDiff;

import java.text.DecimalFormat;

public class NoticeFragment extends MyLazyFragment<DailySpikeActivity> {

    @BindView(R.id.notice_car_img)
    ImageView noticeCarImg;
    @BindView(R.id.notice_car_name)
    TextView noticeCarName;
    @BindView(R.id.notice_car_price)
    TextView noticePrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.spike_car_time)
    TextView spikeCarTime;
    @BindView(R.id.no_data)
    ImageView noData;
    private AboutToStartPresenter aboutToStartPresenter = new AboutToStartPresenter(getActivity());
    private SpikeServerTimePresenter serverTimePresenter = new SpikeServerTimePresenter(getActivity());
    /**
     * Holds the server time string from the presenter, which showSpikeInfo passes to
     * DateDiff.compareTimes.
     */
    private String serverTime;
    private DecimalFormat priceFormat;
    /**
     * The first request sets this, and showSpikeInfo reads it after the second request returns.
     */
    private HomeSpikeData spikeData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spike_notice;
    }

    @Override
    public void initData() {
        loadAboutToStart();
    }

    @Override
    public void initView() {
        priceFormat = new DecimalFormat("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released here; their onCreate calls run in loadAboutToStart and
        // requestServerTime.
        serverTimePresenter.onDestory();
        aboutToStartPresenter.onDestory();
    }

    // 拉取即将开始的秒杀数据
    private void loadAboutToStart() {
        showLoading();
        aboutToStartPresenter.onCreate();
        aboutToStartPresenter.attachView(new HomeSpikeView() {
            @Override
            public void onSuccess(DataInfo<HomeSpikeData> data) {
                // On success hideLoading is not called, so the indicator stays until the
                // server-time request finishes.
                if (data.success()) {
                    spikeData = data.data();
                    requestServerTime();
                } else {
                    hideLoading();
                    handleError(data.code(), data.msg());
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                handleError(1996, error);
            }
        });
        aboutToStartPresenter.getAboutToStart(1);
    }

    // 显示秒杀信息
    private void showSpikeInfo() {
        hideLoading();
        if (spikeData == null) return;
        if (spikeData.jfCar == null) {
            noData.setVisibility(View.VISIBLE);
            noticeCarImg.setVisibility(View.GONE);
            // DateDiff.compareTimes returns a code, and only codes 1 and 3 are acted on; any other
            // code leaves spikeCarTime as it was.
            int result = DateDiff.compareTimes(serverTime, spikeData.beginTime);
            switch (result) {
                case -1:
                    break;
                // For code 1 a second comparison against endTime follows, and only its code 3
                // shows nextBeginTime.
                case 1:
                    // 计算当前时间跟结束时间比较大小
                    result = DateDiff.compareTimes(serverTime, spikeData.endTime);
                    switch (result) {
                        case -1:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            // 显示下一场开始时间
                            spikeCarTime.setText("秒杀时间：" + spikeData.nextBeginTime);
                            break;
                    }
                    break;
                case 2:
                    break;
                // Code 3 from the comparison with beginTime shows beginTime itself.
                case 3:
                    spikeCarTime.setText("秒杀时间：" + spikeData.beginTime);
                    break;
            }
        } else {
            noticeCarImg.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            String url = spikeData.jfCar.carThumbPic;
            if (!TextUtils.isEmpty(url))
                Glide.with(getActivity()).load(url).dontAnimate().fitCenter().into(noticeCarImg);
            // 显示秒杀时间
            spikeCarTime.setText("秒杀时间：" + spikeData.beginTime);
            noticeCarName.setText(spikeData.jfCar.getName());
            // spikePrice is printed without the ¥ sign used for the original price, and pattern
            // "0" drops decimals, so 99.7 shows as 100.
            noticePrice.setText(priceFormat.format(Double.valueOf(spikeData.jfCar.spikePrice)));
            originalPrice.setText("¥" + priceFormat.format(Double.valueOf(spikeData.jfCar.rent)));
            originalPrice.getPaint().setAntiAlias(true);
            // OR adds strike-through without clearing the paint's other flags.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPrice.setTextColor(Color.parseColor("#BCBCBC"));
        }
    }

    // 请求服务器时间
    private void requestServerTime() {
        // onCreate runs before attachView and the request, the same order as in loadAboutToStart.
        serverTimePresenter.onCreate();
        serverTimePresenter.attachView(new StringResultView() {
            @Override
            public void onSuccess(DataInfo<String> data) {
                if (data.success()) {
                    serverTime = data.data();
                    showSpikeInfo();
                } else {
                    hideLoading();
                    handleError(data.code(), data.msg());
                }
            }

            @Override
            public void onError(String error) {
                handleError(1996, error);
                hideLoading();
            }
        });
        serverTimePresenter.getSpikeServerTime();
    }

}
