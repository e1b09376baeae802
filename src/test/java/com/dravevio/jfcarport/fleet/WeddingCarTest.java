/*
 * Robolectric tests of wedding-car bookings: a ready-made package, a DIY fleet built from a head
 * car and follow cars, and the order page a push opens, where the order is paid or cancelled.
 * Screens are reached through Fleet, which builds each activity from the intent the previous one
 * started. The helpers chain together: weddingList opens the list, packageOrder books a row
 * through the details and confirm pages, submit picks a use time and checks that the server stored
 * an order, and pushed opens that order from an ORDER_HQ push. Outcomes are read from the
 * FleetArea orders on the server: type, fees, payment requests and status.
 */
package com.dravevio.jfcarport.fleet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.push.PushMessageReceiver;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingCarActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingCarSelection;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingConfirmationActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingDiyActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingFleetDetailsActivity;
import com.dravevio.jfcarport.ui.activity.car.wedding.WeddingOrderPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.user.LoginUserBean;
import cn.jpush.android.api.NotificationMessage;
import stubs.server.FleetArea;

@RunWith(RobolectricTestRunner.class)
public class WeddingCarTest {

    @Before
    public void setUp() {
        Fleet.signedIn();
    }

    /** The newest package (奥迪A6L车队), its details, a use time, then the payment page. */
    @Test
    public void bookAWeddingPackage() {
        WeddingCarActivity list = weddingList();
        RecyclerView rv = list.findViewById(R.id.weddig_rv);
        // The list loads asynchronously, and two packages come back.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Fleet.row(rv, 0).performClick();
        WeddingFleetDetailsActivity details = Fleet.next(list, WeddingFleetDetailsActivity.class);
        WeddingConfirmationActivity confirm = Fleet.click(details, details.findViewById(R.id.btn_pay),
                WeddingConfirmationActivity.class);
        // The confirm page shows 5500, while the stored shouldFee is 5200. The payment page then
        // asks for a 1000 deposit.
        assertEquals("5500元", ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString());

        FleetArea.Order order = submit(confirm);
        // A package order gets hqType 2, and the DIY order below gets 1.
        assertEquals(2, order.hqType);
        assertEquals("5200", order.shouldFee.toPlainString());
        OnlinePaymentsActivity pay = Fleet.next(confirm, OnlinePaymentsActivity.class);
        assertEquals("¥1000元", ((TextView) pay.findViewById(R.id.booking_deposit)).getText().toString());
    }

    /** DIY fleet with a 幻影 head car and one S级 follow car, booked at one day's rent. */
    @Test
    public void buildAndBookADiyFleet() {
        WeddingCarActivity list = weddingList();
        WeddingDiyActivity diy = Fleet.click(list, list.findViewById(R.id.div_frameLayout), WeddingDiyActivity.class);
        // Checking out with no head car chosen is refused with a toast.
        diy.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择头车", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so the head-car tap that follows is not swallowed.
        ShadowLooper.idleMainLooper();
        // The head-car slot starts WeddingCarSelection for a result, and pick answers it with the
        // car at row 2.
        diy.findViewById(R.id.frame_front_id_card).performClick();
        pick(diy, 2);
        // Row 0 of the follow-car list starts a second selection, which is answered with row 1.
        Fleet.row(diy.findViewById(R.id.car_rv), 0).performClick();
        pick(diy, 1);
        // The total for both cars, 10300, is also the order's shouldFee below.
        assertEquals("总价￥10300", ((TextView) diy.findViewById(R.id.tv_totle_money)).getText().toString());

        WeddingConfirmationActivity confirm = Fleet.click(diy, diy.findViewById(R.id.btn_pay), WeddingConfirmationActivity.class);
        FleetArea.Order order = submit(confirm);
        assertEquals(1, order.hqType);
        assertEquals("10300", order.shouldFee.toPlainString());
        assertEquals("900", order.serviceFee.toPlainString());
        assertEquals("6000", order.earnestMoney.toPlainString());
    }

    /** The ORDER_HQ push opens the wedding order; 立即支付 hands it to the payment page. */
    @Test
    public void weddingOrderFromPushIsShownAndPaid() {
        // The package at row 1 shows a 9800 usage fee and asks for a 2000 deposit.
        String orderId = packageOrder(1);
        WeddingOrderPageActivity page = pushed(orderId);
        assertEquals("9800.0元", ((TextView) page.findViewById(R.id.ehicle_usage_fee)).getText().toString());
        OnlinePaymentsActivity pay = Fleet.click(page, page.findViewById(R.id.pay_immediately), OnlinePaymentsActivity.class);
        assertEquals("¥2000元", ((TextView) pay.findViewById(R.id.booking_deposit)).getText().toString());
        pay.findViewById(R.id.wxpay).performClick();
        // Waits out ClickGuard's interval so the confirm tap right after choosing WeChat Pay is
        // handled.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        pay.findViewById(R.id.confirm_payment).performClick();
        // Paying ends with the failure toast. The server saw exactly one wx request and the order
        // stays waiting to be paid.
        TestServer.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(java.util.Arrays.asList("wx"), TestServer.get().fleet.order(orderId).payRequests);
        assertEquals(FleetArea.TO_PAY, TestServer.get().fleet.order(orderId).orderType);
    }

