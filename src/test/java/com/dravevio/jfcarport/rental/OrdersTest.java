/*
 * Robolectric tests of paying orders and of the order lists and details, run against the
 * TestServer's seeded orders. Payment screens are built with an OrderInfo extra or reached from an
 * order's details; each pay attempt is checked by the payment requests the server records on the
 * order and by the order type staying 0. Order lists are reached from the app's 我的 tab or the
 * partner's 订单 tab, and each list fragment is waited on until its adapter and page data are in
 * place. Screens are chained by building each started intent as the next activity.
 */
package com.dravevio.jfcarport.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.info.OrderInfo;
import com.dravevio.jfcarport.model.info.OrderModel;
import com.dravevio.jfcarport.ui.activity.car.ActivityOrder;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;
import com.dravevio.jfcarport.ui.activity.car.OrderDetailsActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.fragment.car.AllOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util2.ClickGuard;
import stubs.server.OrderArea;

/** Pay an order online, my orders by status, an order's details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Seeded order ids for user u2001: one still unpaid, one completed.
     */
    static final String UNPAID = "ZJ20250702150000005";
    static final String DONE = "ZJ20241102100000001";

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signIn() {
        TestServer.signIn("u2001");
        ClickGuard.clicked = false;
    }

    /**
     * Lets a second of delayed main-thread work run, such as guarded buttons becoming clickable
     * again.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns null for an id not in the store, so callers that read a field from it then fail.
     */
    static OrderArea.Order order(String id) {
        for (OrderArea.Order order : TestServer.get().store.orders) if (order.orderId.equals(id)) return order;
        return null;
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Only the id and the deposit from the store are put in the OrderInfo; the screen gets them
     * through the "orderinfo" extra.
     */
    OnlinePaymentsActivity payScreen() {
        OrderInfo info = new OrderInfo();
        info.orderId = UNPAID;
        info.earnestMoney = String.valueOf(order(UNPAID).earnestMoney);
        return Robolectric.buildActivity(OnlinePaymentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlinePaymentsActivity.class).putExtra("orderinfo", info)).setup().get();
    }

    /** Pays the unpaid order by Alipay and waits for the stand-in's unpaid answer; returns the pay requests made before. */
    int payByAlipay(OnlinePaymentsActivity pay) {
        // The count before paying is the index at which the new request will appear.
        int asked = order(UNPAID).payRequests.size();
        pay.findViewById(R.id.alipay).performClick();
        // Gives the method choice its second before confirming.
        later();
        pay.findViewById(R.id.confirm_payment).performClick();
        TestServer.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        return asked;
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenSaysSo() {
        OnlinePaymentsActivity pay = payScreen();
        // 2025-07-05 Sat 15:00 to Mon 15:00 on a 428 car: 2 × 514 + 100 + 30 = 1158, 30% now
        assertEquals("¥348元", ((TextView) pay.findViewById(R.id.booking_deposit)).getText().toString());
        int asked = payByAlipay(pay);
        // Exactly one request is added, tagged "ali", and the order stays unpaid.
        assertEquals(asked + 1, order(UNPAID).payRequests.size());
        assertEquals("ali", order(UNPAID).payRequests.get(asked));
        assertEquals(0, order(UNPAID).orderType);
    }

    @Test
    public void wechatPayWithoutWechatIsNotPaid() {
        OnlinePaymentsActivity pay = payScreen();
        int asked = order(UNPAID).payRequests.size();
        pay.findViewById(R.id.wxpay).performClick();
        later();
        pay.findViewById(R.id.confirm_payment).performClick();
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx", order(UNPAID).payRequests.get(asked));
        assertEquals(0, order(UNPAID).orderType);
    }

    @Test
    public void accountBalanceChosenSendsNothing() {
        OnlinePaymentsActivity pay = payScreen();
        int asked = order(UNPAID).payRequests.size();
        pay.findViewById(R.id.confirm_payment).performClick();
        later();
        assertEquals(asked, order(UNPAID).payRequests.size());
    }

    /**
     * entry is the button on 我的 that opens the list, and tab is the page ActivityOrder must open
     * on; the fragment is taken from the pager's adapter for that page.
     */
    static AllOrderFragment openOrders(int entry, int tab) {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The agreement dialog is answered first, as it appears on the launcher start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // agrees at the first start
        main.tabs.get(3).performClick(); // 我的
        main.findViewById(entry).performClick();
        ActivityOrder orders = next(main, ActivityOrder.class);
        ViewPager pager = orders.findViewById(R.id.order_viewpage);
        assertEquals(tab, pager.getCurrentItem());
        AllOrderFragment list = (AllOrderFragment) pager.getAdapter().instantiateItem(pager, tab);
        // All three must be set before the list's rows can be read.
        TestServer.waitFor(() -> list.orderAdapter != null && list.pageInfo != null && list.pageInfo.list != null);
        return list;
    }

    /**
     * Ids come back in the adapter's order, which is the order the rows show.
     */
    static List<String> ids(AllOrderFragment list) {
        List<String> ids = new ArrayList<>();
        for (OrderModel order : list.orderAdapter.getData()) ids.add(order.orderId);
        return ids;
    }

    @Test
    public void completedOrdersOpenTheirDetails() {
        // The completed page is tab 3 and holds only the one completed order.
        AllOrderFragment list = openOrders(R.id.completed, 3);
        assertEquals(List.of(DONE), ids(list));
        // Laid out so the first row has a view holder to click.
        SelfDriveTest.layOut(list.orderRv);
        list.orderRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailsActivity details = next(list.getActivity(), OrderDetailsActivity.class);
        TestServer.waitFor(() -> details.orderDetails != null);
        assertEquals("订单已完成", details.tvOrderState.getText().toString());
        assertEquals("奔驰 GLC", details.carName.getText().toString());
        // Mon and Tue on a 568 car: 1136 + 100 + 30 = 1266, 30% paid on booking
        assertEquals("380元", details.tvTotalMoney.getText().toString());
        // The daily rate is shown alongside a total that is the 30% paid at booking.
        assertEquals("568元", details.tvRendDayPrice.getText().toString());
        assertEquals(View.VISIBLE, details.tvIsMe.getVisibility());
    }

    @Test
    public void unpaidTabListsOnlyMyUnpaidOrders() {
        // Tab 1 lists unpaid orders; every row must be type 0 and belong to u2001.
        AllOrderFragment list = openOrders(R.id.to_be_paid, 1);
        assertTrue(ids(list).contains(UNPAID));
        for (OrderModel order : list.orderAdapter.getData()) {
            assertEquals(0, order.orderType);
            assertEquals("u2001", order.userId);
        }
    }

    /** 付款 on an unpaid order's details opens its payment, which asks the server for that order. */
    @Test
    public void unpaidOrderIsPaidFromItsDetails() {
        AllOrderFragment list = openOrders(R.id.to_be_paid, 1);
        SelfDriveTest.layOut(list.orderRv);
        // The row clicked is the one at UNPAID's position in the list.
        list.orderRv.findViewHolderForAdapterPosition(ids(list).indexOf(UNPAID)).itemView.performClick();
        OrderDetailsActivity details = next(list.getActivity(), OrderDetailsActivity.class);
        TestServer.waitFor(() -> details.orderDetails != null);
        // The details button is clicked only after a second of delayed work has run.
        later();
        details.tvOrderStateBtn.performClick();
        OnlinePaymentsActivity pay = next(details, OnlinePaymentsActivity.class);
        // The deposit is the same 348 as on the payment screen built by hand.
        assertEquals("¥348元", ((TextView) pay.findViewById(R.id.booking_deposit)).getText().toString());
        int asked = payByAlipay(pay);
        assertEquals(asked + 1, order(UNPAID).payRequests.size());
    }

    @Test
    public void partnerSeesTheLiveOrdersOnItsCars() {
        // u1001 sees orders on its cars rather than its own orders.
        TestServer.signIn("u1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.tabs.get(1).performClick(); // 订单
        ViewPager pager = main.fragments.get(1).getView().findViewById(R.id.order_viewpage);
        pager.setCurrentItem(1);
        // Laying out the pager makes it attach page 1's fragment, which is then found by the pager
        // adapter's "android:switcher:<pager id>:<position>" tag.
        SelfDriveTest.layOut(pager);
        AllOrderFragment live = (AllOrderFragment) main.fragments.get(1).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":1");
        TestServer.waitFor(() -> live.orderAdapter != null && live.pageInfo != null && live.pageInfo.list != null);
        // Only one live order is on this partner's cars, and it is flagged as the partner's own
        // car.
        assertEquals(List.of("ZJ20250310090000002"), ids(live));
        assertTrue(live.orderAdapter.getData().get(0).isMyCar());
    }

    @Test
    public void noOrdersOffersToFindACarInTheUsersCity() {
        // u2003 has no orders, so the all-orders page shows its empty layout.
        TestServer.signIn("u2003");
        AllOrderFragment list = openOrders(R.id.all_order, 0);
        assertEquals(View.VISIBLE, list.layoutNodata.getVisibility());
        // The find-car button is pressed only once the city has been located, as flavor 1 shows.
        TestServer.waitFor(() -> com.dravevio.jfcarport.MyApp.getInstance().flavor == 1); // located at the start
        later();
        list.btnFindcar.performClick();
        ActivitySelfDriving cars = next(list.getActivity(), ActivitySelfDriving.class);
        RecyclerView rows = cars.findViewById(R.id.self_rv);
        // The car list loads rows for the located city.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void someoneElsesOrderIsNotShown() {
        // The order belongs to another user; the server answers 订单不存在 and the screen keeps no
        // details.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                        .putExtra("orderId", "ZJ20250601080000004")).setup().get();
        TestServer.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, details.orderDetails);
    }
}
