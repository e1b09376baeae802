/*
 * Shows the home screen: a title bar whose right button opens search, a strip of three tab titles,
 * and a ViewPager of pages supplied by HomeViewPageApdter. initView builds the tab strip and wires
 * the title bar, and initData attaches the pager adapter and opens the middle tab. The strip and
 * the adapter are both given the same titles array. ViewPagerHelper.bind keeps the strip in step
 * with the pager.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.HomeViewPageApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.customview.CustomPagerTitleView;
import com.dravevio.jfcarport.ui.activity.search.ActivityHomeSearch;

import f.b0.a.b;
import app.util2.ClickGuard;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 首页
 */
public class HomeFragment extends MyLazyFragment<MainActivity> {

    /**
     * The three views are assigned by id in HomeFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.home_magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.home_viewpage)
    public ViewPager viewPager;
    public HomeViewPageApdter pagerAdapter;
    /**
     * Array order is page and tab order, so index 1 ("推荐") is the page shown first.
     */
    public String[] titles = {"关注","推荐","热门"};

    public HomeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }
    @Override
    public void initData() {
        // Pages are handed the child fragment manager, so they are held by this fragment rather
        // than by the activity.
        pagerAdapter=new HomeViewPageApdter(getChildFragmentManager(),titles);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the middle tab instead of index 0.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void initView() {
        initMagicIndicator();
        new b(getActivity());
        // Only the right button has an action; the left button and title taps are ignored.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Skips the launch when ClickGuard reports a fast repeat click, so a quick double
                // tap opens search once.
                if (!ClickGuard.isFastClick()) {
                    //搜索
                    startActivity(ActivityHomeSearch.class);
                }
            }
        });
    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode gives every title an equal share of the strip's width instead of a scrolling
        // row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles array gives an empty strip instead of an exception.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(Color.parseColor("#A7A9B4"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222943"));
                // This second call replaces the 20 set above, so titles are drawn at size 17.
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so tapping the third title moves the
                        // pager to page 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator shape is drawn; only the title colours mark
                // the selected tab.
                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the strip, so the highlighted
        // title follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
