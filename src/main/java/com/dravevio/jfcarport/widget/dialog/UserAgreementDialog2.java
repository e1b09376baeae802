/*
 * Shows a modal dialog asking the user to accept the service agreement and privacy policy, with
 * two tappable, red-coloured ranges in the message that open web pages. createContentView inflates
 * the layout, binds its views through ViewHolder, builds the spans and wires both buttons. Either
 * button stores the choice in SharedPreferences through saveAgreement, which also dismisses the
 * dialog, and then notifies the optional AgreementListener.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import app.util2.ClickGuard;
import f.q.a.dialog.ModalDialog;

public class UserAgreementDialog2 extends ModalDialog {
    public SharedPreferences preferences;
    public ViewHolder viewHolder;
    public AgreementListener listener;

    public UserAgreementDialog2(@NonNull Context context) {
        super(context);
        // The preferences file and the boolean key written by saveAgreement share the same name.
        preferences = context.getSharedPreferences("userAgreement", Context.MODE_PRIVATE);
    }

    public interface AgreementListener {
        /**
         * 同意
         */
        void onAgree();

        /**
         * 不同意
         */
        void onDisagree();
    }

    @Override
    public int getThemeResId() {
        return R.style.common_dialog_style;
    }

    @Override
    public View createContentView() {
        // The click handlers below cast context to Activity, so the dialog has to be created from
        // an Activity context.
        View inflate = LayoutInflater.from(context).inflate(R.layout.user_privacy_agreement_popup, null);
        viewHolder = new ViewHolder(inflate);
        String text = context.getResources().getString(R.string.user_privacy_agreement2);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        // Span bounds come from indexOf on the string resource: the range starts at the first
        // marker and ends just before the second, so if the text lacks either marker, -1 is passed
        // and setSpan throws.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策的点击
                int resId = R.id.service_agreement;
                // Both spans pass the same id to ClickGuard, so it treats the two links as one
                // target when filtering quick repeat taps.
                if (ClickGuard.isFastClick(resId)) {
                    //被保护了，不能进入
                    return;
                }
                AppNavigator.startWebView("https://www.carservice.example/pages/appsharepage/#/Privacy", (Activity) context, false);
            }
        }, text.indexOf("隐私政策，"), text.indexOf("，将影响"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E63D33"));
        builder.setSpan(colorSpan, text.indexOf("隐私政策，"), text.indexOf("，将影响"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //服务协议
                int resId = R.id.service_agreement;
                if (ClickGuard.isFastClick(resId)) {
                    //被保护了，不能进入
                    return;
                }
                AppNavigator.startWebView("https://www.carservice.example/pages/appsharepage/#/agreement", (Activity) context, false);
            }
        }, text.indexOf("用户协议与"), text.indexOf("与隐私政策"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span object can only be attached once, so the second range needs its own
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E63D33")), text.indexOf("用户协议与"), text.indexOf("与隐私政策"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        viewHolder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.mTvContent.setText(builder);
        viewHolder.tvTitle.setText("温馨提示");
        viewHolder.mTvCancel.setText("不同意并退出");
        viewHolder.mTvSure.setText("同意并继续");
        // The listener is read at click time, so setListener may be called any time before a
        // button is pressed.
        viewHolder.mTvCancel.setOnClickListener(v -> {
            //取消协议
            saveAgreement(false);
            if (null != listener) {
                listener.onDisagree();
            }
        });
        viewHolder.mTvSure.setOnClickListener(v -> {
            //同意协议
            saveAgreement(true);
            if (null != listener) {
                listener.onAgree();
            }
        });
        return inflate;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Writes synchronously with commit, so the stored value is in place before dismiss and before
     * the listener callback; a refusal stores false, replacing any earlier true.
     */
    public final void saveAgreement(boolean apply) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("userAgreement", apply);
        edit.commit();
        dismiss();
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


        /**
         * ButterKnife.bind finds the generated binding for this holder by name and fills the four
         * fields from view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }
}
