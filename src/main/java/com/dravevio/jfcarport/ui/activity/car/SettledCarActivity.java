/*
 * Collects a car's details from a form and sends them to the server as a join request. The brand
 * and city-prefix pickers are popups created on first use and reused afterwards, and their
 * callbacks fill the form fields. Pressing the post button first requires the agreement checkbox,
 * then checks that required fields are filled, and only then sends the request. The reply either
 * closes the screen or shows a message.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.CarBrandFullScreenPopup;
import com.dravevio.jfcarport.customview.CityAbbrBottomPopup;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.lxj.xpopup.core.BasePopupView;

import proto.server.api.message.common.ProtoCommon;
import app.proto.enums.ProtoEnums;
import proto.server.api.message.car.CarData.CarJoinRequest;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.util.AppNavigator;
import com.lxj.xpopup.XPopup;

/**
 * desc   : 车辆入驻
 */
public class SettledCarActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.tv_choose_car)
    public TextView tvChooseCar;
    @BindView(R.id.tv_car_city)
    public TextView tvCarCity;
    @BindView(R.id.edit_car_num)
    public EditText editCarNum;
    @BindView(R.id.edit_kilo)
    public EditText editKilo;
    @BindView(R.id.edit_year)
    public EditText editYear;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.btn_post)
    public AppCompatButton btnPost;


    /**
     * Created on first show and reused afterwards, so a picker keeps its state between openings.
     */
    public BasePopupView brandPopup;
    public BasePopupView cityPopup;
    /**
     * Both are set together by the brand popup's selection callback and stay null until a brand is
     * picked.
     */
    public BrandInfo brandInfo;
    public BrandTypeInfo brandTypeInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ac_settled_car;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler after the layout is set up
        // by the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initTitle() {
        title = "添加车辆信息";
    }

    /**
     * tv_protocol is only a click target here, so it has no field of its own.
     */
    @OnClick({R.id.tv_choose_car, R.id.tv_car_city, R.id.btn_post, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_car: {
                showBrandPopup();
                break;
            }
            case R.id.tv_car_city: {
                showCityPopup();
                break;
            }
            case R.id.btn_post: {

                // The agreement check comes before any form validation, so an empty form with the
                // box unchecked gets only the agreement message.
                if (!checkbox.isChecked()) {
                    showToast("请先同意协议");
                    return;
                }
                submitCar();
                break;
            }
            case R.id.tv_protocol: {

                AppNavigator.startWebView("https://www.carshare.example/pages/appsharepage/#/agreement",
                        getActivityContext(),
                        false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast; they test only for
     * empty text, not its format. brandTypeInfo is not checked, since it is set together with
     * brandInfo.
     */
    public final void submitCar() {

        if (TextUtils.isEmpty(editCarNum.getText().toString())) {
            showToast("车牌不能为空");
            return;
        }
        if (brandInfo == null) {
            showToast("品牌车型不能为空");
            return;
        }
        if (TextUtils.isEmpty(editKilo.getText().toString())) {
            showToast("行驶里程不能为空");
            return;
        }
        if (TextUtils.isEmpty(editYear.getText().toString())) {
            showToast("车辆年份不能为空");
            return;
        }

        if (TextUtils.isEmpty(editName.getText().toString())) {
            showToast("联系人不能为空");
            return;
        }

        // Every outcome below calls hideLoading, so the loading indicator is cleared on success,
        // on a server error and on a failed request.
        showLoading();
        CarJoinRequest.Builder builder = CarJoinRequest.newBuilder();

        // The plate is the chosen city prefix joined to the typed number, e.g. prefix "A" and
        // number "12345" give "A12345"; the prefix text is used exactly as shown.
        builder.setPlateNumber(tvCarCity.getText().toString() + editCarNum.getText().toString());
        builder.setBrand(brandInfo.brand);
        builder.setModel(brandTypeInfo.model);
        builder.setMileage(editKilo.getText().toString());
        builder.setYear(editYear.getText().toString());
        builder.setContactName(editName.getText().toString());
        builder.setPlatform(ProtoEnums.Platform2.ANDROID);

        CarJoinRequest requestData = builder.build();

        // The carJoin call is built first and passed to subscribe, which reports back through one
        // of these two methods.
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse baseResult) {
                hideLoading();
                try {
                    // Only code 200 counts as success; it closes the screen, while any other code
                    // shows the server's message.
                    if (baseResult.getCode() == 200) {
                        showToast("车辆入驻成功，等待客服联系");

                        finish();
                    } else {
                        showToast(baseResult.getMsg());
                    }

                } catch (Exception e) {
                    // Any exception thrown while handling the reply goes to handleError with a
                    // fixed code and the exception text.
                    e.printStackTrace();
                    handleError(1996, e.toString());
                }
            }

            @Override
            public void onError(String msg, int code) {
                hideLoading();
                handleError(code, msg);

            }
        }, RequestHelper.service.carJoin(requestData));


    }


    /**
     * Back presses and touches outside do not close the popup, so a brand and model must be
     * selected; the selection callback fills the fields and dismisses it.
     */
    public final void showBrandPopup() {
        if (brandPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);

            CarBrandFullScreenPopup carBrandFullScreenPopup = new CarBrandFullScreenPopup(this,
                    new CarBrandFullScreenPopup.OnBrandSelectedListener() {
                        @Override
                        public void onSelect(BrandInfo brand, BrandTypeInfo type) {

                            brandInfo = brand;
                            brandTypeInfo = type;
                            tvChooseCar.setText(brand.brand + " " + type.model);
                            dismissBrandPopup();
                        }
                    });
            builder.asCustom(carBrandFullScreenPopup);
            brandPopup = carBrandFullScreenPopup;
        }
        brandPopup.show();
    }

    public final void showCityPopup() {
        if (cityPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);

            // The tapped prefix text is copied into tvCarCity and later becomes the start of the
            // plate number.
            CityAbbrBottomPopup cityAbbrPopup = new CityAbbrBottomPopup(this,
                    new CityAbbrBottomPopup.OnAbbrClickListener() {
                        @Override
                        public void onAbbrClick(TextView v) {
                            tvCarCity.setText(v.getText());
                            dismissCityPopup();
                        }
                    });
            builder.asCustom(cityAbbrPopup);
            cityPopup = cityAbbrPopup;
        }
        cityPopup.show();
    }


    /**
     * Does nothing if the popup was never created.
     */
    public final void dismissBrandPopup() {
        if (brandPopup != null) {
            brandPopup.dismiss();
        }
    }

    public final void dismissCityPopup() {
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
    }
}
