/*
 * Shows the detail page for one car, either new (type 1) or second-hand (type 2), chosen by the
 * "activityType" extra that start() writes and initData() reads. initData() reads the car id and
 * type and calls loadData(). loadData() asks the matching presenter for the car and stores the
 * result in carInfo. bindCarInfo() then fills the banner, the spec rows, the purchase notes, the
 * HTML article and the detail images. Sharing, the title-bar style on collapse and the instalment
 * popup all read the same carInfo, which stays null until a load succeeds.
 */
package com.dravevio.jfcarport.ui.activity.car.newcar;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;
import com.dravevio.jfcarport.presenter.car.newcar.NewCarDerailsPresenter;
import com.dravevio.jfcarport.presenter.car.newcar.SecondHandCarPresenter;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

import com.gyf.immersionbar.ImmersionBar;
import app.util2.ShareHelper;
import app.calendar.popup.StagingPopupWindow;
import app.car.popup.newcar.NewCarCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：buy car and selling car page
 */

public class NewCarIntroductionActivity extends MyActivity implements XCollapsingToolbarLayout.OnScrimsListener {

    /**
     * Banner at the top of the page, filled from the comma-separated bannerImg string once the car
     * has loaded.
     */
    @BindView(R.id.car_banner)
    public Banner mBanner;//car pictures
    @BindView(R.id.car_name)
    public TextView carName;//car name
    @BindView(R.id.label_tab)
    public TextView labelTab;
    @BindView(R.id.label_tab2)
    public TextView labelTab2;
    @BindView(R.id.down_payment)
    public TextView downPayment;//Down payment
    @BindView(R.id.staging_content)
    public TextView stagingContent;
    @BindView(R.id.kilometer1)
    public TextView kilometer1;
    @BindView(R.id.kilometer2)
    public TextView kilometer2;
    @BindView(R.id.time_on_the_card1)
    public TextView timeOnTheCard1;
    @BindView(R.id.time_on_the_card2)
    public TextView timeOnTheCard2;
    @BindView(R.id.displacement1)
    public TextView displacement1;
    @BindView(R.id.displacement2)
    public TextView displacement2;
    @BindView(R.id.color1)
    public TextView color1;
    @BindView(R.id.color2)
    public TextView color2;
    @BindView(R.id.frequency1)
    public TextView frequency1;
    @BindView(R.id.frequency2)
    public TextView frequency2;
    @BindView(R.id.number_follow_cars)
    public TextView numberFollowCars;
    @BindView(R.id.follow_information)
    public TextView followInformation;
    @BindView(R.id.details)
    public TextView Details;
    @BindView(R.id.article_content)
    public WebView articleContent;
    @BindView(R.id.container_ll)
    public LinearLayout container;
    @BindView(R.id.inventory)
    public TextView inventory;//车辆库存

    @BindView(R.id.price_car)
    public TextView priceCar;

    @BindView(R.id. vehicle_information)
    public TextView vehicleInformation;



    @BindView(R.id.new_car_need_to_know)
    public LinearLayout newCarNeedToKnow;
    @BindView(R.id.purchase_tax)
    public TextView purchaseTax;
    @BindView(R.id.purchaseInstructionsTitle1)
    public TextView purchaseInstructionsTitle1;
    @BindView(R.id.purchaseInstructionsInfo1)
    public TextView purchaseInstructionsInfo1;

    @BindView(R.id.purchaseInstructionsTitle2)
    public TextView purchaseInstructionsTitle2;
    @BindView(R.id.purchaseInstructionsInfo2)
    public TextView purchaseInstructionsInfo2;
    @BindView(R.id.purchaseInstructionsTitle3)
    public TextView purchaseInstructionsTitle3;
    @BindView(R.id.purchaseInstructionsInfo3)
    public TextView purchaseInstructionsInfo3;
    @BindView(R.id.purchaseInstructionsTitle4)
    public TextView purchaseInstructionsTitle4;
    @BindView(R.id.purchaseInstructionsInfo4)
    public TextView purchaseInstructionsInfo4;
    @BindView(R.id.purchaseInstructionsTitle5)
    public TextView purchaseInstructionsTitle5;
    @BindView(R.id.purchaseInstructionsInfo5)
    public TextView purchaseInstructionsInfo5;
    @BindView(R.id.purchaseInstructionsTitle6)
    public TextView purchaseInstructionsTitle6;
    @BindView(R.id.purchaseInstructionsInfo6)
    public TextView purchaseInstructionsInfo6;


