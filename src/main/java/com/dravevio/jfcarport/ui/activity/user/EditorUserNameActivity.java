/*
 * Edits either a nickname or a signature, chosen by the "isName" intent extra and prefilled from
 * the "content" extra. In nickname mode a live "n/8" counter counts the trimmed text and switches
 * to a warning colour past eight characters. Submit then accepts only 1 to 8 trimmed characters.
 * The trimmed text goes back to the caller under "result", with result code 1 for a nickname and 2
 * for a signature, and the screen closes.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.ClearEditText;

public class EditorUserNameActivity extends MyActivity {
    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.edit)
    public ClearEditText edit;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.submit)
    public Button submit;
    public String content;//内容
    public boolean isName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor_user_name;
    }

    @Override
    public void initListeners() {


    }

    @Override
    public void initData() {
        // The default is false, so a caller that omits the extra gets signature mode.
        isName = getIntent().getBooleanExtra("isName", false);
        content = getIntent().getStringExtra("content");
        edit.setText(content);
        if (isName) {
            titleBar.setTitle("设置昵称");

            number.setVisibility(View.VISIBLE);
            // The counter uses the trimmed text, so a prefilled "  Tom " shows "3/8".
            if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                number.setText(edit.getText().toString().trim().length() + "/8");
            } else {
                number.setText("0/8");
            }

        } else {
            titleBar.setTitle("设置签名");
            edit.setHint("请输入签名");

            number.setVisibility(View.GONE);

        }
        // The listener is installed in both modes, so in signature mode it still updates the
        // hidden counter.
        edit.setOnTextChageListenter(new ClearEditText.OnTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = edit.getText().toString().trim();
                if (content.isEmpty()) {
                    number.setText("0/8");
                    number.setTextColor(Color.parseColor("#D3D4D9"));
                } else {

                    number.setText(content.length() + "/8");
                    // Typing past the limit is allowed and only the colour changes. For example,
                    // nine characters show "9/8" in the warning colour, and isNameValid then makes
                    // submit refuse them.
                    if (content.length() > 8) {
                        number.setTextColor(Color.parseColor("#FE5E33"));

                    } else {
                        number.setTextColor(Color.parseColor("#D3D4D9"));

                    }
                }

            }
        });
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        int result;

        Intent intent = new Intent();
        if (isName) {
            if (isNameValid()) {
                intent.putExtra("result", edit.getText().toString().trim());
                result = 1;
                setResult(result, intent);
                finish();
            } else {
                showToast("昵称输入不合法");
            }
        } else {
            // Signature text is returned with no length or emptiness check, so an empty signature
            // is accepted.
            intent.putExtra("result", edit.getText().toString().trim());
            result = 2;
            setResult(result, intent);
            finish();
        }
    }

    public final boolean isNameValid() {
        // True only for 1 to 8 trimmed characters; "< 9" lines up with the counter's "> 8" warning
        // boundary.
        return !edit.getText().toString().trim().isEmpty() && (edit.getText().toString().trim().length() < 9);
    }
}
