/*
 * Order list screen with four tabs. Each tab is an AllOrderFragment built for one status filter,
 * and a ViewPager linked to a TabLayout pages between them. start() opens the screen on a given
 * tab index.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.OrderViewPageApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.ui.fragment.car.AllOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待付款、进行中、已完成
 */
public class ActivityOrder extends MyActivity {

    public final String[] tabTitles = {"全部", "待付款", "进行中", "已完成"};
    /**
     * 与 tabTitles 一一对应的订单状态，null 为全部
     */
    public final String[] orderTypes = {null, "0", "2", "5"};

    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, ActivityOrder.class).putExtra("tab", tab));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initTitle() {
        title = "我的订单";
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (String type : orderTypes) fragments.add(AllOrderFragment.newInstance(type));
        ViewPager viewPager = findViewById(R.id.order_viewpage);
        viewPager.setAdapter(new OrderViewPageApdter(getSupportFragmentManager(), fragments, tabTitles));
        TabLayout tabs = findViewById(R.id.order_tabs);
        tabs.setupWithViewPager(viewPager);
        // Titles are set again after setupWithViewPager, which fills each tab's text from the
        // adapter's page titles.
        for (int i = 0; i < tabTitles.length; i++) tabs.getTabAt(i).setText(tabTitles[i]);
        // A missing extra falls back to tab 0, and ViewPager clamps an index outside 0 to 3 to the
        // nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }
}
