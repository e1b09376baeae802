/*
 * Shows the one flash-sale round that ended most recently. It shows the car, its sale price and
 * struck-through original daily price, and the sale time, plus the buyer's avatar and label when
 * the response has buyer data. initView builds the price formatter, and initData calls
 * loadPreviousPeriod. That method attaches a callback to the presenter and sends the request. On
 * success the callback stores pastEndInfo, and showData fills the bound views from it. The rules
 * image opens a web page.
 */
package com.dravevio.jfcarport.spike;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;
import com.dravevio.jfcarport.presenter.spike.EndPreviousPresenter;
import com.dravevio.jfcarport.ui.activity.home.DailySpikeActivity;

import app.input.CircleTransform;
import app.spike.view.PastEndView;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.MoneyUtil;

import java.text.DecimalFormat;

public class EndPreviousPeriodFragment extends MyLazyFragment<DailySpikeActivity> {

    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.price_spike)
    TextView priceSpike;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.spike_time)
    TextView spikeTime;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.user_info_linear)
    LinearLayout userInfoLinear;
    /**
     * The presenter's lifecycle is split over this class: loadPreviousPeriod calls onCreate before
     * attaching a view and requesting, and onDestroy calls onDestory.
     */
    private EndPreviousPresenter presenter = new EndPreviousPresenter(getActivity());
    private PastEndInfo pastEndInfo;
    private CarInfo carInfo;
    /**
     * Pattern "0" prints whole numbers with no decimal part, and DecimalFormat rounds half-even,
     * so 179.6 prints as 180.
     */
    private DecimalFormat priceFormat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_end_previous_period;
    }

    @Override
    public void initData() {
        loadPreviousPeriod();
    }

    @Override
    public void initView() {
        // Only showData reads priceFormat, and it runs only after a successful response.
        priceFormat = new DecimalFormat("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @OnClick({R.id.rules_img})
    public void onViewClicked(View view) {
        // Both the id check and ClickGuard.isFastClick must pass, so a click for which isFastClick
        // returns true is dropped.
        if (view.getId() == R.id.rules_img && !ClickGuard.isFastClick()) {
            AppNavigator.startWebView("http://www.rental.example/pages/appsharepage/#/SpikeRule", getActivity(), false);
        }
    }

    // 加载上期已结束的秒杀信息
    private void loadPreviousPeriod() {
        showLoading();
        presenter.onCreate();
        presenter.attachView(new PastEndView() {
            @Override
            public void onSuccess(DataInfo<PastEndInfo> data) {
                hideLoading();
                // A response that arrives but reports failure goes to handleError with the
                // server's code and message, and pastEndInfo keeps its earlier value.
                if (data.success()) {
                    pastEndInfo = data.data();
                    showData();
                } else {
                    handleError(data.code(), data.msg());
                }
            }

            @Override
            public void onError(String error) {
                // The loading indicator is hidden on both the success and the error path before
                // anything else runs.
                hideLoading();
                handleError(1996, error);
            }
        });
        presenter.getEndPreviousPeriod(1);
    }

    // 显示获取到数据
    private void showData() {
        if (pastEndInfo == null) return;
        // jsonInfo holds the car as a JSON string, which Gson parses into CarInfo; carInfo is
        // replaced on each call.
        carInfo = new Gson().fromJson(pastEndInfo.jsonInfo, CarInfo.class);
        String url = carInfo.carThumbPic;
        if (pastEndInfo.jfActivityInventedUser != null) {
            spikeTime.setText("秒杀时间：" + pastEndInfo.jfActivityInventedUser.activityTime);
        }
        if (!TextUtils.isEmpty(url))
            Glide.with(getActivity()).load(url).dontAnimate().fitCenter().into(ivCarImg);
        carName.setText(carInfo.getName());
        // The sale price is whatever MoneyUtil.subtract returns for rent and
        // activityDiscountPrice, both passed as strings. It is parsed back with Double.valueOf and
        // printed by priceFormat, so a result of 179.6 shows as "¥180/日".
        String remainCapacity = MoneyUtil.subtract(String.valueOf(carInfo.rent), String.valueOf(pastEndInfo.activityDiscountPrice));

        priceSpike.setText("¥" + priceFormat.format(Double.valueOf(remainCapacity)) + "/日");
        originalPrice.setText("¥" + priceFormat.format(Double.valueOf(carInfo.rent)));
        originalPrice.getPaint().setAntiAlias(true);
        // OR-ing in the strike-through flag keeps the paint's existing flags, such as
        // anti-aliasing.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setTextColor(Color.parseColor("#BCBCBC"));
        // The buyer row is shown or hidden on every call, so a later response without buyer data
        // hides a row shown earlier.
        if (pastEndInfo.jfActivityInventedUser != null) {
            userInfoLinear.setVisibility(View.VISIBLE);
            String urls = pastEndInfo.jfActivityInventedUser.headUrlImg;
            if (!TextUtils.isEmpty(urls))
                Glide.with(ivUser).load(urls).placeholder(ivUser.getDrawable()).transform(new CircleTransform()).into(ivUser);
            tvUserPhone.setText("秒杀用户:" + pastEndInfo.jfActivityInventedUser.getPlateNumber(true));
        } else {
            userInfoLinear.setVisibility(View.GONE);
        }
    }
}
