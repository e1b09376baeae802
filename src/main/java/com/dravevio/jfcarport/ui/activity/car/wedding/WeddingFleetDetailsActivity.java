/*
 * Shows one wedding-car package handed over in the launching intent: a banner of its images, the
 * overall price and notes, and a head-car and follow-car section with prices, counts and
 * extra-distance and extra-time charges. start packs the package under a key, and initData unpacks
 * it and fills every view through showPackageInfo. showPackageInfo reads priceFormat, so initViews
 * must have run and the views must be bound before initData. The collapsing toolbar reports its
 * scrim to this activity, which swaps the title bar look, and the two bound buttons lead to login,
 * order confirmation or customer service.
 */
package com.dravevio.jfcarport.ui.activity.car.wedding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.banner.ImageNetAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

import com.youth.banner.listener.OnBannerListener;
import com.gyf.immersionbar.ImmersionBar;
import app.user.LoginUserBean;
import app.util.AppNavigator;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * It is registered as the scrim listener in initViews, so onScrimsShownChanged runs each time the
 * collapsing header crosses its scrim threshold.
 */
public class WeddingFleetDetailsActivity extends MyActivity implements XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Image URLs split from the package's bannerImg. The same list feeds both the banner adapter
     * and the full-screen preview opened on a click, so both show the images in the same order.
     */
    public ArrayList<String> bannerImages;
    public WeddingPackageInfo packageInfo;
    /**
     * Built with the pattern "0", it prints prices with no decimals and no grouping; for example
     * "1299.6" becomes "1300".
     */
    public DecimalFormat priceFormat;
    @BindView(R.id.fleet_banner)
    public Banner mBanner;
    @BindView(R.id.team_name)
    public TextView teamName;
    @BindView(R.id.fleet_price)
    public TextView fleetPrice;
    @BindView(R.id.team_details)
    public TextView teamDetails;
    @BindView(R.id.fleet_limit)
    public TextView fleetLimit;
    @BindView(R.id.head_car_picture)
    public ImageView headCarPicture;
    @BindView(R.id.head_car_name)
    public TextView headCarName;
    @BindView(R.id.head_price)
    public TextView headPrice;
    @BindView(R.id.follow_car_picture)
    public ImageView followCarPicture;
    @BindView(R.id.follow_car_name)
    public TextView followCarName;
    @BindView(R.id.follow_car_price)
    public TextView followCarPrice;
    @BindView(R.id.head_information)
    public TextView headInformation;
    @BindView(R.id.number_head_cars)
    public TextView numberHeadCars;
    @BindView(R.id.follow_information)
    public TextView followInformation;
    @BindView(R.id.number_follow_cars)
    public TextView numberFollowCars;
    @BindView(R.id.head_car_base_price)
    public TextView headCarBasePrice;
    @BindView(R.id.follow_car_base_price)
    public TextView followCarBasePrice;
    @BindView(R.id.head_car_over_kilometers)
    public TextView headCarOverKilometers;
    @BindView(R.id.follow_car_over_kilometers)
    public TextView followCarOverKilometers;
    @BindView(R.id.head_car_exceeds_hour)
    public TextView headCarExceedsHour;
    @BindView(R.id.follow_car_exceeds_hour)
    public TextView followCarExceedsHour;
    @BindView(R.id.appointment_notice)
    public TextView appointmentNotice;
    @BindView(R.id.fleet_title_bar)
    public TitleBar fleetTitleBar;
    @BindView(R.id.fleet_toolba)
    public Toolbar mToolbar;
    @BindView(R.id.ctl_test_bar)
    public XCollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * 传递车队套餐信息的入口
     */
    public static void start(Context context, WeddingPackageInfo packageInfo) {
        Intent intent = new Intent(context, WeddingFleetDetailsActivity.class);
        // The key must match the one read back in initData, or the screen receives no package.
        intent.putExtra("weddingPackageInfo", packageInfo);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Returns null if the extra is absent, and showPackageInfo then fails on its first field
        // access.
        packageInfo = getIntent().getParcelableExtra("weddingPackageInfo");
        // Starts empty because showPackageInfo only appends to it. Calling showPackageInfo again
        // on the same list would repeat the images.
        bannerImages = new ArrayList<>();
        showPackageInfo();
    }

    @Override
    public void initViews() {
        title = "婚车套餐详情";
        // ImmersionBar pads the toolbar by the status-bar height, so the toolbar sits below the
        // status bar in the immersive layout.
        ImmersionBar.setTitleBar(getActivity(), new View[]{mToolbar});
        mCollapsingToolbarLayout.setOnScrimsListener(this);
        // Created here but read by showPackageInfo through initData, so this line must run before
        // initData.
        priceFormat = new DecimalFormat("0");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fleet_details;
    }

    public final void showPackageInfo() {
        // A null or empty bannerImg skips the whole banner setup, which leaves the banner with no
        // adapter and no click listener.
        if (!TextUtils.isEmpty(packageInfo.bannerImg)) {
            // The URLs are comma-separated, so "a.jpg,b.jpg" gives two entries. split drops
            // trailing empty pieces, so "a.jpg," gives one entry, but it keeps inner ones, so
            // "a.jpg,,b.jpg" gives three with an empty middle entry.
            String[] tempArray = packageInfo.bannerImg.split(",");
            for (int i = 0; i < tempArray.length; i++) {
                String bankUrl = tempArray[i];
                bannerImages.add(bankUrl);
            }
            mBanner.setAdapter(new ImageNetAdapter(bannerImages));
            // With the indicator removed and auto-loop off, the images change only when the user
            // swipes.
            mBanner.removeIndicator();
            mBanner.isAutoLoop(false);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // 点击轮播图时打开图片预览
                    ImagePreview builder = ImagePreview.getInstance();
                    builder.setContext(getActivity());
                    // The preview opens at the clicked position in the same bannerImages list, so
                    // its index lines up with the banner page.
                    builder.setIndex(position);
                    builder.setImageList(bannerImages);
                    builder.c(false);
                    builder.d(false);
                    builder.a(false);
                    builder.b(true);
                    builder.start();
                }
            });
        }
        teamName.setText(packageInfo.fleetTitle);
        // Double.valueOf throws NumberFormatException for a non-numeric fleetPrice and
        // NullPointerException for null. For example, "8888.00" is shown as "￥8888".
        fleetPrice.setText("￥" + priceFormat.format(Double.valueOf(packageInfo.fleetPrice)));
        teamDetails.setText(packageInfo.getPackageontent());
        fleetLimit.setText(packageInfo.dailyAverageRowListShow);

        String headImgUrl = packageInfo.headImg;
        // For an empty URL no load is started, so the view keeps whatever the layout gives it.
        // dontAnimate shows the image without a crossfade, and fitCenter scales it to fit inside
        // the view while keeping its aspect ratio.
        if (!TextUtils.isEmpty(headImgUrl)) {
            Glide.with(getActivity()).load(headImgUrl).dontAnimate().fitCenter().into(headCarPicture);
        }

        headCarName.setText(packageInfo.getHeadNameTwo());
        // Uses the same whole-number format as the package price, with "/起" appended. The default
        // half-even rounding turns "599.5" into "￥600/起".
        headPrice.setText("￥" + priceFormat.format(Double.valueOf(packageInfo.headPrice)) + "/起");

        String followImgUrl = packageInfo.followImg;
        if (!TextUtils.isEmpty(followImgUrl)) {
            Glide.with(getActivity()).load(followImgUrl).dontAnimate().fitCenter().into(followCarPicture);
        }

        followCarName.setText(packageInfo.getfollowNameTwo());
        followCarPrice.setText("￥" + priceFormat.format(Double.valueOf(packageInfo.followPrice)) + "/起");

        headInformation.setText(packageInfo.getCar());
        numberHeadCars.setText(packageInfo.getHeadNumber());
        followInformation.setText(packageInfo.getFollowCar());
        numberFollowCars.setText(packageInfo.getfollowNumber());
        // These fields are shown exactly as delivered, with no formatting, so any units or
        // currency must already be part of the text.
        headCarBasePrice.setText(packageInfo.headBasePrice);
        followCarBasePrice.setText(packageInfo.followBasePrice);
        headCarOverKilometers.setText(packageInfo.headBaseExceedKmPrice);
        followCarOverKilometers.setText(packageInfo.followBaseExceedKmPrice);
        headCarExceedsHour.setText(packageInfo.headBaseExceedTimePrice);
        followCarExceedsHour.setText(packageInfo.followBaseExceedTimePrice);
        appointmentNotice.setText(packageInfo.reservationNotes);
    }

    @Override
    public void onScrimsShownChanged(XCollapsingToolbarLayout bar, boolean bool) {
        // bool is true once the scrim is shown. In that state the title bar gets a dark back icon
        // and a black title carrying the package name.
        if (bool) {
            fleetTitleBar.setLeftIcon(R.mipmap.black_back_icon);
            fleetTitleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
            fleetTitleBar.setTitle(packageInfo.fleetTitle);
        } else {
            // The black title color set above stays in place after the header expands, but it has
            // no effect because the title text is cleared.
            fleetTitleBar.setTitle("");
            fleetTitleBar.setLeftIcon(R.mipmap.white_back_icon);
        }
    }

    @OnClick({R.id.kefu, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Ordering needs a logged-in user. When there is none, one-key login opens
                // instead, and nothing here resumes the order afterwards, so the user must tap
                // again.
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOneKeyLogin(getActivity());
                } else {
                    // Passes the value 2 and the same package on to the confirmation screen.
                    WeddingConfirmationActivity.startWithPackage(getActivity(), 2, packageInfo);
                }
                break;
            case R.id.kefu:
                // Opens the customer-service screen whether or not the user is logged in.
                startActivity(DetailPageCustomerService.class);
                break;
        }
    }
}
