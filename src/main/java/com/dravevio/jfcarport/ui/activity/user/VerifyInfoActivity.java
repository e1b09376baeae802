/*
 * Read-only screen that shows four certified images: two ID-card sides and two licence sides. The
 * photos come from CertifiedPhotosPresenter. initView starts the presenter, attaches the callback,
 * shows loading and then requests the photos. The callback hides loading and either loads each
 * returned URL into its image view with Glide or hands the error to handleError. onDestroy
 * releases the presenter.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.user.CertifiedPhotosPresenter;

import app.coupon.view.CouponDetailView;

import proto.server.api.message.user.UserProto;

public class VerifyInfoActivity extends MyActivity {


    public CertifiedPhotosPresenter certifiedPhotosPresenter = new CertifiedPhotosPresenter(getActivity());
    @BindView(R.id.iv_front_id_card)
    public ImageView ivFrontIdCard;
    @BindView(R.id.iv_bg_id_card)
    public ImageView ivBgIdCard;
    @BindView(R.id.iv_front_license)
    public ImageView ivFrontLicense;
    @BindView(R.id.iv_bg_ilicense)
    public ImageView ivBgIlicense;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_info;
    }


    @Override
    public void initView() {

        // The presenter is started and given its callback before certifiedPhotos is called, so the
        // result has a receiver.
        certifiedPhotosPresenter.onCreate();
        certifiedPhotosPresenter.attachView(new CouponDetailView() {
            @Override
            public void showDetail(UserProto.CouponItem detail) {
                // Loading is hidden first on both paths, so the spinner always ends whatever the
                // outcome.
                hideLoading();
                Glide
                        .with(getActivity())
                        .load(detail.getIdCardFront())
                        .into(ivFrontIdCard);

                Glide
                        .with(getActivity())
                        .load(detail.getIdCardBack())
                        .into(ivBgIdCard);

                Glide
                        .with(getActivity())
                        .load(detail.getDriverFront())
                        .into(ivFrontLicense);

                Glide
                        .with(getActivity())
                        .load(detail.getDriverBack())
                        .into(ivBgIlicense);

            }

            @Override
            public void showFailure(String msg, int code) {
                hideLoading();
                handleError(code, msg);
            }

        });
        showLoading();
        certifiedPhotosPresenter.certifiedPhotos();
    }


    @Override
    public void initTitle() {
        title = "认证通过信息详情";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        certifiedPhotosPresenter.onDestory();
    }
}
