/*
 * Robolectric tests of business-car rental, driven through the real screens against the in-process
 * TestServer: the car list and its cart, the date picker, the confirm page, online payment, and
 * the order page a push opens. Each test starts signed in through Fleet.signedIn. It moves from
 * screen to screen by reading the intent the last screen started and building that activity. It
 * waits on the server's asynchronous replies with TestServer.waitFor. Outcomes are checked on
 * screen and in the server's FleetArea orders list, where a new order is appended at the end.
 * confirmPage, pickDays and placeOrder are shortcuts for tests that need only a confirm page, a
 * date range or a stored order.
 */
package com.dravevio.jfcarport.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.push.PushMessageReceiver;
import com.dravevio.jfcarport.ui.activity.car.DateActivity;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessCarListActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessConfirmationActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessOrderPageActivity;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.squareup.timessquare.CalendarCellView;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.user.LoginUserBean;
import app.user.filter.BrandSelection;
import app.user.filter.PriceRange;
import app.user.filter.SelectItem;
import cn.jpush.android.api.NotificationMessage;
import stubs.server.FleetArea;

@RunWith(RobolectricTestRunner.class)
public class BusinessCarTest {

    @Before
    public void setUp() {
        Fleet.signedIn();
        // Location permissions are granted up front so the confirm page, which is used only once
        // it shows a pick-up address, is not held up by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Two GL8 and one V级 into the cart, three days from tomorrow, confirm, then the payment page. */
    @Test
    public void rentBusinessCarsFromTheFindTab() {
        com.dravevio.jfcarport.MainActivity main = Fleet.findTab();
        BusinessCarListActivity list = Fleet.click(main, main.findViewById(R.id.business_car), BusinessCarListActivity.class);
        RecyclerView rv = list.findViewById(R.id.business_rv);
        // The list loads from the server asynchronously, so its rows can only be touched once the
        // adapter reports all three cars.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // newest first: V级 (502), 考斯特 (503), GL8 (501)
        Fleet.row(rv, 2).findViewById(R.id.right_dish_add).performClick();
        // The second tap on the GL8 row raises that car's count to two, and row 0 adds the V級. The
        // cart's summed rent then shows as 2400.
        Fleet.row(rv, 2).findViewById(R.id.right_dish_add).performClick();
        Fleet.row(rv, 0).findViewById(R.id.right_dish_add).performClick();
        assertEquals("总价￥2400", ((TextView) list.findViewById(R.id.tv_totle_money)).getText().toString());

        DateActivity dates = Fleet.click(list, list.findViewById(R.id.btn_pay), DateActivity.class);
        // Tomorrow and today + 4 become the first and last day, which the sums below treat as
        // three days of rent.
        pickDays(dates, 1, 4);
        BusinessConfirmationActivity confirm = Fleet.click(dates, dates.findViewById(R.id.btn_ok),
                BusinessConfirmationActivity.class);
        // The page has finished loading once the pick-up address is filled in, and only then are
        // its sums asserted.
        TestServer.waitFor(() -> ((TextView) confirm.findViewById(R.id.pick_up_address)).length() > 0);
        // 8400 is 2400 × 3 days = 7200 rent plus the 1200 service fee, both checked on the stored
        // order below.
        assertEquals("8400元", ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString());
        ((CheckBox) confirm.findViewById(R.id.protocol)).setChecked(true);
        confirm.findViewById(R.id.btn_pay).performClick();
        FleetArea fleet = TestServer.get().fleet;
        // A successful submit closes the confirm page, so finishing means the server has stored
        // the order.
        TestServer.waitFor(() -> confirm.isFinishing());

        // The order just placed is the last one appended to the server's list.
        FleetArea.Order order = fleet.orders.get(fleet.orders.size() - 1);
        assertEquals("7200", order.shouldFee.toPlainString());
        assertEquals("1200", order.serviceFee.toPlainString());
        // The 4000 earnest money is what the payment page then asks for as the booking deposit.
        assertEquals("4000", order.earnestMoney.toPlainString());
        OnlinePaymentsActivity pay = Fleet.next(confirm, OnlinePaymentsActivity.class);
        assertEquals("¥4000元", ((TextView) pay.findViewById(R.id.booking_deposit)).getText().toString());
        pay.findViewById(R.id.alipay).performClick();
        // Waits out ClickGuard's interval so the confirm-payment tap right after choosing Alipay
        // is not swallowed.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        pay.findViewById(R.id.confirm_payment).performClick();
        // Paying ends with the cancel toast. The server then holds exactly one Alipay request and
        // the order is still waiting to be paid.
        TestServer.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("ali"), order.payRequests);
        assertEquals(FleetArea.TO_PAY, order.orderType);
    }

