/*
 * Shows a recruitment poster for one user. initView reads the user's id, name and avatar URL from
 * the launching intent. initData, which depends on those values, encodes a link containing the id
 * as a QR code, loads the avatar as a circle and wires the save button. Saving renders the poster
 * layout to a bitmap and stores it, first requesting storage permissions through EasyPermissions
 * if they are not held. A grant reruns the save, and a permanent denial opens the app-settings
 * dialog.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

import app.util.AppNavigator;
import app.util2.ImageSaveUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CarOwnerRecruitmentActivity extends MyActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.qr_code_img)
    public AppCompatImageView qrCodeImg;
    @BindView(R.id.user_code_img)
    public AppCompatImageView userCodeImg;
    @BindView(R.id.code_name)
    public AppCompatTextView codeName;
    @BindView(R.id.poster)
    public LinearLayout poster;
    @BindView(R.id.save_picture)
    public AppCompatTextView savePicture;

    public String userId;
    public String userName;
    public String userImgUrl;
    /**
     * Stays null if QR creation fails, in which case the QR image view is left unchanged.
     */
    public Bitmap qrBitmap = null;
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Passed with the permission request; the callbacks here do not check it.
     */
    public int requestCode = 10001;


    @Override
    public int getLayoutId() {
        return R.layout.ac_car_owner_recruitment;
    }

    @Override
    public void initData() {
        String url = "http://www.carowner.example/carowner/#/login?id=" + userId;
        // The code is 140 by 140 pixels and carries the user id from the intent, so a missing
        // extra puts "null" into the link.
        qrBitmap = CodeCreator.createQRCode(url, 140, 140, null);
        if (qrBitmap != null) {
            qrCodeImg.setImageBitmap(qrBitmap);
        }
        Glide.with(getActivity()).load(userImgUrl).apply(AppNavigator.circleHeadOptions).into(userCodeImg);
        codeName.setText(userName);
        savePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePoster();
            }
        });
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        userImgUrl = getIntent().getStringExtra("userImgUrl");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reruns the save after the grant; savePoster rechecks the permissions before drawing.
        savePoster();
    }

    public final void savePoster() {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // Captures whatever the poster currently displays, including an avatar that Glide may
            // still be loading, and saves it under the name "styleOne" every time.
            Bitmap screenBitmap = ImageSaveUtils.viewToBitmap(poster);
            ImageSaveUtils.saveBitmap(this, screenBitmap, "styleOne");
        } else {
            EasyPermissions.requestPermissions(this, "保存图片需要存储权限", requestCode, permissions);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; after an ordinary denial, tapping
        // save again asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This will display a dialog directing them to enable the permission in app settings.
            new AppSettingsDialog.Builder(this)
                    .setRationale("存储权限是保存图片必须条件,打开应用设置界面以修改应用权限")
                    .setTitle("必要权限")
                    .build()
                    .show();
        }
    }
}
