/*
 * Coupon list screen with three tabs, unused, used and expired, each a fragment in a ViewPager
 * under a MagicIndicator tab strip. initParams sets the title, reads the "type" and "carInfo"
 * extras and builds the tab strip; initData builds the three fragments and the pager adapter. Only
 * the unused-coupons fragment receives the type and car info. Tapping a tab moves the pager, and
 * ViewPagerHelper.bind makes the indicator follow the pager's scrolling.
 */
package com.dravevio.jfcarport.ui.activity.user.coupon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.coupon.CouponViewPageApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.ui.fragment.user.coupon.ExpiredFragment;
import com.dravevio.jfcarport.ui.fragment.user.coupon.UnusedFragment;
import com.dravevio.jfcarport.ui.fragment.user.coupon.UsedFragment;
import com.dravevio.jfcarport.widget.MyIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class ActivityCoupon extends MyActivity {

    public int type;
    public CarInfo carInfo;

    @BindView(R.id.coupon_magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.coupon_viewpage)
    public ViewPager viewPager;
    public CouponViewPageApdter adapter;

    /**
     * Tab labels by position; they must stay in the same order as the fragments added in initData,
     * and their count sets how many tabs the navigator shows.
     */
    public String[] titles = {"未使用", "已使用", "已过期"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initData() {
        List<Fragment> list = new ArrayList<>();
        // Index 0 is the unused tab, so it is the only fragment built with the screen's type and
        // car info.
        list.add(UnusedFragment.newInstance(type, carInfo));
        list.add(new UsedFragment());
        list.add(new ExpiredFragment());

        adapter = new CouponViewPageApdter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initParams() {
        title = "优惠券列表";
        // A missing "type" extra gives 0, and a missing "carInfo" extra leaves carInfo null, which
        // is passed on to the unused-coupons fragment as is.
        type = getIntent().getIntExtra("type", 0);
        carInfo = getIntent().getParcelableExtra("carInfo");
        initIndicator();
    }

    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The plain colored title is wrapped in a badge container; no badge is attached
                // here, so the wrapper adds nothing visible yet.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#A7A9B4"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222943"));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(titles[index]);
                // The click moves only the pager; the indicator then follows through the
                // ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyIndicator indicator = new MyIndicator(context);
                indicator.setGradientColors(Color.parseColor("#222943"));
                // dip2px scales by screen density and rounds, so on a density-3 screen the 2dp
                // line height is 6px and the 21dp width is 63px.
                indicator.setLineHeight(UIUtil.dip2px(getContext(), 2));
                indicator.setLineWidth(UIUtil.dip2px(getContext(), 21));
                indicator.setRoundRadius(2f);
                // Exact mode draws the line at the fixed width set above instead of matching each
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, so with three tabs there are two gaps; the default
        // ColorDrawable is transparent, and overriding its intrinsic width makes each gap 15dp of
        // empty space.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15);
            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
