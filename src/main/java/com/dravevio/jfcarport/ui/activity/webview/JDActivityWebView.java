/*
 * Shows a URL in a WebView inside an activity with a progress bar and an auto-shrinking title, and
 * watches for one callback page. The starter passes the URL as an "url" extra; onCreate reads it,
 * finds the views, sets up the title, then configures the WebView, so initViews must run before
 * initWebView. The first finished page on a fixed http or https host and path has the value of its
 * last query parameter posted on the default EventBus as "JdToken;" plus that value, and the
 * activity closes. Non-web schemes go to other apps through ACTION_VIEW, and a JavaScript object
 * named "Android" lets page script close the activity.
 */
package com.dravevio.jfcarport.ui.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dravevio.jfcarport.R;

public class JDActivityWebView extends AppCompatActivity {

    public ProgressBar progressBar;
    public RxTextAutoZoom titleView;
    public WebView webView;
    public LinearLayout titleLayout;
    public String url = "";
    public ImageView finishButton;

    /**
     * Set on the first matching callback page and never reset, so the token is posted at most once
     * per activity instance even if that page reloads.
     */
    public boolean pageHandled = false;

    /**
     * activity 启动器
     */
    public static void startWebView(Context context, String url) {
        Intent starter = new Intent(context, JDActivityWebView.class);
        // The extra key "url" is the one readUrlExtra reads back.
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    /**
     * 标题栏自动缩小 初始化
     */
    public void setupTitleZoom() {
        // Focus, editing and movement are turned off so the title acts as a display label, not an
        // editable field.
        titleView.clearFocus();
        titleView.setEnabled(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setFocusable(false);
        titleView.setEnableSizeCache(false);
        titleView.setMovementMethod(null);
        titleView.setMinTextSize(37.0F);
        RxTextAutoZoom.attachTouchHandler(this, titleLayout, titleView);
    }

    /**
     * WebView 初始化
     */
    public final void initWebView() {
        progressBar.setMax(100);
        // An empty URL falls back to the fixed default page.
        if (url.equals("")) {
            url = "http://www.webhost.example/";
        }
        WebSettings settings = webView.getSettings();
        //不使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // On older versions images start off and onPageFinished turns them on, so text shows
        // before images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // The hardware layer set next replaces this one, so the view ends with a hardware layer on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //数据库
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);
        //保存&保持屏幕
        webView.setSaveEnabled(true);
        webView.setKeepScreenOn(true);
        //WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Re-enables the image loading that was deferred on older versions.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                progressBar.setVisibility(View.GONE);
                // The pageHandled check keeps a reloaded callback page from posting the token a
                // second time.
                if (isJdCallbackUrl(url) && !pageHandled) {
                    pageHandled = true;
                    Log.d("包含不", "域名包含webhost.example");

                    // Takes the text after the first "=" following the last "?" or "&"; for
                    // "...app_jd.html?a=1&token=xyz" the last "&" precedes "token", so key becomes
                    // "xyz". With neither character present the search starts at 0.
                    int eq = url.indexOf("=", Math.max(url.lastIndexOf("?"), url.lastIndexOf("&")) + 1);
                    String key = eq < 0 ? "" : url.substring(eq + 1);
                    // With an empty key nothing is posted and the activity stays open, but
                    // pageHandled is already true, so later callback pages are ignored.
                    if (!TextUtils.isEmpty(key)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post("JdToken;" + key);
                        finish();
                    }
                } else {
                    Log.d("包含不", "域名不包含webhost.example");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this same view; returning false lets the WebView
                // carry on.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                // Other schemes are offered to any app that handles them; a missing handler is
                // caught and only printed, and returning true keeps the WebView from loading the
                // link itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.loadUrl(url);
        // Page script reaches JavaScriptBridge under the name "Android".
        webView.addJavascriptInterface(new JavaScriptBridge(), "Android");
        //WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100, matching the maximum set at the top of initWebView.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    private static boolean isJdCallbackUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "www.webhost.example".equalsIgnoreCase(uri.getHost())
                && "/pages/app_jd.html".equals(uri.getPath());
    }

    /**
     * 获取传入的url
     */
    public final void readUrlExtra() {
        // Overwrites the default empty string with the extra, which is null when the starter did
        // not set one.
        url = getIntent().getStringExtra("url");
    }

    /**
     * 初始化页面控件
     */
    public final void initViews() {
        titleView = findViewById(R.id.afet_tv_title);
        titleLayout = findViewById(R.id.ll_include_title);
        progressBar = findViewById(R.id.pb_web_base);
        webView = findViewById(R.id.web_base);
        finishButton = findViewById(R.id.iv_finish);
        finishButton.setOnClickListener(v -> {
            finish();
        });

        // Runs last because setupTitleZoom uses titleView and titleLayout found above.
        setupTitleZoom();
    }


    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Back closes the activity at once instead of stepping back through WebView history.
        finish();
    }

    /**
     * 横竖屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs the new orientation; any exception, including one from the super call, is
        // swallowed.
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Log.v("Himi", "onConfigurationChanged_ORIENTATION_LANDSCAPE");
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.v("Himi", "onConfigurationChanged_ORIENTATION_PORTRAIT");
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        readUrlExtra();
        initViews();
        initWebView();
    }

    /**
     * 保存当前url
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page currently shown under the same "url" key the starter uses.
        outState.putString("url", webView.getUrl());
    }

    /**
     * JS调用
     */
    public class JavaScriptBridge {
        public JavaScriptBridge() {

        }

        @JavascriptInterface
        public void incoming(String s1, String s2) {
            Log.i("哈哈哈", "被调用了" + s1 + s2);
            if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
                finish();
            }
        }
    }
}