    /** Dates changed on the confirm page recompute the sums and are the ones ordered. */
    @Test
    public void changedDatesReachTheOrder() {
        // One GL8 at 600 a day, which the server accepts, unlike the 500 refused in
        // confirmationNeedsTheAgreementAndCurrentPrices.
        BusinessConfirmationActivity confirm = confirmPage("600");
        confirm.findViewById(R.id.linear_end_time).performClick();
        // The end-time row starts the date picker for a result. Its intent is reused both to build
        // the picker and to route the result back.
        android.content.Intent picker = shadowOf(confirm).getNextStartedActivityForResult().intent;
        DateActivity dates = Robolectric.buildActivity(DateActivity.class, picker).setup().get();
        pickDays(dates, 1, 4);
        dates.findViewById(R.id.btn_ok).performClick();
        // Hands the picker's result to the confirm page as if returning from it, and that result
        // is what makes the page recompute its sums.
        shadowOf(confirm).receiveResult(picker, android.app.Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        // Three days at 600 give the 1800 rent asserted on the order. The shown total is 300 above
        // it.
        assertEquals("2100元", ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString());

        ((CheckBox) confirm.findViewById(R.id.protocol)).setChecked(true);
        // Drains posted main-looper work before the pay tap, so the click is not dropped by
        // debouncing left over from earlier taps.
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.btn_pay).performClick();
        TestServer.waitFor(() -> confirm.isFinishing());
        FleetArea fleet = TestServer.get().fleet;
        FleetArea.Order order = fleet.orders.get(fleet.orders.size() - 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 4);
        // The stop time is the last day picked, today + 4, at midnight in the server's date-time
        // format.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 00:00:00", order.orderStopTime);
        assertEquals("1800", order.shouldFee.toPlainString());
    }

    /** The ORDER_SW push opens the order; cancelling it after the prompt marks it cancelled. */
    @Test
    public void businessOrderFromPushIsShownAndCancelled() {
        // placeOrder stores the order without the UI, so this test begins at the push.
        String orderId = placeOrder();
        NotificationMessage message = new NotificationMessage();
        // The push extras are JSON naming the message type and the order id. ORDER_SW routes to
        // the business order page.
        message.notificationExtras = "{\"msgType\":\"ORDER_SW\",\"msgId\":\"" + orderId + "\"}";
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        // The receiver starts the page from the application context, so it is found among the
        // application's started intents rather than an activity's.
        BusinessOrderPageActivity page = Fleet.started(BusinessOrderPageActivity.class);
        TestServer.waitFor(() -> orderId.equals(((TextView) page.findViewById(R.id.order_number)).getText().toString()));
        // Matches the 1200 that placeOrder submitted, shown with one decimal place.
        assertEquals("1200.0元", ((TextView) page.findViewById(R.id.ehicle_usage_fee)).getText().toString());
        // A single child, matching the one item in placeOrder's car list.
        assertEquals(1, ((android.widget.LinearLayout) page.findViewById(R.id.user_container_ll)).getChildCount());

        assertTrue(page.findViewById(R.id.pay_immediately).isShown());
        page.findViewById(R.id.cancel_order).performClick();
        // The cancel tap only opens a prompt; the request is sent from the dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FleetArea.CANCELLED, TestServer.get().fleet.order(orderId).orderType);
        // The status refreshes asynchronously. Afterwards neither action is shown and re-order
        // leads back to the car list.
        TestServer.waitFor(() -> "您的订单已取消".equals(((TextView) page.findViewById(R.id.order_status)).getText().toString()));
        assertFalse(page.findViewById(R.id.cancel_order).isShown() || page.findViewById(R.id.pay_immediately).isShown());
        Fleet.click(page, page.findViewById(R.id.re_order), BusinessCarListActivity.class);
    }