    @BindView(R.id.used_need_to_know)
    public LinearLayout usedNeedToKnow;
    @BindView(R.id.used_service_info)
    public LinearLayout usedServiceInfo;
    @BindView(R.id.service_info_1)
    public TextView serviceInfo1;
    @BindView(R.id.service_info_2)
    public TextView serviceInfo2;
    @BindView(R.id.usedpurchaseInstructionsTitle1)
    public TextView usedpurchaseInstructionsTitle1;
    @BindView(R.id.usedpurchaseInstructionsInfo1)
    public TextView usedpurchaseInstructionsInfo1;
    @BindView(R.id.usedpurchaseInstructionsTitle2)
    public TextView usedpurchaseInstructionsTitle2;
    @BindView(R.id.usedpurchaseInstructionsInfo2)
    public TextView usedpurchaseInstructionsInfo2;
    @BindView(R.id.usedpurchaseInstructionsTitle3)
    public TextView usedpurchaseInstructionsTitle3;
    @BindView(R.id.usedpurchaseInstructionsInfo3)
    public TextView usedpurchaseInstructionsInfo3;
    @BindView(R.id. usedpurchaseInstructionsTitle4)
    public TextView usedpurchaseInstructionsTitle4;
    @BindView(R.id. usedpurchaseInstructionsInfo4)
    public TextView usedpurchaseInstructionsInfo4;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.ctl_test_bar)
    public XCollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.car_toolba)
    public Toolbar mToolbar;

    /**
     * Holds the image view inflated last in the detail-image loop; each earlier one is reachable
     * only through the container and its index tag.
     */
    public ImageView detailImage;
    /**
     * Both presenters are built for every page, and onDestroy() releases both, but loadData() uses
     * only the one that matches activityType.
     */
    public NewCarDerailsPresenter newCarPresenter = new NewCarDerailsPresenter(getActivity());
    public SecondHandCarPresenter secondHandCarPresenter = new SecondHandCarPresenter(getActivity());
    /**
     * Null until a load succeeds. onRightClick() checks for this, and onScrimsShownChanged() uses
     * an empty title while it is null.
     */
    public NewCarInfo carInfo;
    public String newCarId;
    public ShareHelper shareHelper;
    /**
     * Banner URLs, in the same order as bannerImg. The full-screen preview uses this list, so a
     * tapped position indexes straight into it.
     */
    public ArrayList<String> bannerImages;
    /**
     * Detail image URLs in display order, so the index tag on each detail ImageView is its
     * position in this list.
     */
    public List<String> detailImgUrls;
    /**
     * 1 selects the new-car layout and request, 2 the second-hand one. Any other value loads
     * nothing and fills no type-specific views.
     */
    public int activityType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_car_details;
    }

    @Override
    public void initData() {
        // Keys must match the ones start() writes. A missing type falls back to 1, so the page
        // behaves as a new-car page by default.
        newCarId = getIntent().getStringExtra("newCarId");
        activityType = getIntent().getIntExtra("activityType",1);
        // Both lists must exist before loadData(), because the callback that fills them can run as
        // soon as the request returns.
        bannerImages = new ArrayList<>();
        detailImgUrls = new ArrayList<>();
        shareHelper = new ShareHelper(getActivity());
        // Runs last, so the share helper and the lists are ready before any result arrives.
        loadData(newCarId,activityType);
    }

    @Override
    public void initView() {
        title = "买卖车详情";
        // Pads the toolbar below the status bar so the bar's content does not sit under it.
        ImmersionBar.setTitleBar(getActivity(),mToolbar);
        // This activity receives scrim changes through onScrimsShownChanged() to restyle the title
        // bar as the header collapses.
        mCollapsingToolbarLayout.setOnScrimsListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released here, even the one this page type never used.
        newCarPresenter.onDestory();
        secondHandCarPresenter.onDestory();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Taps before the data has loaded, or after a failed load, are ignored.
        if (carInfo == null) {
            return;
        }
        if (activityType == 1){
            String newCarUrl ="http://www.share-demo.example/pages/appsharepage/#/new-car-transaction/"+carInfo.id;
            // Only the first banner image is used as the share picture. For example, "a.jpg,b.jpg"
            // shares "a.jpg".
            String[] banners = carInfo.bannerImg.split(",");
            // Both branches share the same way and differ only in the path segment of the page
            // URL. Any type other than 1 or 2 shares nothing.
            shareHelper.share(carInfo.shareTitle,newCarUrl,carInfo.shareSubTitle,banners[0]);
        }else if (activityType == 2){
            String newCarUrl ="http://www.share-demo.example/pages/appsharepage/#/second-hand-car-transaction/"+carInfo.id;
            String[] banners = carInfo.bannerImg.split(",");
            shareHelper.share(carInfo.shareTitle,newCarUrl,carInfo.shareSubTitle,banners[0]);
        }

    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The pay button opens the customer-service page, not a payment flow.
                startActivity(DetailPageCustomerService.class);
                break;
        }
    }

    public void showPop(View view) {
        // Builds a new popup from the current carInfo on each call and anchors it to the tapped
        // view.
        new StagingPopupWindow(this,carInfo).showAt(view);
    }

    /**
     * Must run only after carInfo is set, since every line reads it. It is called once per
     * successful load.
     */
    public final void bindCarInfo() {
        if (!TextUtils.isEmpty(carInfo.bannerImg)) {
            // Splits the comma list in order, so "x.jpg,y.jpg,z.jpg" gives three banner pages at
            // positions 0, 1 and 2.
            String[] banners = carInfo.bannerImg.split(",");
            for (int i = 0; i < banners.length; i++) {
                String img = banners[i];
                bannerImages.add(img);
            }
            mBanner.setAdapter(new ImageNetAdapter(bannerImages));
            // The indicator is removed and looping is turned off, so the banner shows pages one at
            // a time with no dots.
            mBanner.removeIndicator();
            mBanner.isAutoLoop(false);
            mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // open the full-screen preview of the banner images
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(getActivity());
                    // Opens the preview on the tapped image and lets the user swipe through the
                    // whole banner list.
                    preview.setIndex(position);
                    preview.setImageList(bannerImages);
                    preview.c(false);
                    preview.d(false);
                    preview.a(false);
                    preview.b(true);
                    preview.start();

                }
            });
        }
        carName.setText(carInfo.getCarName());
        // Each label tab is hidden when its trait is null or empty, so no empty tag is shown.
        String traits = carInfo.trait1;
        if (TextUtils.isEmpty(traits)) {
            labelTab.setVisibility(View.GONE);
        } else {
            labelTab.setVisibility(View.VISIBLE);
            labelTab.setText(traits);
        }
        String traits2 = carInfo.trait2;
        if (TextUtils.isEmpty(traits2)) {
            labelTab2.setVisibility(View.GONE);
        } else {
            labelTab2.setVisibility(View.VISIBLE);
            labelTab2.setText(traits2);
        }

        downPayment.setText(carInfo.downPayments);
        stagingContent.setText(carInfo.downPaymentsDescribe);
        // In each spec pair, the view numbered 2 gets the title and the view numbered 1 gets the
        // description. For example, kilometer2 shows carInfoTitle1.
        kilometer2.setText(carInfo.carInfoTitle1);
        kilometer1.setText(carInfo.carInfoDescribe1);
        timeOnTheCard2.setText(carInfo.carInfoTitle2);
        timeOnTheCard1.setText(carInfo.carInfoDescribe2);
        displacement2.setText(carInfo.carInfoTitle3);
        displacement1.setText(carInfo.carInfoDescribe3);
        color2.setText(carInfo.carInfoTitle4);
        color1.setText(carInfo.carInfoDescribe4);
        frequency2.setText(carInfo.carInfoTitle5);
        frequency1.setText(carInfo.carInfoDescribe5);
        numberFollowCars.setText(carInfo.carInfoTitle6);
        followInformation.setText(carInfo.carInfoDescribe6);
        // The HTML body that both branches pass to showArticle() when it is not empty.
        String details = carInfo.newCarInfo;
        if (activityType == 1) {
            priceCar.setText("指导价"+carInfo.fixedPrice);
            // The inventory view is made visible here and hidden again a few lines below, so it
            // ends up hidden for new cars too.
            inventory.setVisibility(View.VISIBLE);
            newCarNeedToKnow.setVisibility(View.VISIBLE);
            usedNeedToKnow.setVisibility(View.GONE);
            usedServiceInfo.setVisibility(View.GONE);
            Details.setVisibility(View.GONE);
            inventory.setVisibility(View.GONE);
            // The tax line shows only for a non-empty value other than the string "0". For
            // example, "3000" gives the tax label with "(3000)", while "0", "" or null hide the
            // line.
            if (!TextUtils.isEmpty(carInfo.purchaseTax)
                    && !carInfo.purchaseTax.equals("0")) {
                purchaseTax.setVisibility(View.VISIBLE);
                purchaseTax.setText("含购置税("+carInfo.purchaseTax+")");
            } else {
                purchaseTax.setVisibility(View.GONE);
            }

            // Each of the six title and six info views is made visible and filled only when its
            // field has text. An empty field leaves the view as the layout set it.
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsTitle1)) {
                purchaseInstructionsTitle1.setVisibility(View.VISIBLE);
                purchaseInstructionsTitle1.setText(carInfo.purchaseInstructionsTitle1);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsTitle2)) {
                purchaseInstructionsTitle2.setVisibility(View.VISIBLE);
                purchaseInstructionsTitle2.setText(carInfo.purchaseInstructionsTitle2);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsTitle3)) {
                purchaseInstructionsTitle3.setVisibility(View.VISIBLE);
                purchaseInstructionsTitle3.setText(carInfo.purchaseInstructionsTitle3);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsTitle4)) {
                purchaseInstructionsTitle4.setVisibility(View.VISIBLE);
                purchaseInstructionsTitle4.setText(carInfo.purchaseInstructionsTitle4);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsTitle5)) {
                purchaseInstructionsTitle5.setVisibility(View.VISIBLE);
                purchaseInstructionsTitle5.setText(carInfo.purchaseInstructionsTitle5);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsTitle6)) {
                purchaseInstructionsTitle6.setVisibility(View.VISIBLE);
                purchaseInstructionsTitle6.setText(carInfo.purchaseInstructionsTitle6);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsInfo1)) {
                purchaseInstructionsInfo1.setVisibility(View.VISIBLE);
                purchaseInstructionsInfo1.setText(carInfo.purchaseInstructionsInfo1);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsInfo2)) {
                purchaseInstructionsInfo2.setVisibility(View.VISIBLE);
                purchaseInstructionsInfo2.setText(carInfo.purchaseInstructionsInfo2);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsInfo3)) {
                purchaseInstructionsInfo3.setVisibility(View.VISIBLE);
                purchaseInstructionsInfo3.setText(carInfo.purchaseInstructionsInfo3);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsInfo4)) {
                purchaseInstructionsInfo4.setVisibility(View.VISIBLE);
                purchaseInstructionsInfo4.setText(carInfo.purchaseInstructionsInfo4);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsInfo5)) {
                purchaseInstructionsInfo5.setVisibility(View.VISIBLE);
                purchaseInstructionsInfo5.setText(carInfo.purchaseInstructionsInfo5);
            }
            if (!TextUtils.isEmpty(carInfo.purchaseInstructionsInfo6)) {
                purchaseInstructionsInfo6.setVisibility(View.VISIBLE);
                purchaseInstructionsInfo6.setText(carInfo.purchaseInstructionsInfo6);
            }
            vehicleInformation.setText("车辆配置");
            // The web view is shown only when there is HTML to load.
            if (!TextUtils.isEmpty(details)) {
                articleContent.setVisibility(View.VISIBLE);
                showArticle(details);
            }
            if (!TextUtils.isEmpty(carInfo.detailsImgs)) {
                container.setVisibility(View.VISIBLE);
                // Adds one inflated row per comma-separated URL, in order. For example, "p1,p2"
                // adds two rows tagged 0 and 1.
                String[] detailImg = carInfo.detailsImgs.split(",");
                for (int i = 0; i < detailImg.length; i++) {
                    // A null parent means the inflated row takes no layout params from the
                    // container until addView() attaches it.
                    View view = getLayoutInflater().inflate(R.layout.submission_img, null);
                    detailImage = view.findViewById(R.id.details_img);
                    String url = detailImg[i];
                    detailImgUrls.add(url);
                    // Loads the image without a fade and scales it to fit inside the view.
                    Glide.with(getActivity())
                            .load(url)
                            .dontAnimate()
                            .fitCenter()
                            .into(detailImage);
                    container.addView(view);
                    // The tag i matches the URL's index in detailImgUrls, so a handler can look up
                    // the URL from the view.
                    detailImage.setTag(i);
                }

            }
        } else if (activityType == 2){
            // Unlike the new-car branch, the web view is shown even when there is no article.
            articleContent.setVisibility(View.VISIBLE);
            priceCar.setText("一口价"+carInfo.fixedPrice);
            inventory.setVisibility(View.GONE);
            newCarNeedToKnow.setVisibility(View.GONE);
            purchaseTax.setVisibility(View.GONE);
            usedNeedToKnow.setVisibility(View.VISIBLE);
            usedServiceInfo.setVisibility(View.VISIBLE);

            // Second-hand fields are set directly with no empty checks, so an empty field shows as
            // a blank row. Only four instruction pairs exist for this type.
            serviceInfo1.setText(carInfo.serviceInfo1);
            serviceInfo2.setText(carInfo.serviceInfo2);
            usedpurchaseInstructionsTitle1.setText(carInfo.purchaseInstructionsTitle1);
            usedpurchaseInstructionsTitle2.setText(carInfo.purchaseInstructionsTitle2);
            usedpurchaseInstructionsTitle3.setText(carInfo.purchaseInstructionsTitle3);
            usedpurchaseInstructionsTitle4.setText(carInfo.purchaseInstructionsTitle4);

            usedpurchaseInstructionsInfo1.setText(carInfo.purchaseInstructionsInfo1);
            usedpurchaseInstructionsInfo2.setText(carInfo.purchaseInstructionsInfo2);
            usedpurchaseInstructionsInfo3.setText(carInfo.purchaseInstructionsInfo3);
            usedpurchaseInstructionsInfo4.setText(carInfo.purchaseInstructionsInfo4);
            vehicleInformation.setText("车辆信息");
            if (!TextUtils.isEmpty(details)) {
                showArticle(details);
            }

        }
    }




    public final void showArticle(String article) {
        // JavaScript and network images are turned on so the article's own scripts and remote
        // images can load.
        articleContent.getSettings().setJavaScriptEnabled(true);
        articleContent.getSettings().setBlockNetworkImage(false);
        articleContent.requestFocus();
        // A single-column layout and a fixed 100% text zoom keep the text sized the same whatever
        // the system font scale is.
        articleContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        articleContent.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop on, so older versions skip this call.
            articleContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        articleContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any load that hits a certificate error instead of going on with
                // it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links tapped inside the article open in this same web view, and returning true
                // stops the default handling.
                view.loadUrl(url);
                return true;
            }
        });


        // The style block caps image and table widths at the view's width, so wide content from
        // the article does not scroll sideways.
        String temp = "<head>" + "<style>img{max-width:100% !important;} table{max-width:100% !important;}</style>" + "</head>";
        // Loads the HTML as a string with a null base URL. Relative links in the article therefore
        // have no host to resolve against.
        articleContent.loadDataWithBaseURL(null, temp + article, "text/html", "utf-8", null);
    }

    /**
     * Launcher for this page. Callers pass the car id and 1 for a new car or 2 for a second-hand
     * one.
     */
    public static void start(Context context, String newCarId,int activityType) {
        Intent intent = new Intent(context, NewCarIntroductionActivity.class);
        intent.putExtra("newCarId", newCarId);
        intent.putExtra("activityType",activityType);
        context.startActivity(intent);
    }

    public final void loadData(String newCarId,int type) {
        // Every path through a callback calls hideLoading(). A type other than 1 or 2 shows the
        // loader and never sends a request.
        showLoading();
        if (type == 1){
            // The presenter is created, then given its callback, then asked for data. The request
            // comes last so a fast reply always finds a callback attached.
            newCarPresenter.onCreate();
            newCarPresenter.attachView(new NewCarCallback() {
                @Override
                public void onError(String input) {
                    hideLoading();
                    // A transport error is shown with a fixed code and the presenter's message.
                    showError(1996, input);
                }

                @Override
                public void onSuccess(DataInfo<NewCarInfo> infoDataInfo) {
                    hideLoading();
                    // A reply can arrive without an error and still not succeed. In that case the
                    // server's own code and message are shown, and carInfo keeps its old value.
                    if (infoDataInfo.success()){
                        carInfo = infoDataInfo.data();
                        // Binding runs only after carInfo has been replaced, so the views always
                        // reflect the newest successful reply.
                        bindCarInfo();
                    } else {
                        showError(infoDataInfo.code(), infoDataInfo.msg());
                    }
                }
            });
            newCarPresenter.getNewCarInfoRmation(newCarId);
        }else if (type == 2){
            secondHandCarPresenter.onCreate();
            // Same flow as the new-car branch, but with the second-hand presenter and request
            // method.
            secondHandCarPresenter.attachView(new NewCarCallback() {
                @Override
                public void onError(String input) {
                    hideLoading();
                    showError(1996, input);
                }

                @Override
                public void onSuccess(DataInfo<NewCarInfo> infoDataInfo) {
                    hideLoading();
                    if (infoDataInfo.success()){
                        carInfo = infoDataInfo.data();
                        bindCarInfo();
                    } else {
                        showError(infoDataInfo.code(), infoDataInfo.msg());
                    }
                }
            });
            secondHandCarPresenter.getUserCarInfoRmation(newCarId);
        }

    }

    @Override
    public void onScrimsShownChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // When the scrim shows, the header is collapsed and the bar uses dark icons and the car
        // name. Otherwise the title is cleared and white icons sit over the banner. Before the
        // data has loaded the title stays empty.
        if (shown){
            // Dark icons and a black title suit the opaque collapsed bar that now covers the
            // banner.
            titleBar.setLeftIcon(R.mipmap.black_back_icon);
            titleBar.setTitle(carInfo != null ? carInfo.getCarName() : "");
            titleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
            titleBar.setRightIcon(R.mipmap.grey_share_icon);
        }else {
            // Clearing the title keeps the car name from showing twice while the header is
            // expanded.
            titleBar.setTitle("");
            titleBar.setLeftIcon(R.mipmap.white_back_icon);
            titleBar.setRightIcon(R.mipmap.share_point_white_icon);
        }
    }
}
