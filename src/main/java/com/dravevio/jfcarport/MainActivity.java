/*
 * Builds the bottom tab bar in code and switches pages by showing one fragment and hiding the rest
 * in a single container. The launch intent chooses the tab set. The MAIN action gets the user bar
 * with a publish button that opens a popup instead of a page. Anything else gets the four partner
 * tabs, with the car-source page kept in carFragment, whose filter drawer showPanel fills.
 * EventBus events update the message tab label or finish the screen.
 */
package com.dravevio.jfcarport;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dravevio.jfcarport.apdter.GuidePagerAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.CustomFullScreenPopup;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.ui.fragment.CarFragment;
import com.dravevio.jfcarport.ui.fragment.DataFragment;
import com.dravevio.jfcarport.ui.fragment.MeFragment;
import com.dravevio.jfcarport.ui.fragment.OrderFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeFindFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeMeFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeMsgFragment;
import com.dravevio.jfcarport.widget.dialog.UserAgreementDialog;
import com.dravevio.jfcarport.widget.dialog.UserAgreementDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：底部标签切换页面。从桌面图标进入（MAIN）是用户端的标签；登录页（合伙人登录）打开时是合伙人端的标签
 */
public class MainActivity extends MyActivity {

    /**
     * 主页是否在前台，推送据此决定是否先打开主页
     */
    public static boolean resumed;

    public LinearLayout tabBar;
    /**
     * Fragments in tab order. An index here equals the index in tabs but not the view position in
     * tabBar, because the publish button has no fragment.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<TextView> tabs = new ArrayList<>();
    /**
     * Stays -1 until initView makes the first selectTab call.
     */
    public int current = -1;
    /**
     * Set only in the user tab set, so in partner mode the unread-count event is ignored.
     */
    public TextView msgTab;
    /**
     * Set only in partner mode. showPanel uses it without a null check, so it is meant for that
     * mode only.
     */
    public CarFragment carFragment;

