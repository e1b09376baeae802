/*
 * Vehicle entry screen that gives MyActivity just its layout and title. The public widget fields
 * hold no logic here and are only assigned by the binding.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

/**
 * 车辆录入：车主姓名、电话、车牌、品牌与型号，控件由 VehicleEntryActivity_ViewBinding 绑定
 */
public class VehicleEntryActivity extends MyActivity {

    public EditText mEditRealName;
    public EditText mEditPhone;
    public TextView mTvNumTitle;
    public EditText mEditCarNum;
    public TextView mTvBrand;
    public EditText mEditXinghao;
    public Button mBtnCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_entry;
    }

    @Override
    public void initTitle() {
        // title is a MyActivity field, set here rather than returned.
        title = "车辆录入";
    }
}
