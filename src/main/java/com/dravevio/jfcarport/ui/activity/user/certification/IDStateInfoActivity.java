/*
 * Shows the detailed certification record: name, identity-card number, vehicle class and licence
 * expiry. initView calls loadInfo, which requests the same certifiedPhotos endpoint as the status
 * screen. It parses the first data entry and passes it to fillCertificationInfo; request and parse
 * errors both go to showError.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.widget.TextView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

import app.request.RequestHelper;
import app.request.ResultCallback;

/**
 * 功能描述：认证详细信息
 */
public class IDStateInfoActivity extends MyActivity {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_idcard)
    public TextView tvIdcard;
    @BindView(R.id.tv_car)
    public TextView tvCar;
    @BindView(R.id.tv_car_validity)
    public TextView tvCarValidity;

    @Override
    public int getLayoutId() {
        return R.layout.ac_idstate_info;
    }


    @Override
    public void initTitle() {
        title = "身份认证信息";
    }

    @Override
    public void initView() {
        // Loading is tied to initView, not to onResume as on the status screen, so returning here
        // does not refetch.
        loadInfo();
    }

    /**
     * 加载认证信息
     */
    public void loadInfo() {
        // No loading indicator is shown and no layout is hidden, so the four fields keep their
        // layout contents until the response fills them.
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                try {
                    // A response without data entries throws here and is reported through the
                    // catch below.
                    UserProto.CouponItem certInfo = UserProto.CouponItem.parseFrom(response.getData(0).getValue());
                    fillCertificationInfo(certInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg, int requestCode) {
                showError(requestCode, errorMsg);
            }
        }, RequestHelper.service.certifiedPhotos());
    }

    /**
     * 填充认证信息
     */
    public final void fillCertificationInfo(UserProto.CouponItem certInfo) {
        tvName.setText(certInfo.getName());
        tvIdcard.setText(certInfo.getIdCardNum());
        tvCar.setText(certInfo.getCarClass());
        tvCarValidity.setText(certInfo.getDriverExpire());
    }
}
