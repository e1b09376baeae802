/*
 * Shows the logged-in user's cars in two ways: a tabbed ViewPager of four MyCarListFragment pages
 * driven by a MagicIndicator, and a two-column grid of cars inside a ScrollView that can be
 * captured and shared as an image. initView pads the content below the status bar, builds the tab
 * strip and starts the grid's load, and initData attaches the fragment pages. The grid data comes
 * from MyCarListPresenter through a CarListView callback. Sharing needs storage permission, which
 * is requested under code 999 and resumed in onRequestPermissionsResult.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util.ScreenShotUtil;
import app.car.view.CarListView;
import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.car.MyCarListPageApdter;
import com.dravevio.jfcarport.apdter.car.ShareListAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.presenter.car.MyCarListPresenter;
import com.dravevio.jfcarport.ui.fragment.car.MyCarListFragment;
import com.dravevio.jfcarport.widget.MyIndicator;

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

import pub.devrel.easypermissions.EasyPermissions;

/*
 * 我的车辆
 */
public class MyCarListActivity extends MyActivity {

    @BindView(R.id.carlist_indicator)
    public MagicIndicator carlistIndicator;
    @BindView(R.id.coupon_linear)
    public LinearLayout couponLinear;
    @BindView(R.id.carlist_viewpage)
    public ViewPager viewPager;
    @BindView(R.id.userImg)
    public ImageView userImg;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.location)
    public TextView location;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.finish)
    public ImageView finish;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    /**
     * Tab labels; their order must match the fragment order in initData, and getCount reads this
     * array's length to size the strip.
     */
    public String[] tabTitles = new String[]{"全部", "审核中","在库","出库"};
    public MyCarListPageApdter pageAdapter;
    public ShareListAdapter shareAdapter;

    /**
     * Backing list of the share grid; onSuccess fills it with the reordered server result.
     */
    public List<CarListModel> carList = new ArrayList<>();
    /**
     * Requests the grid data; it is started with onCreate in loadCarList and released in
     * onDestroy.
     */
    public MyCarListPresenter presenter = new MyCarListPresenter(getActivity());

    //权限
    public String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_list;
    }

    @Override
    public void initView() {
        ScreenShotUtil.applyStatusBarMargin(llContent, this);
        setupIndicator();
        loadCarList();
    }

    @Override
    public void initData() {
        // One fragment per tab in tabTitles order: the first gets null and the others "0", "1" and
        // "2", so pager index i shows tabTitles[i].
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCarListFragment.newInstance(null));
        fragments.add(MyCarListFragment.newInstance("0"));
        fragments.add(MyCarListFragment.newInstance("1"));
        fragments.add(MyCarListFragment.newInstance("2"));

        pageAdapter = new MyCarListPageApdter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        presenter.onDestory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 999 is the request code passed to EasyPermissions.requestPermissions in onViewClicked;
        // other codes are ignored.
        switch (requestCode) {
            case 999://权限读写
                // Only the first result is checked, which is the write permission because it comes
                // first in storagePermissions; a denial or an empty result leaves the screen
                // unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MyCarListActivity.this.shareScreenshot();
                }
                break;
        }
    }

    @OnClick({R.id.finish, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.tv_share:
                // Shares at once when both permissions are already held; otherwise it asks for
                // them and onRequestPermissionsResult shares after a grant.
                if (EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
                    shareScreenshot();
                } else {
                    EasyPermissions.requestPermissions(this, "需要读写权限", 999, storagePermissions);
                }
                break;
        }
    }

    /**
     * Builds the tab strip: one badge-wrapped title per tab, a fixed-size underline indicator and
     * 15dp gaps between titles, then links the strip to the ViewPager.
     */
    public final void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true); // 自动填装满格式适配
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The colour-fading title is wrapped in a BadgePagerTitleView so a badge can sit
                // over it.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7A7F8E"));//普通状态
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1B2036"));//选中状态
                simplePagerTitleView.setTextSize(14); //标题的文字大小

                simplePagerTitleView.setText(tabTitles[index]);
                // Tapping a title switches the pager to that title's index; the underline follows
                // through the ViewPagerHelper binding made at the end of setupIndicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyIndicator indicator = new MyIndicator(context);
                indicator.setColors(Color.parseColor("#FB3E2B"));//指示器的颜色
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 2));//横线的高度
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 21));//横线的宽度
                indicator.setRoundRadius(2);//横线的圆角
                // MODE_EXACTLY draws the line at the fixed 21dp width set above rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//横线的模式
                return indicator;
            }
        });
        carlistIndicator.setNavigator(commonNavigator);
        // 设置LinearLayout分割线
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncoloured ColorDrawable used only for its 15dp intrinsic width, which
        // SHOW_DIVIDER_MIDDLE places between neighbouring titles as spacing.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });

        // Without this binding the underline would not track page swipes.
        ViewPagerHelper.bind(carlistIndicator, viewPager);
    }

    /**
     * 车辆列表
     */
    public final void loadCarList() {
        GridLayoutManager resLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(resLayoutManager);
        // The header shows the logged-in user's avatar cropped to a circle, the user's name, and
        // the user's area followed by a fixed partner label.
        LoginUserBean instance = LoginUserBean.getInstance();
        Glide.with(this).load(instance.getHeadImg()).apply(AppNavigator.circleHeadOptions).into(userImg);
        userName.setText(instance.getName());
        location.setText(instance.getArea() + "·" + "合伙人");

        // The adapter is built on carList itself, so additions to carList are what it later shows.
        shareAdapter = new ShareListAdapter(R.layout.item_recy_share, carList);
        recyclerView.setAdapter(shareAdapter);
        // The presenter must be started and given a view before getMyCarList is called.
        presenter.onCreate();
        presenter.attachView(new CarListView() {
            @Override
            public void onError(String msg) {
                hideLoading();
                MyCarListActivity.this.showError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<ListInfo<CarListModel>> dataInfo) {
                hideLoading();
                // On a failed response the server's code and message are shown and the grid keeps
                // its current contents.
                if(dataInfo.success()) {
                    shareAdapter.setNewData(dataInfo.data().infos);
                    // Two passes reorder the result. The first adds every car whose stock is not
                    // "N", including a null stock, and the second adds the "N" cars. Each group
                    // keeps server order, so for example infos [A:N, B:Y, C:null] gives carList
                    // [B, C, A].
                    for (CarListModel carListModel : dataInfo.data().infos) {
                        if (!"N".equals(carListModel.getStock())) {
                            carList.add(carListModel);
                        }
                    }
                    for (CarListModel carListModel : dataInfo.data().infos) {
                        if ("N".equals(carListModel.getStock())) {
                            carList.add(carListModel);
                        }
                    }
                    // Shows the reordered list, replacing the server-order list set just before
                    // the loops.
                    shareAdapter.setNewData(carList);
                }else {
                    showError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        // Every filter argument is null, so no filter is applied; 100 and 1 are passed as given.
        presenter.getMyCarList(null,null,null,null,null,null,null,null,100,1);
    }

    /**
     * 分享截图
     */
    public final void shareScreenshot(){
        // Captures scrollView into a bitmap, writes the bitmap to a file and hands that file to
        // the share step, in that order.
        ScreenShotUtil.shareImage(ScreenShotUtil.saveBitmapToFile(ScreenShotUtil.captureScrollView(scrollView)));
    }
}
