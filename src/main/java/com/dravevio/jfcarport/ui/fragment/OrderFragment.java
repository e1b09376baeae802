/*
 * Builds the order screen: a ViewPager of three AllOrderFragment pages under a MagicIndicator tab
 * strip. initViews creates one page per entry of typeArray and installs the adapter. onLazyLoad
 * calls ScreenShotUtil.applyStatusBarMargin on couponLinear and builds the tab navigator, whose
 * labels come from tabTitles. ViewPagerHelper.bind links the indicator to the pager so swiping
 * moves the tabs, and tapping a tab sets the pager's current item.
 */
package com.dravevio.jfcarport.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.OrderViewPageApdter;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.ui.fragment.car.AllOrderFragment;
import com.dravevio.jfcarport.widget.MyIndicator;

import app.util.ScreenShotUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 订单
 */
public class OrderFragment extends MyLazyFragment<MainActivity> {


    @BindView(R.id.order_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.coupon_linear)
    LinearLayout couponLinear;
    @BindView(R.id.order_viewpage)
    ViewPager viewPager;
    private OrderViewPageApdter pagerAdapter;
    /**
     * Tab labels in page order: index i labels page i, the array's length sets the navigator's tab
     * count, and the same array is handed to the pager adapter.
     */
    private String[] tabTitles = {"全部", "进行中", "已完成"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order2;
    }

    public static OrderFragment newInstance() {
        OrderFragment instance = new OrderFragment();
        return instance;
    }

    @Override
    public void onLazyLoad() {
        ScreenShotUtil.applyStatusBarMargin(couponLinear, getContext());
        initIndicator();
    }

    @Override
    public void initViews() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Entries pair by position with tabTitles: the first page gets a null type, and the other
        // two get "2" and "5". The two arrays must stay the same length and order for each tab to
        // label its own page.
        String[] typeArray = {null, "2", "5"};
        for (String type : typeArray) {
            fragmentList.add(AllOrderFragment.newInstance(type));
        }
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        pagerAdapter = new OrderViewPageApdter(getChildFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a BadgePagerTitleView so a badge could be shown over
                // it; no badge is set here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls between pages.
                simplePagerTitleView.setNormalColor(Color.parseColor("#7A7F8E"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1B2036"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(tabTitles[index]);
                // index is captured per title, so tapping the third tab calls setCurrentItem(2) on
                // the pager.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyIndicator indicator = new MyIndicator(context);
                indicator.setColors(Color.parseColor("#FB3E2B"));
                // Line sizes are given in dp and converted to pixels for the current screen: 2dp
                // high and 16dp wide. MODE_EXACTLY requests that fixed width.
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 2));
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 16));
                indicator.setRoundRadius(2f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A divider is shown only between titles. The anonymous ColorDrawable has no colour set
        // and reports a 15dp intrinsic width, so it works as a 15dp gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });
        // Bound after the navigator is set, so page scrolls and selections from the pager are
        // forwarded to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