    /** Cancelling after the prompt cancels the order; a cancelled order can't be cancelled again. */
    @Test
    public void weddingOrderIsCancelledOnce() {
        String orderId = packageOrder(0);
        WeddingOrderPageActivity page = pushed(orderId);
        // The same steps run twice: the first cancel succeeds, and the second is refused because
        // the order is already cancelled.
        for (String toast : new String[]{"取消订单成功", "该订单不能取消"}) {
            // Idles before each cancel tap so the second round's clicks are not dropped by the
            // first round's debouncing.
            ShadowLooper.idleMainLooper();
            page.findViewById(R.id.cancel_order).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
            TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(FleetArea.CANCELLED, TestServer.get().fleet.order(orderId).orderType);
    }

    /** Books the package at row position of the wedding list; its order id. */
    static String packageOrder(int position) {
        WeddingCarActivity list = weddingList();
        RecyclerView rv = list.findViewById(R.id.weddig_rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Fleet.row(rv, position).performClick();
        WeddingFleetDetailsActivity details = Fleet.next(list, WeddingFleetDetailsActivity.class);
        // Books through the confirm page and returns the stored order's id.
        return submit(Fleet.click(details, details.findViewById(R.id.btn_pay), WeddingConfirmationActivity.class)).orderId;
    }

    /** The wedding order page the order's ORDER_HQ push opens, once it shows the order. */
    static WeddingOrderPageActivity pushed(String orderId) {
        NotificationMessage message = new NotificationMessage();
        // ORDER_HQ in the push extras routes to the wedding order page.
        message.notificationExtras = "{\"msgType\":\"ORDER_HQ\",\"msgId\":\"" + orderId + "\"}";
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        // The receiver starts the page from the application context, so it is looked up among the
        // application's started intents.
        WeddingOrderPageActivity page = Fleet.started(WeddingOrderPageActivity.class);
        // The page counts as ready once it shows this order's number.
        TestServer.waitFor(() -> orderId.equals(((TextView) page.findViewById(R.id.order_number)).getText().toString()));
        return page;
    }

    /** Booking a package asks a signed-out user to sign in, then wants a use time before anything is sent. */
    @Test
    public void packageBookingNeedsSignInAndAUseTime() {
        WeddingCarActivity list = weddingList();
        RecyclerView rv = list.findViewById(R.id.weddig_rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Fleet.row(rv, 0).performClick();
        WeddingFleetDetailsActivity details = Fleet.next(list, WeddingFleetDetailsActivity.class);
        // Signing out on the details page makes the booking button start sign-in instead of
        // confirmation.
        LoginUserBean.getInstance().reset();
        details.findViewById(R.id.btn_pay).performClick();
        // Throws unless the page started LoginNewActivity.
        Fleet.startedIntent(details, LoginNewActivity.class);

        TestServer.signIn("u2001");
        WeddingConfirmationActivity confirm = Fleet.click(details, details.findViewById(R.id.btn_pay), WeddingConfirmationActivity.class);
        ((CheckBox) confirm.findViewById(R.id.protocol)).setChecked(true);
        int before = TestServer.get().fleet.orders.size();
        confirm.findViewById(R.id.btn_pay).performClick();
        // No use time was chosen, so the page refuses on the device. The count, compared after
        // idling, shows that nothing was stored.
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(before, TestServer.get().fleet.orders.size());
    }

    static WeddingCarActivity weddingList() {
        MainActivity main = Fleet.findTab();
        return Fleet.click(main, main.findViewById(R.id.wedding_car), WeddingCarActivity.class);
    }

    /** Picks the wedding car at row position in WeddingCarSelection and hands it back to the DIY screen. */
    static void pick(WeddingDiyActivity diy, int position) {
        // The DIY screen's latest for-result request. Its intent builds the selection screen and
        // later routes the result back.
        ShadowActivity.IntentForResult request = shadowOf(diy).getNextStartedActivityForResult();
        WeddingCarSelection selection = Robolectric.buildActivity(WeddingCarSelection.class, request.intent).setup().get();
        RecyclerView rv = selection.findViewById(R.id.wedding_rv);
        // The selection screen loads three cars from the server before any row can be tapped.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        Fleet.row(rv, position).performClick();
        shadowOf(diy).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
    }

    /** Chooses tomorrow 10:00, ticks the agreement and submits; the order the server then holds. */
    static FleetArea.Order submit(WeddingConfirmationActivity confirm) {
        // Opens the use-time picker that the lines below fill in and close.
        confirm.findViewById(R.id.lin_address).performClick();
        // Sets the picker's options directly, then confirms with the picker's finish button, found
        // in the window.
        confirm.timePicker.picker.setSelectOptions(1, 20);
        confirm.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        ((CheckBox) confirm.findViewById(R.id.protocol)).setChecked(true);
        FleetArea fleet = TestServer.get().fleet;
        int before = fleet.orders.size();
        // Toasts are cleared so that any toast after the click must come from this submit.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.btn_pay).performClick();
        // The wait ends either way: success finishes the page, a refusal shows a toast. The
        // assertion then fails the test on any refusal.
        TestServer.waitFor(() -> confirm.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The first order appended after this submit.
        return fleet.orders.get(before);
    }
}
