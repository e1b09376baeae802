/*
 * Base activity. onCreate sets the layout from getLayoutId and binds ButterKnife views, then calls
 * a fixed series of empty hooks that subclasses override. It finds the first TitleBar in the
 * content view and sends that bar's clicks to this class. Loading and empty hints go through one
 * HintHelper, which onDestroy dismisses. Many methods are aliases of one another, such as the
 * toast, loading and context getters, so subclasses can call whichever name they use.
 */
package com.dravevio.jfcarport.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import app.activity.HintHelper;

/**
 * 项目中的 Activity 基类：设置布局、绑定控件、标题栏，再依次调用初始化方法；加载框、提示与吐司
 */
public abstract class MyActivity extends AppCompatActivity implements OnTitleBarListener {

    /**
     * 标题栏文字，子类在初始化时赋值
     */
    public String title;
    public int page = 1;
    public int pageNum = 1;
    public int pageIndex = 1;
    public int topCommentPage = 1;
    /**
     * One helper per activity instance, so the hints belong to this screen.
     */
    public final HintHelper hintHelper = new HintHelper();
    public TitleBar titleBar;

    public int getLayoutId() {
        // Returns getLayoutResId, so a subclass can override either method. A value of 0 from both
        // means no layout is set and nothing is bound.
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initTitle() {}

    public void initTitleBar() {}

    public void initParams() {}

    public void initTitleAndLayout() {}

    public void initView() {}

    public void initViews() {}

    public void initWidget() {}

    public void initAll() {}

    public void initFormat() {}

    public void initListener() {}

    public void initListeners() {}

    public void initData() {}

    public void loadData() {}

    public void loadInitialData() {}

    public boolean isStatusBarEnabled() { return false; }

    public boolean isStatusBarDarkFont() { return true; }

    public boolean statusBarDarkFont() { return isStatusBarDarkFont(); }

    public boolean isTransparentStatusBar() { return false; }

    public boolean isImmersiveEnabled() { return false; }

    public boolean isTitleBarEnabled() { return true; }

    public boolean isToolbarCollapsed() { return false; }

    public boolean isSwipeBackEnabled() { return false; }

    public boolean canSwipeBack() { return isSwipeBackEnabled(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // ButterKnife needs the inflated views, so binding happens only after setContentView.
            ButterKnife.bind(this);
        }
        // These four hooks run before the TitleBar is looked up, so a title assigned in them is
        // put on the bar right away.
        initTitle();
        initTitleBar();
        initParams();
        initTitleAndLayout();
        // Searches the whole content view, so the bar can sit at any depth in the layout.
        titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
            if (title != null) titleBar.setTitle(title);
        }
        // Saves the bar's text to tell later whether the remaining hooks changed it themselves.
        // For example, if initView assigns title "Orders" and nothing else touches the bar, the
        // bar gets "Orders" at the end. If initData had called setTitle("Detail"), the bar text
        // differs from this value, so "Detail" stays.
        CharSequence shown = titleBar == null ? null : titleBar.getTitle();
        // The hooks run in this fixed order, which a subclass overriding several of them can rely
        // on.
        initView();
        initViews();
        initWidget();
        initAll();
        initFormat();
        initListener();
        initListeners();
        initData();
        loadData();
        loadInitialData();
        // A title assigned while initialising shows too, unless the screen has put its own text on the bar
        if (titleBar != null && title != null && TextUtils.equals(shown, titleBar.getTitle())) titleBar.setTitle(title);
    }

    public static TitleBar findTitleBar(View view) {
        // Depth-first and pre-order: a view is checked before its children, the first match wins,
        // and null means the layout has no TitleBar.
        if (view instanceof TitleBar) return (TitleBar) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar bar = findTitleBar(group.getChildAt(i));
                if (bar != null) return bar;
            }
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        // Keeps the bar and the activity title in step. Before onCreate finds the bar, titleBar is
        // null and only the activity title changes.
        if (titleBar != null) titleBar.setTitle(text);
    }

    public void setTitle(String text) {
        // Routes String calls through the CharSequence override above, so the bar updates too.
        setTitle((CharSequence) text);
    }

    @Override
    public void onLeftClick(View v) {
        // The bar's left button behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {}

    @Override
    public void onRightClick(View v) {}

    public MyActivity getActivity() {
        return this;
    }

    public MyActivity getContext() {
        return this;
    }

    public MyActivity getActivityContext() {
        return this;
    }

    public MyActivity getBaseActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<? extends Activity> cls) {
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target in the task is brought
        // forward and the activities above it are finished. That instance receives onNewIntent
        // instead of being recreated.
        startActivity(new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void startPage(Class<? extends Activity> cls) {
        startActivity(cls);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(CharSequence text) {
        toast(text);
    }

    public void showMessage(CharSequence text) {
        toast(text);
    }

    /**
     * 请求失败：收起加载框并提示服务器或本地（1996）给出的原因
     */
    public void showError(int code, String msg) {
        // The code is not used. A null or empty message only hides the loading hint, with no
        // toast.
        hideLoading();
        if (msg != null && !msg.isEmpty()) toast(msg);
    }

    public void handleError(int code, String msg) {
        showError(code, msg);
    }

    public void handleErrorCode(int code, String msg) {
        showError(code, msg);
    }

    public void showLoading() {
        hintHelper.showLoading(this);
    }

    public void showLoading(CharSequence text) {
        hintHelper.showLoading(this, text);
    }

    public void showLoadingMessage(String text) {
        showLoading(text);
    }

    public void showLoadingDialog(String text) {
        showLoading(text);
    }

    public void showProgress() {
        showLoading();
    }

    public void showDialog() {
        showLoading();
    }

    public void hideLoading() {
        hintHelper.dismissAll();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideDialog() {
        hideLoading();
    }

    public void showContent() {
        hideLoading();
    }

    public void showEmpty() {
        // The empty hint is placed on the activity's content root.
        hintHelper.showEmpty(findViewById(android.R.id.content));
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any hints before the activity is destroyed, so none remains attached to its
        // window.
        hintHelper.dismissAll();
        super.onDestroy();
    }
}
