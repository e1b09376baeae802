/*
 * Shows the app version and a set of tappable rows: three text rows copy their own text to the
 * clipboard and show a toast, one opens the device's app market for this app, and two open web
 * pages through AppNavigator. The screen fills in the MyActivity hooks getLayoutId, initView and
 * initData. The @BindView fields and the six click routes to onViewClicked are set up by
 * AboutUsActivity_ViewBinding. copyText is static and takes a Context to reach the clipboard
 * service.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;

import app.util.AppNavigator;
import com.blankj.utilcode.util.AppUtils;

@SuppressWarnings("All")
public class AboutUsActivity extends MyActivity {


    @BindView(R.id.version)
    public AppCompatTextView version;
    @BindView(R.id.weibo)
    public AppCompatTextView weibo;
    @BindView(R.id.vibrato)
    public AppCompatTextView vibrato;
    @BindView(R.id.mailbox)
    public AppCompatTextView mailbox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }


    /**
     * 复制到剪切板
     */
    public static void copyText(CharSequence text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, so the clip is set only when a clipboard service
        // exists.
        if (null != clipboard) {
            // The clip has no label, just the given text.
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clipData);
            if (clipboard.hasPrimaryClip()) {
                clipboard.getPrimaryClip().getItemAt(0).getText();
            }
        }
    }

    @Override
    public void initView() {
        // Prefixes the installed versionName, so version name 1.2.0 shows as "V 1.2.0".
        version.setText("V " + AppUtils.getAppVersionName());
    }


    @Override
    public void initData() {
        title = "关于示例应用";
    }


    @OnClick({R.id.weibo, R.id.vibrato, R.id.mailbox, R.id.click_rate_us,R.id.about_us_layout6,R.id.about_us_layout7})
    public void onViewClicked(View view) {
        // Each case id must also be listed in @OnClick and wired in the binding class, or that
        // branch is never reached.
        switch (view.getId()) {
            case R.id.weibo:
                // Copies the row's current text, so what lands on the clipboard is whatever the
                // layout or code last put in that view.
                copyText(weibo.getText().toString(),getContext());
                showToast("复制成功");
                break;
            case R.id.vibrato:
                copyText(vibrato.getText().toString(),getContext());
                showToast("复制成功");
                break;
            case R.id.mailbox:
                copyText(mailbox.getText().toString(),getContext());
                showToast("复制成功");
                break;
            case R.id.click_rate_us:
                openAppMarket();
                break;
            case R.id.about_us_layout6:
                // Opens the agreement page in the app's web view.
                AppNavigator.startWebView("https://www.app.example/pages/appsharepage/#/agreement",this,false);
                break;
            case R.id.about_us_layout7:
                // Opens the privacy page the same way.
                AppNavigator.startWebView("https://www.app.example/pages/appsharepage/#/Privacy",this,false);
                break;
            default:
                break;
        }

    }

    /**
     * 打开app市场
     */
    public final void openAppMarket() {


        try {
            // Builds the market URI from the package name read at run time.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent appMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The flag lets the market app start in its own task.
            appMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(appMarket);
        } catch (Exception e) {
            showToast("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }

    }

}
