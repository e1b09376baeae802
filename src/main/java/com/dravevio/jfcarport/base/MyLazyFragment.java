/*
 * Base fragment that inflates its layout once, keeps that root view for later view recreations,
 * and runs a fixed chain of empty setup hooks once per instance through load(). load() starts from
 * onViewCreated when none of the five checked lazy flags is true, and otherwise from the first
 * onResume. Both paths check the shared loaded flag, so the chain never runs twice. The class also
 * has loading, empty and error helpers that forward to the host MyActivity or to a HintHelper.
 */
package com.dravevio.jfcarport.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment 基类：视图第一次可见时依次调用初始化方法；isLazyLoad 各钩子都为 false 时视图创建后立即加载。
 * 视图只创建一次，在 Fragment 存在期间保留（翻页回来时重新挂上），初始化也只做一次
 */
public abstract class MyLazyFragment<A extends FragmentActivity> extends Fragment {

    /**
     * These paging counters all start at 1 and nothing here changes them, so their meaning belongs
     * to subclasses.
     */
    public int page = 1;
    public int currentPage = 1;
    public int pageIndex = 1;
    public int pageNumber = 1;
    /**
     * Set at the start of load() and never reset, so the hook chain runs at most once even when
     * the view is created again.
     */
    public boolean loaded;
    public final app.activity.HintHelper hintHelper = new app.activity.HintHelper();
    /**
     * Kept after the view is destroyed, so later onCreateView calls return the same inflated view
     * and the state held inside it.
     */
    private View rootView;

    /**
     * Defaults to getLayoutResId(), which returns 0, so a subclass overrides one of the two to
     * supply a real layout.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void registerBus() {}

    public void registerEventBus() {}

    public void initView() {}

    public void initViews() {}

    public void initLayoutManager() {}

    public void initRefresh() {}

    protected void setupRefresh() {}

    public void onLazyInit() {}

    public void initData() {}

    public void loadData() {}

    public void onLazyLoad() {}

    /**
     * All of these default to false. If any of the five checked in onViewCreated returns true,
     * load() waits for the first onResume instead.
     */
    public boolean isLazyLoad() { return false; }

    protected boolean isLazyLoadBlocked() { return false; }

    public boolean isLazyLoadDisabled() { return false; }

    public boolean isLazyLoadPending() { return false; }

    public boolean isFeatureEnabled() { return false; }

    public boolean isStatusBarEnabled() { return false; }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before load() is called, so every hook in load() can use the bound
        // fields.
        ButterKnife.bind(this, view);
        // Example: if isLazyLoad() returns true, nothing loads here and onResume does the work. If
        // all five flags are false, load() runs here and the later onResume finds loaded already
        // true.
        if (!loaded && !(isLazyLoad() || isLazyLoadBlocked() || isLazyLoadDisabled() || isLazyLoadPending() || isFeatureEnabled())) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) load();
    }

    public void load() {
        // Set before any hook runs, so anything a hook triggers cannot start a second pass through
        // the chain.
        loaded = true;
        // The hooks run in a fixed order: bus registration, view setup, refresh setup, then data,
        // so initData and loadData can rely on the views being set up.
        registerBus();
        registerEventBus();
        initView();
        initViews();
        initLayoutManager();
        initRefresh();
        setupRefresh();
        onLazyInit();
        initData();
        loadData();
        onLazyLoad();
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // Returns null while the fragment is detached; the unchecked cast fails only where a
        // caller uses the result as A.
        return (A) getActivity();
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void openActivity(Class<? extends Activity> cls) {
        startActivity(cls);
    }

    public void toast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Only a MyActivity host can show the loading dialog; with any other host, or no host,
        // this does nothing.
        if (getActivity() instanceof MyActivity) ((MyActivity) getActivity()).showLoading();
    }

    public void showDialog() {
        showLoading();
    }

    public void hideLoading() {
        if (getActivity() instanceof MyActivity) ((MyActivity) getActivity()).hideLoading();
    }

    public void showEmpty() {
        // getView() is null before the view is created and after it is destroyed, so the hint is
        // skipped then.
        if (getView() != null) hintHelper.showEmpty(getView());
    }

    /** 隐藏空布局提示 */
    public void showContent() {
        hintHelper.dismissAll();
    }

    /**
     * 请求失败：收起加载框并提示原因
     */
    public void showError(int code, String msg) {
        hideLoading();
        // The loading dialog is always hidden, but a null or empty message, or a detached fragment
        // with no context, skips the toast.
        if (msg != null && !msg.isEmpty() && getContext() != null) toast(msg);
    }

    /**
     * 在布局的提示控件里显示请求失败，点击重试
     */
    public void showError(View.OnClickListener listener) {
        if (getView() != null) hintHelper.showError(getView(), listener);
    }

    /**
     * This method and the next three are aliases that all forward to showError(int, String), where
     * code is not used.
     */
    public void handleError(int code, String msg) {
        showError(code, msg);
    }

    public void handleRequestError(int code, String msg) {
        showError(code, msg);
    }

    public void showRequestError(int code, String msg) {
        showError(code, msg);
    }

    public void onRequestError(int code, String msg) {
        showError(code, msg);
    }
}
