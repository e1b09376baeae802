/*
 * Shows the next flash sale: it loads the sale record, then the server clock, and then fills in a
 * countdown, the car picture, its name and two prices. The work runs as a chain of calls: loadData
 * calls loadAboutToStart, whose success calls requestServerTime, whose success calls
 * updateSpikeView. Each step stores its result in a shared field, spikeData first and then
 * serverTime, so updateSpikeView only runs once both fields are set. The loading indicator is
 * shown once at the start and is hidden by whichever step ends the chain. When the record has no
 * car, a "NoCar" event is posted instead of filling the views.
 */
package com.dravevio.jfcarport.spike;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;
import com.dravevio.jfcarport.presenter.home.SpikeServerTimePresenter;
import com.dravevio.jfcarport.presenter.spike.AboutToStartPresenter;
import com.dravevio.jfcarport.ui.activity.home.DailySpikeActivity;
import com.dravevio.jfcarport.widget.TheEndOfTheSpikeTime;

import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.DateDiff;
import app.spike.view.HomeSpikeView;
import app.pay.view.StringResultView;

import java.text.DecimalFormat;

public class SpikeNoticeFragment extends MyLazyFragment<DailySpikeActivity> {
    @BindView(R.id.rush_buy_count_down_timer_view)
    public TheEndOfTheSpikeTime snapUpCountDownTimerView;
    @BindView(R.id.spike_car_img)
    public ImageView spikeCarImg;
    @BindView(R.id.spike_car_name)
    public TextView spikeCarName;
    @BindView(R.id.spike_car_price)
    public TextView spikeCarPrice;
    @BindView(R.id.original_price)
    public TextView originalPrice;
    /**
     * Set in initViews, so prices can only be formatted after the views are initialised.
     */
    public DecimalFormat priceFormat;
    /**
     * Both presenters are built together with the fragment, started by their request methods, and
     * released in onDestroy.
     */
    public AboutToStartPresenter aboutToStartPresenter = new AboutToStartPresenter(getActivity());
    public SpikeServerTimePresenter serverTimePresenter = new SpikeServerTimePresenter(getActivity());
    /**
     * Filled by the first request and read by updateSpikeView; it stays null until a successful
     * response arrives.
     */
    public HomeSpikeData spikeData;
    /**
     * Filled by the second request and compared with spikeData.endTime to choose the countdown
     * state.
     */
    public String serverTime;

    @Override
    public void loadData() {
        loadAboutToStart();
    }

    @Override
    public void initViews() {
        // The "0" pattern prints whole numbers only, so 1299.6 becomes "1300" and 88.0 becomes
        // "88".
        priceFormat = new DecimalFormat("0");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spike_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serverTimePresenter.onDestory();
        aboutToStartPresenter.onDestory();
    }

    @OnClick({R.id.rules_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rules_img:
                // The fast-click check runs on top of the binding's debouncing; the rules page
                // opens only when it returns false.
                if (!ClickGuard.isFastClick())
                AppNavigator.startWebView("http://www.rental.example/pages/appsharepage/#/SpikeRule", getActivity(), false);
                break;
        }
    }

    /**
     * Leaves the loading indicator up on success, because requestServerTime continues the chain;
     * it hides the indicator only when the chain stops here.
     */
    public final void loadAboutToStart() {
        showLoading();
        aboutToStartPresenter.onCreate();
        aboutToStartPresenter.attachView(new HomeSpikeView() {
            @Override
            public void onSuccess(DataInfo<HomeSpikeData> respond) {
                if (respond.success()) {
                    spikeData = respond.data();
                    requestServerTime();
                } else {
                    hideLoading();
                    showError(respond.code(), respond.msg());
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(1996, msg);
            }
        });
        // The request is sent after the view is attached, so its callback has a receiver.
        aboutToStartPresenter.getAboutToStart(1);
    }

    public final void updateSpikeView() {
        // Hidden first, so that every exit below, including the early returns, clears the
        // indicator.
        hideLoading();
        HomeSpikeData spikeData = this.spikeData;
        if (null == spikeData) {
            return;
        }
        if (null == spikeData.jfCar) {
            // The string event goes to the default EventBus, and the views keep what they showed
            // before.
            org.greenrobot.eventbus.EventBus.getDefault().post("NoCar");
            return;
        } else {
            // Only elements 1 to 3 of the split reach the timer, each narrowed from long to int.
            long[] times = DateDiff.splitDuration(serverTime, spikeData.endTime);
            int result = DateDiff.compareTimes(serverTime, this.spikeData.endTime);
            switch (result) {
                case 1://当前时间 > 活动结束时间
                    snapUpCountDownTimerView.setTime(0, 0, 0);
                    break;
                case 2://当前时间 < 活动开始时间
                    break;
                case 3://活动开始时间 < 当前时间 < 活动结束时间
                    // The time is set before startTimer, so counting begins from that value.
                    snapUpCountDownTimerView.setTime((int) times[1], (int) times[2], (int) times[3]);
                    snapUpCountDownTimerView.startTimer();
                    break;
                default:
                    break;
            }
            String carUrl = spikeData.jfCar.carThumbPic;
            // With an empty URL no load is started, and the image keeps its previous content.
            if (!TextUtils.isEmpty(carUrl))
                Glide.with(getActivity())
                        .load(carUrl)
                        .dontAnimate()
                        .fitCenter()
                        .into(spikeCarImg);

            spikeCarName.setText(spikeData.jfCar.getName());
            // The sale price has no currency sign; the original price below is shown with a "¥"
            // prefix.
            spikeCarPrice.setText(priceFormat.format(Double.valueOf(spikeData.jfCar.spikePrice)));
            originalPrice.setText("¥" + priceFormat.format(Double.valueOf(spikeData.jfCar.rent)));
            originalPrice.getPaint().setAntiAlias(true);
            // OR-ing keeps the existing paint flags and adds strike-through, so the original price
            // is drawn crossed out in grey.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPrice.setTextColor(Color.parseColor("#BCBCBC"));
        }
    }

    /**
     * Second step of the chain; on success it hands over to updateSpikeView, which hides the
     * loading indicator.
     */
    public final void requestServerTime() {
        serverTimePresenter.onCreate();
        serverTimePresenter.attachView(new StringResultView() {
            @Override
            public void onSuccess(DataInfo<String> respond) {
                if (respond.success()) {
                    serverTime = respond.data();
                    updateSpikeView();
                } else {
                    hideLoading();
                    showError(respond.code(), respond.msg());
                }
            }

            @Override
            public void onError(String msg) {
                showError(1996, msg);
                hideLoading();
            }
        });
        serverTimePresenter.getSpikeServerTime();
    }
}
