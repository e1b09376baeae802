/*
 * Shows a fixed list of ten placeholder activity titles in a vertical RecyclerView through
 * HomeMorePopularApdter. No presenter or network request is involved.
 */
package com.dravevio.jfcarport.ui.activity.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomeMorePopularApdter;
import com.dravevio.jfcarport.base.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动
 */
public class PopularActivities extends MyActivity {

    @BindView(R.id.popular_activities_rv)
    public RecyclerView popular_activities_rv;

    public HomeMorePopularApdter morePopularApdter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_popular_activities;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // All setup happens in initData, which leaves initView empty.
        popular_activities_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        morePopularApdter = new HomeMorePopularApdter(R.layout.item_popular_activities, createItems());
        popular_activities_rv.setAdapter(morePopularApdter);


    }

    public final List<String> createItems() {
        List<String> result = new ArrayList<>();
        // Builds ten strings numbered 0 through 9, so the first row shows index 0, not 1.
        for (int i=0; i<10; i++) {
            result.add("示例平台每日猜车赢积分第" + i +"此活动");
        }
        return result;
    }
}
