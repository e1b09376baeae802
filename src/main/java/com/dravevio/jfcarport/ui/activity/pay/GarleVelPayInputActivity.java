/*
 * Collects a name, an ID card number and a bank card number, then hands them back through
 * EventBus. On a tap of the submit button the fields are checked in order, and the hint of the
 * first empty one is shown as a toast. When all three are filled, they go into a GarleVelEntity,
 * which is posted inside an EventType with code 1011, and the screen closes.
 */
package com.dravevio.jfcarport.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.ClearEditText;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GarleVelEntity;

import org.greenrobot.eventbus.EventBus;

public class GarleVelPayInputActivity extends MyActivity {
    @BindView(R.id.edit_name)
    public ClearEditText editName;
    @BindView(R.id.edit_id_card)
    public ClearEditText editIdCard;
    @BindView(R.id.edit_bank_card)
    public ClearEditText editBankCard;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate; the required lookups throw if the layout holding
        // these ids is not in place by then.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_garlevel_input;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.smslogin_btn_getsmscode})
    public void onViewClicked() {
        // Only the first empty field is reported: with the name filled and the ID card empty, the
        // ID card hint is shown and the bank card is not checked.
        if (TextUtils.isEmpty(editName.getText().toString())) {
            showToast(editName.getHint().toString());
        } else if (TextUtils.isEmpty(editIdCard.getText().toString())) {
            showToast(editIdCard.getHint().toString());
        } else if (TextUtils.isEmpty(editBankCard.getText().toString())) {
            showToast(editBankCard.getHint().toString());
        } else {
            // The texts are copied as typed with no trimming; TextUtils.isEmpty only rejects zero
            // length, so a field holding only spaces passes.
            GarleVelEntity entity=new GarleVelEntity();
            entity.name = editName.getText().toString();
            entity.idCard = editIdCard.getText().toString();
            entity.bankCard = editBankCard.getText().toString();
            // The entity travels inside EventType tagged with 1011; the activity finishes right
            // after posting, whether or not anything received it.
            EventBus.getDefault().post(new EventType(1011,entity));
            finish();
        }
    }
}
