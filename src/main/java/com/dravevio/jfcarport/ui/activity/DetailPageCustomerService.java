/*
 * Customer-service screen: it loads an AdvisoryInfo through HomePresenter, then shows the two
 * contact numbers, the hotline text and two QR images. Tapping an image saves it, but only once
 * the data has loaded and storage permission is held; otherwise permission is requested.
 * Permission results go to EasyPermissions, which calls back onPermissionsDenied or
 * onPermissionsGranted. A permanent denial opens the app-settings dialog, and onActivityResult
 * checks again when the user comes back. Other taps dial a number or copy a shown contact number
 * to the clipboard.
 */
package com.dravevio.jfcarport.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.info.AdvisoryInfo;
import com.dravevio.jfcarport.presenter.HomePresenter;

import app.util2.ImageSaveUtils;
import app.ui.style.AdvisoryCallback;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DetailPageCustomerService extends MyActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.personal_img)
    public ImageView personalImg;
    @BindView(R.id.gongzhonghao)
    public ImageView gongzhonghao;
    @BindView(R.id.advisory_kf)
    public TextView advisoryKf;
    @BindView(R.id.advisory_gzh)
    public TextView advisoryGzh;
    @BindView(R.id.hotline)
    public TextView hotline;

    /**
     * Null until the load succeeds; the image taps and fillAdvisoryViews all read it.
     */
    public AdvisoryInfo advisoryInfo;

    /**
     * Created with the activity, started in loadAdvisoryData, and released in onDestroy.
     */
    public HomePresenter homePresenter = new HomePresenter(getActivity());
    //存储权限相关
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * EasyPermissions hands this code back to the callbacks. It must differ from
     * AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE (16061), which onActivityResult checks.
     */
    public int storagePermissionRequestCode = 10001;

    @Override
    public int getLayoutResId() {
        return R.layout.detail_page_customer_service;
    }

    @Override
    public void initViews() {
        title = "客服";

        personalImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 数据未加载时无二维码可保存
                if (advisoryInfo == null) {
                    return;
                }
                // With permission the image saves at once; otherwise only the request is made, and
                // onPermissionsGranted does not save, so the user must tap again.
                if (EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
                    ImageSaveUtils.saveImage(getActivity(), advisoryInfo.wxKfImgUrl);
                } else {
                    EasyPermissions.requestPermissions(getActivity(), "保存二维码需要存储权限", storagePermissionRequestCode, storagePermissions);
                }
            }
        });

        gongzhonghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the first image: a tap before the data has loaded does nothing.
                if (advisoryInfo == null) {
                    return;
                }
                if (EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
                    ImageSaveUtils.saveImage(getActivity(), advisoryInfo.wxGzhImgUrl);
                } else {
                    EasyPermissions.requestPermissions(getActivity(), "保存二维码需要存储权限", storagePermissionRequestCode, storagePermissions);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only on return from the settings dialog, and shows a toast if storage permission is
        // still not granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && !EasyPermissions.hasPermissions(this, storagePermissions)) {
            Toast.makeText(this, "权限申请失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions decide between onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // so the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //只要有一个权限被永久禁止，弹出设置应用窗口，获取权限
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限").setTitle("必要权限").build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void initData() {
        loadAdvisoryData();
    }

    /**
     * Shows loading, attaches the callback, then sends the request; the callback hides loading on
     * both success and error.
     */
    public final void loadAdvisoryData() {
        showLoading();
        homePresenter.onCreate();
        homePresenter.attachView(new AdvisoryCallback() {
            @Override
            public void onAdvisoryLoaded(AdvisoryInfo r) {
                hideLoading();
                advisoryInfo = r;
                // Called after the field is stored, because fillAdvisoryViews reads advisoryInfo
                // and does not take a parameter.
                fillAdvisoryViews();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(1996, msg);
            }
        });
        homePresenter.getHomeData();
    }

    /**
     * Expects advisoryInfo to be non-null, which holds because its only caller is the success
     * callback. The text views are always set, while each image loads only when its URL is not
     * empty.
     */
    public final void fillAdvisoryViews() {

        advisoryKf.setText(advisoryInfo.wxKfNumber);
        advisoryGzh.setText(advisoryInfo.wxGzhNumber);
        hotline.setText(advisoryInfo.hotline);

        String kfImgUrl = advisoryInfo.wxKfImgUrl;
        if (!TextUtils.isEmpty(kfImgUrl))
            Glide.with(getActivity())
                    .load(kfImgUrl)
                    .dontAnimate()
                    .fitCenter()
                    .into(personalImg);

        String gzhImgUrl = advisoryInfo.wxGzhImgUrl;
        if (!TextUtils.isEmpty(gzhImgUrl))
            Glide.with(getActivity())
                    .load(gzhImgUrl)
                    .dontAnimate()
                    .fitCenter()
                    .into(gongzhonghao);
    }


    @OnClick({R.id.hotline, R.id.copy_advisory_kf, R.id.copy_advisory_gzh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotline://打电话
                // ACTION_DIAL opens the dialer with a fixed number filled in, without placing the
                // call and without needing a call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "02155550100"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.copy_advisory_kf:
                // Copies whatever the TextView shows at the moment of the tap, so before the data
                // loads it copies the layout's initial text.
                copyToClipboard(advisoryKf.getText().toString(), getActivity());
                showToast("复制成功");
                break;
            case R.id.copy_advisory_gzh:
                copyToClipboard(advisoryGzh.getText().toString(), getActivity());
                showToast("复制成功");
                break;
        }
    }

    /**
     * Stores the text as plain clip data with a null label, and returns quietly if there is no
     * clipboard service; the caller shows its toast in either case.
     */
    public static void copyToClipboard(CharSequence charSequence, Context context) {
        final ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        if (mClipboardManager == null) {
            return;
        }
        ClipData clipData = ClipData.newPlainText(null, charSequence);
        mClipboardManager.setPrimaryClip(clipData);
        if (mClipboardManager.hasPrimaryClip()) {
            mClipboardManager.getPrimaryClip().getItemAt(0).getText();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter started in loadAdvisoryData.
        homePresenter.onDestory();
    }
}