    /** The sort and price picks reach the list; signed out the checkout asks for sign-in; the dates need two days. */
    @Test
    public void businessListFiltersAndCheckoutRules() {
        com.dravevio.jfcarport.MainActivity main = Fleet.findTab();
        BusinessCarListActivity list = Fleet.click(main, main.findViewById(R.id.business_car), BusinessCarListActivity.class);
        RecyclerView rv = list.findViewById(R.id.business_rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The sort and price events are posted the way the filter panels would post them, and the
        // list reloads on its own.
        EventBus.getDefault().post(new SelectItem(2, "价格从高到低"));
        EventBus.getDefault().post(new PriceRange(-1, 1200));
        // Both conditions must hold: two cars are left, and the price sort puts 奔驰V级 first.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2
                && "奔驰V级".equals(((TextView) Fleet.row(rv, 0).findViewById(R.id.tv_car_name)).getText().toString()));
        Fleet.row(rv, 1).findViewById(R.id.right_dish_add).performClick();

        // Signed out, the checkout button starts sign-in instead of the date picker.
        LoginUserBean.getInstance().reset();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.btn_pay).performClick();
        Fleet.startedIntent(list, LoginNewActivity.class);
        // Signed in again, the same button now opens the date picker.
        TestServer.signIn("u2001");
        DateActivity dates = Fleet.click(list, list.findViewById(R.id.btn_pay), DateActivity.class);
        // Confirming with no days picked is refused with a toast.
        dates.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        // The same cell as both start and end is refused, because the range must cover at least
        // one day.
        pickDays(dates, 2, 2);
        dates.findViewById(R.id.btn_ok).performClick();
        assertEquals("用车时间最少选择一天", ShadowToast.getTextOfLatestToast());
        // A 奔驰 brand filter with any model, on top of the earlier picks, leaves only the V級.
        EventBus.getDefault().post(new BrandSelection(new BrandInfo("奔驰", null), new BrandTypeInfo("不限车型")));
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1
                && "奔驰V级".equals(((TextView) Fleet.row(rv, 0).findViewById(R.id.tv_car_name)).getText().toString()));
    }

    /** Confirming needs the agreement; totals that no longer match the cars' prices are refused and nothing is stored. */
    @Test
    public void confirmationNeedsTheAgreementAndCurrentPrices() {
        // At 500 the total no longer matches what the server expects, while 600 in
        // changedDatesReachTheOrder gets an order.
        BusinessConfirmationActivity confirm = confirmPage("500");
        // With the agreement unticked, the page refuses on the device before anything is sent.
        confirm.findViewById(R.id.btn_pay).performClick();
        assertEquals("请勾选我已阅读并同意《示例租车租赁协议》", ShadowToast.getTextOfLatestToast());

        // The order count before the ticked submit, kept to show that the refused submit stores
        // nothing.
        int before = TestServer.get().fleet.orders.size();
        ((CheckBox) confirm.findViewById(R.id.protocol)).setChecked(true);
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.btn_pay).performClick();
        // The server's refusal arrives asynchronously as this toast.
        TestServer.waitFor(() -> "订单金额有误，请重新下单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, TestServer.get().fleet.orders.size());
    }

    /** The confirm page for one GL8 (its daily rent stated as rent) from tomorrow for a day, once located. */
    static BusinessConfirmationActivity confirmPage(String rent) {
        com.dravevio.jfcarport.MainActivity main = Fleet.findTab();
        // Built by hand the way the list would pass it: one GL8 with a service fee of 100, earnest
        // money of 1000 and a count of 1.
        BusinessWeddingCarInfo car = new BusinessWeddingCarInfo();
        car.id = "501";
        car.brand = "别克";
        car.model = "GL8";
        car.rent = rent;
        car.serviceFee = "100";
        car.earnestMoney = "1000";
        car.remain = 1;
        // Start is tomorrow and end is the day after, both as yyyy-MM-dd.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String start = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // Uses the page's own start method from main. Fleet.next then builds the page from the
        // intent it started.
        BusinessConfirmationActivity.start(main, new ArrayList<>(Arrays.asList(car)), rent, "100", "1000", start, end);
        BusinessConfirmationActivity confirm = Fleet.next(main, BusinessConfirmationActivity.class);
        TestServer.waitFor(() -> ((TextView) confirm.findViewById(R.id.pick_up_address)).length() > 0);
        return confirm;
    }

    /** Taps the calendar cells of today + from and today + to (cells run day by day from the 1st of this month). */
    static void pickDays(android.app.Activity screen, int from, int to) {
        // Every calendar cell under the calendar view, in layout order.
        List<CalendarCellView> cells = Fleet.all(screen.findViewById(R.id.calendar_view), CalendarCellView.class);
        // The zero-based index of today's cell. On the 10th it is 9, so pickDays(screen, 1, 4)
        // taps cells 10 and 13, which are the 11th and the 14th.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        cells.get(today + from).performClick();
        cells.get(today + to).performClick();
    }

    /** A two-day GL8 order placed directly, as BusinessConfirmationActivity sends it. */
    static String placeOrder() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Start is tomorrow at midnight. Adding two more days makes the stop today + 3.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 00:00:00";
        day.add(Calendar.DAY_OF_MONTH, 2);
        String stop = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 00:00:00";
        FleetArea fleet = TestServer.get().fleet;
        // The new order lands at this index, which is read once the list has grown.
        int before = fleet.orders.size();
        com.dravevio.jfcarport.presenter.car.business.BusinessOrderPresenter presenter =
                new com.dravevio.jfcarport.presenter.car.business.BusinessOrderPresenter(RuntimeEnvironment.getApplication());
        // The presenter is created before use, as its screen would do.
        presenter.onCreate();
        // 1000 and 1200 come first, and the order page later shows 1200 as the usage fee. Then a
        // JSON list with one GL8, the address, start, stop and 200.
        presenter.businessOrderSubmission("1000", "1200", "[{\"id\":\"501\",\"remain\":1}]", "北京市朝阳区", start, stop, "200");
        TestServer.waitFor(() -> fleet.orders.size() > before);
        return fleet.orders.get(before).orderId;
    }
}
