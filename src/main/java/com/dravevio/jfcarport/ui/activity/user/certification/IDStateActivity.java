/*
 * Shows the user's identity-card and driving-licence verification status and sends taps on each
 * row to the matching next screen. Every onResume calls loadCertificationState. That method hides
 * the root layout and fetches the record from certifiedPhotos. It parses the first data entry of
 * the response and, on success, shows the layout and passes the record to fillCertificationInfo.
 * That method maps each status string to an icon, label and colour, then sets both row click
 * listeners, so the listeners act on the statuses of the most recent successful load. Camera and
 * storage permissions are checked on each row tap, and the grant results are handed back to
 * EasyPermissions.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

import app.network.RetrofitClient;
import app.request.RequestHelper;
import app.request.ResultCallback;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述：实名认证
 */
public class IDStateActivity extends MyActivity {
    /**
     * Filled by ButterKnife.bind in onCreate from the ac_idstate layout; these fields are null
     * until that call.
     */
    @BindView(R.id.iv_head)
    public AppCompatImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_idcard)
    public TextView tvIdcard;
    @BindView(R.id.iv_idcard_state)
    public AppCompatImageView ivIdcardState;
    @BindView(R.id.tv_idcard_state)
    public TextView tvIdcardState;
    @BindView(R.id.iv_driver_state)
    public AppCompatImageView ivDriverState;
    @BindView(R.id.tv_driver_state)
    public TextView tvDriverState;
    @BindView(R.id.linear_idcard)
    public LinearLayout linearIdcard;
    @BindView(R.id.linear_drive)
    public LinearLayout linearDrive;
    /**
     * Kept GONE while a load is in flight and after a failed load; only a successfully parsed
     * response makes it visible again.
     */
    @BindView(R.id.linear_root)
    public LinearLayout linearRoot;
    @BindView(R.id.linear_Kefu)
    public LinearLayout linearkefu;

    @Override
    public int getLayoutId() {
        return R.layout.ac_idstate;
    }

    /**
     * Rationale text, meaning "please grant the permissions, otherwise some features are
     * affected", passed to EasyPermissions from both certification row listeners.
     */
    public String permissionTip = "请授予权限，否则影响部分功能使用";
    /**
     * Same request code for every permission request on this screen; it comes back through
     * onRequestPermissionsResult.
     */
    public int permissionRequestCode = 10001;//权限请求码

    //需要用到的权限
    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in onCreate may touch the bound views before this line, because they are null
        // until it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results only go to EasyPermissions here and no screen is opened, so after granting
        // the user has to tap the row again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means the statuses match the server whenever the user returns,
        // for example from a screen started by one of the row listeners.
        loadCertificationState();
    }

    @Override
    public void initTitle() {
        title = "身份认证";
    }

    @Override
    public void initView() {
        // Unlike the certification rows, this listener is set once and its tap needs no
        // permission.
        linearkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), DetailPageCustomerService.class));
            }
        });
    }

    /**
     * 加载认证信息
     */
    public void loadCertificationState() {
        // The loading overlay and the hidden root together keep old content off screen until the
        // new record arrives.
        showLoading();
        linearRoot.setVisibility(View.GONE);
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                try {
                    // Only the first data entry is read; a response without entries throws here
                    // and ends in the catch below, like a parse failure.
                    UserProto.CouponItem certInfo = UserProto.CouponItem.parseFrom(response.getData(0).getValue());
                    RetrofitClient.unregister(certInfo);
                    // Revealed only after parsing succeeded, so a malformed response leaves the
                    // root hidden.
                    IDStateActivity.this.linearRoot.setVisibility(View.VISIBLE);
                    fillCertificationInfo(certInfo);

                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg, int requestCode) {
                // On a request failure the root stays GONE, so only the error is shown.
                showError(requestCode, errorMsg);
                hideLoading();
            }
        }, RequestHelper.service.certifiedPhotos());
    }

    /**
     * 填充认证信息
     */
    public final void fillCertificationInfo(UserProto.CouponItem certInfo) {
        tvName.setText(certInfo.getName());
        tvIdcard.setText(certInfo.getIdCardNum());

        String idCardState = certInfo.getIdCardStatus();
        String drverState = certInfo.getDriverStatus();

        // The icon is reset to the unfinished image first and only status "1" switches it to the
        // finished one, so a later load never keeps a finished icon from an earlier load.
        ivIdcardState.setImageResource(R.mipmap.idstate_unfinish);
        // Maps server status strings to local codes: "0" to 0, "1" to 1, "2" to 2, "4" to 3; any
        // other string, for example "3", leaves -1.
        int idCardstte = -1;
        switch (idCardState) {
            case "0":
                idCardstte = 0;
                break;
            case "1":
                idCardstte = 1;
                break;
            case "2":
                idCardstte = 2;
                break;
            case "4":
                idCardstte = 3;
                break;
        }
        String idCardColor, driverColor;
        // Code 1 shows 已通过 (passed) in #2CB9B0; codes 0, 2 and 3 show under review, not passed and
        // awaiting upload in #FE5E33. For -1 only the colour is set and the label text keeps
        // whatever it had.
        if (idCardstte == 1) {
            ivIdcardState.setImageResource(R.mipmap.idstate_finish);
            tvIdcardState.setText("已通过");
            idCardColor = "#2CB9B0";
        } else if (idCardstte == 0) {
            tvIdcardState.setText("审核中");
            idCardColor = "#FE5E33";
        } else if (idCardstte == 2) {
            tvIdcardState.setText("未通过");
            idCardColor = "#FE5E33";
        } else if (idCardstte == 3) {
            tvIdcardState.setText("待上传");
            idCardColor = "#FE5E33";
        } else {
            idCardColor = "#FE5E33";
        }
        tvIdcardState.setTextColor(Color.parseColor(idCardColor)); //文本颜色更改
        // The driving licence uses the same string-to-code mapping, labels and colours as the
        // identity card; here the default branch sets -1 explicitly.
        ivDriverState.setImageResource(R.mipmap.idstate_unfinish);
        int driverState2;
        switch (drverState) {
            case "0":
                driverState2 = 0;
                break;
            case "1":
                driverState2 = 1;
                break;
            case "2":
                driverState2 = 2;
                break;
            case "4":
                driverState2 = 3;
                break;
            default:
                driverState2 = -1;
                break;
        }
        if (driverState2 == 1) {
            ivDriverState.setImageResource(R.mipmap.idstate_finish);
            tvDriverState.setText("已通过");
            driverColor = "#2CB9B0";
        } else if (driverState2 == 0) {
            tvDriverState.setText("审核中");
            driverColor = "#FE5E33";
        } else if (driverState2 == 2) {
            tvDriverState.setText("未通过");
            driverColor = "#FE5E33";
        } else if (driverState2 == 3) {
            tvDriverState.setText("待上传");
            driverColor = "#FE5E33";
        } else {
            driverColor = "#FE5E33";
        }
        tvDriverState.setTextColor(Color.parseColor(driverColor)); //文本颜色更改
        //点击身份证
        linearIdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断权限
                if (!EasyPermissions.hasPermissions(getBaseActivity(), permissions)) {
                    EasyPermissions.requestPermissions(getBaseActivity(), permissionTip, permissionRequestCode, permissions);
                    return;
                }
                // Recomputes the same code as above. 1 opens the details screen and 2 or 3 opens
                // identity-card verification, while 0 (under review) and -1 do nothing.
                int idCardState2 = -1;
                switch (idCardState) {
                    case "0":
                        idCardState2 = 0;
                        break;
                    case "1":
                        idCardState2 = 1;
                        break;
                    case "2":
                        idCardState2 = 2;
                        break;
                    case "4":
                        idCardState2 = 3;
                        break;
                }
                switch (idCardState2) {
                    case 1:
                        startActivity(new Intent(IDStateActivity.this, IDStateInfoActivity.class));
                        break;
                    case 2:
                    case 3:
                        startActivity(new Intent(IDStateActivity.this, IDCardVerificationActivity.class));
                        break;
                }
            }
        });
        //点击驾驶证
        linearDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断权限
                if (!EasyPermissions.hasPermissions(getBaseActivity(), permissions)) {
                    EasyPermissions.requestPermissions(getBaseActivity(), permissionTip, permissionRequestCode, permissions);
                    return;
                }
                int driverState3;
                switch (drverState) {
                    case "0":
                        driverState3 = 0;
                        break;
                    case "1":
                        driverState3 = 1;
                        break;
                    case "2":
                        driverState3 = 2;
                        break;
                    case "4":
                        driverState3 = 3;
                        break;
                    default:
                        driverState3 = -1;
                        break;
                }
                // Licence upload (code 2 or 3) also requires the identity card to be "0" or "1".
                // For example, identity "2" with licence "4" only shows the toast asking for
                // real-name verification first. Code 1 opens the details screen; 0 and -1 do
                // nothing.
                switch (driverState3) {
                    case 2:
                    case 3:
                        if (idCardState.equals("0") || idCardState.equals("1")) {
                            startActivity(new Intent(IDStateActivity.this, DriverLicenseActivity.class));
                        } else {
                            showToast("请先进行实名认证");
                        }
                        break;
                    case 1:
                        startActivity(new Intent(IDStateActivity.this, IDStateInfoActivity.class));
                        break;

                }
            }
        });
    }
}
