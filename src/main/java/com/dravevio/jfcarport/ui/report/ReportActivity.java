/*
 * Lets the user file a report against an item named by intent extras, using a typed description as
 * its content. initData reads the reporter id, target id and target title from the launching
 * intent and wires the OK button. A click checks the description and passes it to
 * sendReportRequest, which builds a protobuf SaveRequest, submits it through RequestHelper and
 * closes the screen on success.
 */
package com.dravevio.jfcarport.ui.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

import app.network.RetrofitClient;
import app.request.RequestHelper;
import app.request.ResultCallback;
import proto.server.api.message.common.ProtoCommon;
import app.proto.enums.ProtoEnums;
import proto.server.api.message.system.ReportData;

public class ReportActivity extends MyActivity {

    @BindView(R.id.edit_content)
    public EditText editContent;
    @BindView(R.id.btn_ok)
    public AppCompatButton btnOk;

    public String userId;
    public String actId;
    public String actTitle;

    @Override
    public int getLayoutId () {
        return R.layout.ac_report;
    }

    @Override
    public void initView () {

    }

    @Override
    public void initData () {
        // The extras are read once and kept in fields; the click handler reads them from these
        // fields, not from the intent.
        userId = getIntent().getStringExtra("userId");
        actId = getIntent().getStringExtra("actId");
        actTitle = getIntent().getStringExtra("actTitle");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Only empty text is rejected; a description made only of spaces passes
                // TextUtils.isEmpty and is sent.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    showToast("举报描述不能为空");
                } else {
                    //发送举报信息
                    sendReportRequest(userId, actId, actTitle, editContent.getText().toString());
                }
            }
        });
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the activity's current content, so the layout must
        // already be inflated when this runs.
        ButterKnife.bind(this);
    }

    public final void sendReportRequest (String userId, String actId, String actTitle, String reportDesc) {
        // Both callbacks below dismiss this loading indicator.
        showLoading();
        //1.定义请求参数
        ReportData.SaveRequest.Builder request = ReportData.SaveRequest.newBuilder();
        //1.1.业务类型
        request.setReferenceType(ProtoEnums.ReferenceType.R_ARTICLE);
        //1.2.举报人用户id
        request.setUserId(userId);
        //1.3.举报对象id
        request.setActId(actId);
        //1.4.举报对象标题
        request.setActTitle(actTitle);
        //1.5.举报内容描述
        request.setContent(reportDesc);
        // The reference type is fixed to R_ARTICLE, so every report from this screen carries that
        // type whatever the target is.
        ReportData.SaveRequest reportRequest = request.build();

        RetrofitClient.register(reportRequest);

        //2.发请求
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess (ProtoCommon.ProtoResponse protoResponse) {
                // The response code and body are not checked; any response that reaches onSuccess
                // counts as a successful report.
                dismissLoading();
                try {
                    // 处理举报成功后的回调
                    showToast("举报成功");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.getMessage());
                }
            }

            @Override
            public void onError (String msg, int code) {
                showError(code, msg);
                dismissLoading();
            }
        };
        // The request runs through this subscription, and one of the two callbacks above ends the
        // flow.
        RequestHelper.subscribe(callback, RequestHelper.service.reportSave(reportRequest));
    }
}