    /**
     * 车源筛选面板的选项：租金、车牌、在库
     */
    public final String[] rentRanges = {"不限", "0-1000", "1000-2000", "2000-3000", "3000-4000", "4000-5000", "5000-6000", "6000-7000", "7000-8000", "8000-9000", "9000-1w", "1w-2w"};
    /**
     * Position 0 means no plate filter; any other entry is passed to carFragment unchanged.
     */
    public final String[] carNums = {"不限", "京", "沪", "津", "渝", "鲁", "冀", "晋", "蒙", "辽", "吉", "黑", "苏", "浙", "皖", "闽", "赣", "豫", "湘", "鄂", "粤", "桂", "琼", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};
    /**
     * showPanel maps these positions to "", "Y" and "N".
     */
    public final String[] instocks = {"不限", "在库", "出库"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.ll_main_tabs);
        // Tabs are added in display order, and addTab gives each fragment its index from the order
        // of these calls.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            addTab("首页", new HomeFragment());
            addTab("找车", new HomeFindFragment());
            // The publish slot goes into the bar but not into fragments or tabs, so it is never
            // highlighted. It shifts bar positions only: 消息 is fragment 2 but bar view 3.
            addButton("发布", v -> new CustomFullScreenPopup(this).show());
            msgTab = addTab("消息", new HomeMsgFragment());
            addTab("我的", new HomeMeFragment());
            // Called after the tabs exist, because addFindPage reads fragments.get(1), which here
            // is 找车.
            showFirstRun();
        } else {
            carFragment = CarFragment.newInstance();
            addTab("车源", carFragment);
            addTab("订单", OrderFragment.newInstance());
            addTab("数据", new DataFragment());
            addTab("我的", new MeFragment());
        }
        // Shows the first page, which also sets current and colours the tabs.
        selectTab(0);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    public TextView addTab(String text, Fragment fragment) {
        // The index is captured before the fragment is appended, so the click lambda selects that
        // fragment. For example, the third addTab call gets index 2.
        int index = fragments.size();
        fragments.add(fragment);
        TextView tab = addButton(text, v -> selectTab(index));
        tabs.add(tab);
        return tab;
    }

    public TextView addButton(String text, View.OnClickListener listener) {
        TextView tab = new TextView(this);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(listener);
        // Width 0 with weight 1 gives every slot in the bar an equal share of the width.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    public void selectTab(int index) {
        // One transaction adds the chosen fragment on first use, shows it, and hides every other
        // fragment already added. Pages are hidden rather than removed, so they keep their state
        // across switches.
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
        // commitNow applies the change before returning, so current and the tab colours match what
        // is on screen, and the isAdded checks that follow see the new state.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.black));
        }
    }

    /**
     * 首次打开（未同意过协议）：先请用户同意协议，同意后看引导页（返回键关闭）；不同意再提示一次，仍不同意则退出
     */
    public void showFirstRun() {
        // When the "userAgreement" flag is true, both dialogs are skipped and only the find page
        // is added.
        if (getSharedPreferences("userAgreement", MODE_PRIVATE).getBoolean("userAgreement", false)) {
            addFindPage();
            return;
        }
        UserAgreementDialog dialog = new UserAgreementDialog(this);
        dialog.setListener(new UserAgreementDialog.AgreementListener() {
            @Override
            public void onConfirm() {
                addFindPage();
                showGuide();
            }

            @Override
            public void onCancel() {
                UserAgreementDialog2 again = new UserAgreementDialog2(MainActivity.this);
                again.setListener(new UserAgreementDialog2.AgreementListener() {
                    @Override
                    public void onAgree() {
                        addFindPage();
                        showGuide();
                    }

                    @Override
                    public void onDisagree() {
                        // Declining a second time closes the main screen.
                        finish();
                    }
                });
                again.show();
            }
        });
        dialog.show();
    }

    /**
     * 找车 is added (hidden) once the user has agreed: it locates the city that every car list sends
     */
    public void addFindPage() {
        // The guard prevents adding the same fragment twice, which FragmentManager rejects. That
        // could happen if the page was already opened through its tab.
        if (!fragments.get(1).isAdded()) {
            // The page is added hidden, so it runs its lifecycle without replacing the page that
            // is currently shown.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragments.get(1)).hide(fragments.get(1)).commitNow();
        }
    }

    public void showGuide() {
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new GuidePagerAdapter());
        // Uses a full-screen theme with no title bar. The dialog stays cancelable by default, so
        // the back key closes the guide.
        Dialog guide = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        guide.setContentView(pager);
        guide.show();
    }

    /**
     * 回到第一个标签
     */
    public void selectHomeTab() {
        selectTab(0);
    }

    /**
     * 车源页的筛选面板（右侧抽屉）：1 租金，2 车牌，3 在库
     */
    public void showPanel(int panel) {
        // Any panel value other than 1 or 2 shows the stock-status choices.
        String[] items = panel == 1 ? rentRanges : panel == 2 ? carNums : instocks;
        // A new list replaces the drawer content on every call.
        ListView list = new ListView(this);
        list.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (panel == 1) {
                int[] range = rentRange(items[position]);
                // For example, "2000-3000" gives setRentRange(2000, 3000), and "不限" gives 0 to
                // Integer.MAX_VALUE.
                carFragment.setRentRange(range[0], range[1]);
            } else if (panel == 2) {
                carFragment.setCarNum(position == 0 ? "" : items[position]);
            } else {
                carFragment.setInstockFilter(position == 0 ? "" : position == 1 ? "Y" : "N");
            }
            carFragment.drawerLayout.closeDrawer(Gravity.RIGHT);
        });
        carFragment.flContent.removeAllViews();
        carFragment.flContent.addView(list);
        carFragment.drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * "1000-2000" 得到 {1000, 2000}，"1w" 即 10000；"不限" 不设上限
     */
    public static int[] rentRange(String text) {
        // Among rentRanges only "不限" has no dash, so it becomes an open range from 0.
        if (!text.contains("-")) return new int[]{0, Integer.MAX_VALUE};
        // "9000-1w" becomes "9000-10000", giving {9000, 10000}; "1w-2w" gives {10000, 20000}.
        String[] parts = text.replace("w", "0000").split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    @Override
    public void onBackPressed() {
        // Only partner mode has carFragment, and there tab 0 is the car page. If
        // closePopupOrDrawer reports that it closed something, the back press stops here.
        if (carFragment != null && current == 0 && carFragment.closePopupOrDrawer()) return;
        super.onBackPressed();
    }

    /**
     * 1004 未读消息数显示在消息标签上；1012 合伙人退出登录，关闭主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType<?> event) {
        if (event.getEventType() == 1004 && msgTab != null) {
            // Data that is not an Integer counts as zero, which gives the plain "消息" label.
            int unread = event.getData() instanceof Integer ? (Integer) event.getData() : 0;
            msgTab.setText(unread > 0 ? "消息 " + unread : "消息");
        } else if (event.getEventType() == 1012) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static, so code outside this activity can read it without a reference to the
        // activity.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so EventBus no longer holds or calls this
        // instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
