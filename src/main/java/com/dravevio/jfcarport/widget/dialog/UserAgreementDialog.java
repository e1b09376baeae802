/*
 * A modal dialog that shows the agreement notice, opens the agreement and privacy pages in a web
 * view from links inside the text, and records the user's answer. The text comes from a string
 * resource, and its bold, colored and clickable ranges are found by searching for fixed phrases in
 * that string. Either button notifies the optional listener, stores true or false in
 * SharedPreferences, and dismisses.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import app.util2.ClickGuard;
import f.q.a.dialog.ModalDialog;

public class UserAgreementDialog extends ModalDialog {

    public ViewHolder viewHolder;
    public AgreementListener listener;
    public SharedPreferences preferences;

    public UserAgreementDialog(Context context) {
        super(context);
        // The answer is stored in the private prefs file "userAgreement" under a key with the same
        // name.
        preferences = context.getSharedPreferences("userAgreement", Context.MODE_PRIVATE);
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.user_privacy_agreement_popup, null);

        viewHolder = new ViewHolder(view);
        String toptipStr = context.getResources().getString(R.string.user_privacy_agreement);

        SpannableStringBuilder spanCool = new SpannableStringBuilder();
        spanCool.append(toptipStr);
        ClickableSpan cSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickGuard.isFastClick(R.id.service_agreement)) {
                    String url = "https://www.app.example/pages/appsharepage/#/Privacy";
                    // The context must be an Activity, or this cast throws when a link is tapped.
                    AppNavigator.startWebView(url, (Activity) context, false);
                }
            }

        };
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        // Bolds the first nine characters, so the resource text must be at least nine characters
        // long.
        spanCool.setSpan(style, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // indexOf returns -1 when a phrase is missing, and setSpan rejects a negative start, so
        // each phrase searched for here must be present in the resource.
        spanCool.setSpan(new StyleSpan(Typeface.BOLD), toptipStr.indexOf("您可以阅读"), toptipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy link runs from the first occurrence of "隐私政策" to the end of the text.
        spanCool.setSpan(cSpan, toptipStr.indexOf("隐私政策"), toptipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redorSpan = new ForegroundColorSpan(Color.parseColor("#E63D33"));
        spanCool.setSpan(redorSpan, toptipStr.indexOf("隐私政策"), toptipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan cSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickGuard.isFastClick(R.id.service_agreement)) {
                    String url = "https://www.app.example/pages/appsharepage/#/agreement";

                    AppNavigator.startWebView(url, (Activity) context, false);
                }
            }
        };
        // The end is exclusive, so this link stops just before the first "与隐私政策". That phrase must
        // come after the first "用户协议", or the end is smaller than the start and setSpan throws.
        spanCool.setSpan(cSpan1, toptipStr.indexOf("用户协议"), toptipStr.indexOf("与隐私政策"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanCool.setSpan(new ForegroundColorSpan(Color.parseColor("#E63D33")), toptipStr.indexOf("用户协议"), toptipStr.indexOf("与隐私政策"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        viewHolder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

        viewHolder.mTvContent.setText(spanCool);
        viewHolder.tvTitle.setText("温馨提示");
        viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener runs first, then the answer is saved and the dialog dismissed.
                saveAgreement(false);
            }
        });
        viewHolder.mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                saveAgreement(true);
            }
        });


        return view;
    }

    @Override
    public void show() {
        super.show();
    }

    public final void saveAgreement(boolean agree) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("userAgreement", agree);
        // commit writes synchronously, so the stored answer is in place before dismiss runs.
        edit.commit();
        dismiss();
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onConfirm();

        void onCancel();
    }

    public static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_confirm)
        public TextView mTvSure;
        @BindView(R.id.tv_cancel)
        public TextView mTvCancel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getThemeResId() {
        return R.style.common_dialog_style;
    }
}
