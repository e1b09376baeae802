package com.dravevio.jfcarport;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.ui.fragment.DataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：底部标签切换页面。从桌面图标进入是用户端的标签；登录页（合伙人登录）打开时是合伙人端的标签
 */
public class MainActivity extends MyActivity {

    /**
     * 主页是否在前台，推送据此决定是否先打开主页
     */
    public static boolean resumed;

    public LinearLayout tabBar;
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<TextView> tabs = new ArrayList<>();
    public int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.ll_main_tabs);
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            // 用户端
        } else {
            // 合伙人端
            addTab("数据", new DataFragment());
        }
        if (!fragments.isEmpty()) selectTab(0);
    }

    public void addTab(String text, Fragment fragment) {
        int index = fragments.size();
        fragments.add(fragment);
        tabs.add(addButton(text, v -> selectTab(index)));
    }

    public TextView addButton(String text, View.OnClickListener listener) {
        TextView tab = new TextView(this);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(listener);
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) transaction.add(R.id.fl_main_content, fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.black));
        }
    }

    /**
     * 回到第一个标签
     */
    public void selectHomeTab() {
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }
}
