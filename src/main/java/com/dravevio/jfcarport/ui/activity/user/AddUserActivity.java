/*
 * Screen for adding a user by name and phone. Text watchers on both fields restyle the submit
 * button after every edit according to checkInputValid, and a tap on submit sends the trimmed
 * values through AddUserPresenter. On success it shows a toast, clears both fields and posts an
 * EventType(1002) event; on failure it shows the error code and message. The presenter is started
 * in initView and released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.user.AddUserPresenter;

import app.ui.style.TextWatcherAdapter;
import app.ui.style.list.ReportCallback;
import com.blankj.utilcode.util.RegexUtils;

import proto.server.api.message.common.ProtoCommon;

import org.greenrobot.eventbus.EventBus;

public class AddUserActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.et_userName)
    public EditText etUserName;
    @BindView(R.id.et_userPhone)
    public EditText etUserPhone;
    @BindView(R.id.submit)
    public Button submit;

    /**
     * Created when the activity object is constructed; onCreate is called in initView before any
     * submit can attach a callback.
     */
    public AddUserPresenter presenter = new AddUserPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_user;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        presenter.onCreate();
        // Both watchers apply the same rule, so the button style reflects the combined state of
        // both fields after each edit.
        etUserName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (checkInputValid()) {
                    submit.setBackgroundResource(R.drawable.shape_btn_carbrand_ok);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_btn_save_no);
                }
            }
        });
        etUserPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (checkInputValid()) {
                    submit.setBackgroundResource(R.drawable.shape_btn_carbrand_ok);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_btn_save_no);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // A phone that fails the exact mobile regex is rejected silently, with no message, even
        // when the button shows the active style.
        if (!RegexUtils.isMobileExact(etUserPhone.getText().toString()
                .trim())) {
            return;
        }
        if (checkInputValid()) {
            submitUser();
        }


    }

    /**
     * Valid means a non-empty trimmed name and a trimmed phone of exactly 11 characters; for
     * example, "138 0013 8000" is still 13 characters after trim and fails, while the length check
     * alone does not prove the characters form a mobile number.
     */
    public final boolean checkInputValid() {
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(etUserPhone.getText().toString().trim())) {
            return false;
        }
        if (etUserPhone.getText().toString().trim().length() != 11) {
            return false;
        }
        return true;
    }


    public final void submitUser() {
        presenter.attachView(new ReportCallback() {
            @Override
            public void onReportLoaded(ProtoCommon.ProtoResponse result) {
                showToast("添加成功");
                // Clearing the fields fires the text watchers, which switch the button back to the
                // inactive style.
                etUserName.setText("");
                etUserPhone.setText("");
                EventBus.getDefault().post(new EventType(1002));
            }

            @Override
            public void onRequestFailed(String error, int code) {
                showError(code, error);
                hideLoading();
            }
        });
        // Values are trimmed again here, so leading or trailing spaces never reach the presenter.
        presenter.addUser(etUserPhone.getText().toString().trim(),
                etUserName.getText().toString().trim());
    }


}
