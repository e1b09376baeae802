/*
 * Fetches one self-drive car by the id passed in the launch intent and, on success, fills a photo
 * banner, a five-entry configuration grid, the title, plate, price and mileage text, an HTML
 * description and a column of detail images. carDetails is null until that response arrives; the
 * screens that read it check for null or catch the failure. The booking button passes the whole
 * car model to the month-time picker unless the car is out of stock or offline. The collapsing
 * toolbar's scrim callback swaps the title bar between a dark style showing the car name and a
 * light style with no title.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.banner.ImageNetAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarConfigInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.presenter.car.BookSelfDrivePresenter;
import com.dravevio.jfcarport.presenter.car.CarDetailsPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.ui.mouthtime.MonthTimeActivity;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

import app.util.PinyinUtils;
import app.util2.ClickGuard;
import app.car.popup.CarDetailsCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自驾车辆详情页
 */
public class VehicleDetailsActivity extends MyActivity implements XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Intent key written by start and read back in loadData.
     */
    public static final String EXTRA_CAR_ID = "carId";
    @BindView(R.id.toolbar)
    XCollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.car_banner)
    Banner mBanner;
    @BindView(R.id.car_title)
    AppCompatTextView carTitle;
    @BindView(R.id.number_plate)
    TextView numberPlate;
    @BindView(R.id.car_color)
    TextView carColor;
    @BindView(R.id.kilometers)
    TextView kilometers;
    @BindView(R.id.price)
    AppCompatTextView price;
    @BindView(R.id.spike_jiage)
    AppCompatTextView spikeJiage;
    @BindView(R.id.market_price)
    AppCompatTextView marketPrice;
    @BindView(R.id.car_rental_price)
    AppCompatTextView carRentalPrice;
    @BindView(R.id.m_tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.vehicle_webview)
    WebView vehicleWebview;
    @BindView(R.id.vehicle_configuration_gridView)
    GridView gridView;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.container_ll)
    LinearLayout container;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Both presenters are created with the activity instance and released in onDestroy.
     */
    CarDetailsPresenter detailsPresenter = new CarDetailsPresenter(getActivity());
    BookSelfDrivePresenter bookPresenter = new BookSelfDrivePresenter(getActivity());

    /**
     * Filled once per successful load by buildCarConfig and shown through configAdapter.
     */
    List<CarConfigInfo> configList = new ArrayList<>();
    CommonAdapter<CarConfigInfo> configAdapter;
    /**
     * Photo URLs shared by the banner adapter and the full-screen preview, so both use the same
     * order and indexes.
     */
    ArrayList<String> carPhotos = new ArrayList<>();
    /**
     * Collects every detail image URL added to the container, in display order.
     */
    List<String> detailImgs = new ArrayList<>();

    /**
     * Null until the details request succeeds.
     */
    private CarDetailsModel carDetails; // 车辆详情
    private String carId;

    /**
     * The switch only acts on R.id.customer_service; any other bound view reaches this method and
     * does nothing.
     */
    @OnClick({2131362098, 2131362205})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.customer_service:
                // ClickGuard drops taps that follow too soon after the previous one, so repeated
                // taps open the customer service page only once.
                if (ClickGuard.isFastClick())
                    return;
                startActivity(DetailPageCustomerService.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_vehicle_details;
    }

    @Override
    public void loadData() {
        // The id is null if the activity was launched without the extra, and is then passed to the
        // request unchanged.
        carId = getIntent().getStringExtra(EXTRA_CAR_ID);
        loadCarDetails(carId);
    }

    @Override
    public void initView() {
        title = "自驾车辆详情";
        // Lets ImmersionBar place the toolbar below the status bar.
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        // Registers for scrim changes so the title bar can switch style while the header
        // collapses.
        mCollapsingToolbarLayout.setOnScrimsListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bookPresenter.onDestory();
        detailsPresenter.onDestory();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    /**
     * Returns quietly before the details have loaded, and shows a toast instead of booking when
     * stock is "N" or carStatus is 2.
     */
    public void showCarPop(View view){
        if (carDetails == null) {
            return;
        }
        if("N".equals(carDetails.getStock())){
            toast("该车辆已出库,不能预定");
            return;
        }
        if (carDetails.getCarStatus() == 2){
            toast("该车辆已下线,不能预定");
            return;
        }
        Intent intent = new Intent(VehicleDetailsActivity.this,MonthTimeActivity.class);
        Bundle bundle = new Bundle();
        // The whole CarDetailsModel travels as a Serializable under "carInfo".
        bundle.putSerializable("carInfo",carDetails);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Requires carDetails to be non-null; it is only called from the success callback.
     */
    private void fillCarInfo() {
        carTitle.setText(carDetails.getBrand() + "•" + carDetails.getModel());
        numberPlate.setText(carDetails.getPlateNumber());
        price.setText(carDetails.getCostPriceStr());
        PinyinUtils.applyStyle(price);
        // A value already containing "日" is shown as is; otherwise it is wrapped, so "200" becomes
        // "日均限200km", and an empty value clears the text.
        if (TextUtils.isEmpty(carDetails.getDailyAverageRow())) {
            kilometers.setText("");
        } else {
            if (carDetails.getDailyAverageRow().contains("日"))
                kilometers.setText(carDetails.getDailyAverageRow());
            else
                kilometers.setText("日均限" + carDetails.getDailyAverageRow() + "km");
        }
        String blueFares = carDetails.getCarDesc();
        // The web view is only made visible when there is description HTML to render.
        if (!TextUtils.isEmpty(blueFares)) {
            vehicleWebview.setVisibility(View.VISIBLE);
            loadDescription(blueFares);
        }

        if (!TextUtils.isEmpty(carDetails.getDetailsImgs())) {
            container.setVisibility(View.VISIBLE);
            // Splits the comma-separated URLs and adds one inflated image view per URL, so "a,b"
            // yields two views tagged 0 and 1 in that order.
            String[] strings = carDetails.getDetailsImgs().split(",");
            for (int i = 0; i < strings.length; i++) {
                // Inflated with a null parent, so the item is sized by the container's own layout
                // params when addView runs.
                View viewImg = getLayoutInflater().inflate(R.layout.submission_img, null);
                ImageView imgView = viewImg.findViewById(R.id.details_img);
                String imgUrl = strings[i];
                detailImgs.add(imgUrl);
                Glide.with(getActivity()).load(imgUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imgView);
                container.addView(viewImg);
                imgView.setTag(i);
            }

        }

    }


    /**
     * Builds the configuration entries from carDetails and then the car photo banner; it must run
     * after carDetails is set.
     */
    private void buildCarConfig() {
        for (int i = 0; i < 5; i++) {
            CarConfigInfo configInfo = new CarConfigInfo(i);
            // The switch sees i + 1, so the five passes hit cases 1 to 5: output, gearbox, seats,
            // oil number and roadster.
            switch (i + 1) {
                case 0:
                    configInfo.content = "车龄 1年";
                    break;
                case 1:
                    // A null value and the literal text "null" both become an empty string.
                    configInfo.content = String.format("%s", carDetails.getOutput() == null || carDetails.getOutput().equals("null") ? "" : carDetails.getOutput());
                    break;
                case 2:
                    configInfo.content = String.format("%s", carDetails.getGearbox() == null || carDetails.getGearbox().equals("null") ? "" : carDetails.getGearbox());
                    break;
                case 3:
                    // The seat count is formatted as an integer, so 5 becomes "5座".
                    configInfo.content = String.format("%d座", carDetails.getSeatNum());
                    break;
                case 4:
                    // A non-empty oil number gets a suffix, so "95" becomes "95号".
                    configInfo.content = String.format("%s", (carDetails.getOilNumber() == null || carDetails.getOilNumber().equals("null") ? "" : carDetails.getOilNumber() + "号"));
                    break;
                case 5:
                    configInfo.content = carDetails.getIsRoadster() == 0 ? "非敞篷" : "敞篷";
                    break;
            }
            configList.add(configInfo);
        }
        configAdapter = new CommonAdapter<CarConfigInfo>(getActivity(), configList, R.layout.item_car_config) {
            @Override
            public void convert(com.mcxtzhang.commonadapter.lvgv.ViewHolder helper, CarConfigInfo item, int position) {
                helper.setText(R.id.tv_content, item.content);
                ImageView imageView = (ImageView) helper.getView(R.id.iv_icon);
                // Mirrors the content switch: positions 0 to 4 map to cases 1 to 5, so each icon
                // lines up with its text.
                switch (position + 1) {
                    case 0:
                        imageView.setImageResource(R.mipmap.fadongji);
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.fadongji);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.zidong);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.zouyi);
                        break;
                    case 4:
                        imageView.setImageResource(R.mipmap.youlian);
                        break;
                    case 5:
                        imageView.setImageResource(R.mipmap.changpeng);
                        break;
                }
            }
        };
        gridView.setAdapter(configAdapter);

        // When the photo string is empty, the banner gets no adapter and no click listener.
        if (!TextUtils.isEmpty(carDetails.getCarPhoto())) {
            String[] strings = carDetails.getCarPhoto().split(",");
            for (int i = 0; i < strings.length; i++) {
                String url = strings[i];
                carPhotos.add(url);
            }
            mBanner.setAdapter(new ImageNetAdapter(carPhotos));
            mBanner.removeIndicator();
            // No indicator and no automatic looping; the user swipes through the photos manually.
            mBanner.isAutoLoop(false);
            mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {  // banner点击事件
                @Override
                public void OnBannerClick(Object o, int position) {
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(getActivity());
                    preview.setIndex(position);
                    preview.setImageList(carPhotos);
                    preview.c(false);
                    preview.d(false);
                    preview.a(false);
                    preview.b(true);
                    preview.start();
                }
            });
        }
    }



    /**
     * 车辆详情
     */
    private void loadCarDetails(String carId) {
        // Both callbacks hide the loading view before doing anything else, so it is dismissed on
        // success, failure and error.
        showLoading();
        detailsPresenter.onCreate();
        detailsPresenter.attachView(new CarDetailsCallback() {
            @Override
            public void onError(String errMsg) {
                hideLoading();
                handleError(1996, errMsg);
            }

            @Override
            public void onSuccess(DataInfo<CarDetailsModel> dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    carDetails = dataInfo.data();
                    // The configuration and banner are built before the text and images are
                    // filled; both read carDetails, which is assigned just above.
                    buildCarConfig();
                    fillCarInfo();
                    // Posted so the scroll to the top happens after the newly added views have
                    // been laid out.
                    nsv.post(() -> nsv.scrollTo(0, 0));
                } else {
                    // A response that arrives but is not successful is reported with the server's
                    // own code and message.
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        detailsPresenter.getCarDetails(carId);
    }

    /**
     * Renders the description HTML inline with JavaScript enabled, single-column layout and a
     * fixed 100 percent text zoom.
     */
    private void loadDescription(String content) {
        WebSettings webSettings = vehicleWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        vehicleWebview.requestFocus();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        vehicleWebview.getSettings().setTextZoom(100);
        // Mixed-content mode only exists from Lollipop on, so older systems keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vehicleWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        vehicleWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // Links open inside the same web view rather than in an external browser.
                view.loadUrl(request);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels that load.
                handler.cancel();
            }
        });
        // The prepended style caps images and tables at the view width so wide content does not
        // scroll sideways.
        String css = "<head><style>img{max-width:100% !important;} table{max-width:100% !important;}</style></head>";
        // A null base URL means relative links in the HTML have no origin to resolve against.
        vehicleWebview.loadDataWithBaseURL(null, css + content, "text/html", "utf-8", null);
    }

    /**
     * Launches the details screen with the car id and an int under "type"; loadData reads only the
     * id.
     */
    public static void start(Context context, String id, int checkType) {
        Intent intent = new Intent(context, VehicleDetailsActivity.class);
        intent.putExtra(EXTRA_CAR_ID, id);
        intent.putExtra("type", checkType);
        context.startActivity(intent);

    }

    @Override
    public void onScrimsShownChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // carDetails is null before the details load, so a scrim change then throws inside this
        // block and is only printed.
        try {
            if (shown) {
                titleBar.setLeftIcon(R.mipmap.black_back_icon);
                titleBar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.black));
                // Brand and model are joined with no separator here, unlike the "•" used in the
                // car title.
                titleBar.setTitle(carDetails.getBrand() + carDetails.getModel());
            } else {
                titleBar.setTitle("");
                titleBar.setLeftIcon(R.mipmap.white_back_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
