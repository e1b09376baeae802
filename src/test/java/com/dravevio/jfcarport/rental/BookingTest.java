/*
 * Robolectric tests of booking a car as user u2001: vehicle details, the occupancy calendar
 * (MonthTimeActivity), the quote on ConfirmOrderActivity and the order the TestServer stores.
 * Screens are chained by taking the intent each one starts and building the next activity from it,
 * so extras pass along unchanged. Calendar days are tapped by laying out the nested RecyclerViews
 * by hand and clicking the view holder whose day matches. Dates are computed from today, so each
 * test picks days far enough ahead and inside one month; the click flag and the main looper are
 * reset around each test.
 */
package com.dravevio.jfcarport.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.car.ConfirmOrderActivity;
import com.dravevio.jfcarport.ui.activity.car.OnlinePaymentsActivity;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.mouthtime.DayTimeAdapter;
import com.dravevio.jfcarport.ui.mouthtime.DayTimeViewHolder;
import com.dravevio.jfcarport.ui.mouthtime.MonthTimeActivity;
import com.dravevio.jfcarport.ui.mouthtime.MonthTimeViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import app.util2.ClickGuard;
import stubs.server.CarArea;
import stubs.server.OrderArea;
import stubs.server.Store;

/** Book a car on the occupancy calendar, get a quote and confirm the order; and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** Runs what the last click left queued (ButterKnife enables clicks again there, for every screen). */
    @After
    public void settle() {
        // Without this, queued work from one test's last click could run during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signIn() {
        // ClickGuard.clicked is static and survives between tests; clearing it keeps a flag left
        // over from an earlier test from blocking the first click here.
        TestServer.signIn("u2001");
        ClickGuard.clicked = false;
    }

    /**
     * Type 1 is passed as the screen expects it; the title text turning non-empty is the sign that
     * the car's details have come back from the server.
     */
    static VehicleDetailsActivity details(String carId) {
        VehicleDetailsActivity details = Robolectric.buildActivity(VehicleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class)
                        .putExtra("carId", carId).putExtra("type", 1)).setup().get();
        TextView title = details.findViewById(R.id.car_title);
        TestServer.waitFor(() -> title.getText().length() > 0);
        return details;
    }

    /**
     * Tapping book_car only starts the calendar once the details have loaded, which details() has
     * already waited for.
     */
    static MonthTimeActivity calendar(String carId) {
        VehicleDetailsActivity details = details(carId);
        details.findViewById(R.id.book_car).performClick();
        return next(details, MonthTimeActivity.class);
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each started screen can be taken
     * only once.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Robolectric does no layout on its own; measuring at 720 by 20000 exactly makes the
     * RecyclerView bind enough rows that findViewHolderForAdapterPosition finds the month or day
     * needed, and returns null otherwise.
     */
    static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
    }

    /** Taps a day of the calendar (months from this one). */
    static void tapDay(MonthTimeActivity calendar, Calendar day) {
        Calendar now = Calendar.getInstance();
        // Months between now and the day give the month's adapter position; Calendar.MONTH is
        // zero-based, so from November 2024 (10) to March 2025 (2) it is 1 × 12 + 2 − 10 = 4.
        int month = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        layOut(calendar.reycycler);
        RecyclerView days = ((MonthTimeViewHolder) calendar.reycycler.findViewHolderForAdapterPosition(month)).contentRecycler;
        layOut(days);
        DayTimeAdapter adapter = (DayTimeAdapter) days.getAdapter();
        for (int i = 0; i < adapter.dayItems.size(); i++) {
            // Items are matched on getRow against the day of month; when none matches, nothing is
            // tapped and the method returns quietly.
            if (adapter.dayItems.get(i).getRow() == day.get(Calendar.DAY_OF_MONTH)) {
                ((DayTimeViewHolder) days.findViewHolderForAdapterPosition(i)).container.performClick();
                return;
            }
        }
    }

    /** A day at least two days ahead, on the given weekday, with the three days after it in the same month. */
    static Calendar dayAhead(int weekday) {
        // Starts two days out and steps a day at a time; the day-of-month cap of 24 keeps day + 3
        // at 27 or less, which every month has.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        while (day.get(Calendar.DAY_OF_WEEK) != weekday || day.get(Calendar.DAY_OF_MONTH) > 24) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day;
    }

    static Calendar plusDays(Calendar day, int days) {
        // Cloned so the caller's day is left unchanged.
        Calendar other = (Calendar) day.clone();
        other.add(Calendar.DAY_OF_MONTH, days);
        return other;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weekendBookingIsQuotedAndOrdered() {
        MonthTimeActivity calendar = calendar("1001");
        Calendar saturday = dayAhead(Calendar.SATURDAY);
        tapDay(calendar, saturday);
        // Saturday to Monday is two rental days, both at the weekend rate.
        tapDay(calendar, plusDays(saturday, 2));
        calendar.seekbar1.setProgress(20f);
        calendar.seekbar2.setProgress(20f);
        calendar.findViewById(R.id.btn_save).performClick();
        // The quote comes back asynchronously, and the confirm screen is started only after it.
        TestServer.waitFor(() -> shadowOf(calendar).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = next(calendar, ConfirmOrderActivity.class);
        // two weekend days at 398 × 1.2, insurance 50 a day, service 30: 1086, of which 30% is paid now
        assertEquals("398元", text(confirm, R.id.tv_rend_day_price));
        assertEquals("100元", text(confirm, R.id.tv_jf_fee1));
        assertEquals("30元", text(confirm, R.id.tv_jf_fee2));
        assertEquals("326元", text(confirm, R.id.tv_total_money));
        // The pick-up address is filled in later, once located.
        TestServer.waitFor(() -> text(confirm, R.id.pick_up_address).startsWith("北京"));
        // Lets a second of delayed main-thread work run, so the guarded submit button accepts the
        // next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The order count is taken first so the refused submit can be shown to add nothing.
        int orders = TestServer.get().store.orders.size();
        confirm.findViewById(R.id.submit_order).performClick();
        assertEquals("请勾选我已阅读并同意《示例租车租赁协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, TestServer.get().store.orders.size());
        confirm.protocol.setChecked(true);
        // Runs the work the checkbox change queued before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.submit_order).performClick();
        TestServer.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OnlinePaymentsActivity pay = next(confirm, OnlinePaymentsActivity.class);
        assertEquals("¥326元", text(pay, R.id.booking_deposit));
        OrderArea.Order order = TestServer.get().store.orders.get(TestServer.get().store.orders.size() - 1);
        assertEquals("u2001", order.userId);
        assertEquals("1001", order.carId);
        // The stored order keeps the full amount, 1086, while only the deposit is shown for
        // payment; order type 0 is the unpaid state.
        assertEquals(1086, order.shouldFee);
        assertEquals(0, order.orderType);
        assertEquals(text(confirm, R.id.pick_up_address), order.contactCarAddr);
        // %tF gives the date as yyyy-MM-dd; the start is stored at 10:00:00 on the tapped
        // Saturday.
        assertEquals(String.format("%tF 10:00:00", saturday), order.orderStartTime);
    }

    @Test
    public void carsOutOfStockOrOffTheShelfCannotBeBooked() {
        // Car 1006 is out of stock and 1010 is off the shelf; each only raises its toast and
        // starts no screen.
        details("1006").findViewById(R.id.book_car).performClick();
        assertEquals("该车辆已出库,不能预定", ShadowToast.getTextOfLatestToast());
        VehicleDetailsActivity offShelf = details("1010");
        offShelf.findViewById(R.id.book_car).performClick();
        assertEquals("该车辆已下线,不能预定", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offShelf).getNextStartedActivity());
    }

    @Test
    public void bookingBeforeTheDetailsHaveArrivedDoesNothing() {
        // Car 9999 is not in the store, so its details never arrive and the booking tap has
        // nothing to act on.
        VehicleDetailsActivity details = Robolectric.buildActivity(VehicleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class)
                        .putExtra("carId", "9999").putExtra("type", 1)).setup().get();
        details.findViewById(R.id.book_car).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void rangeOverATakenDayIsRefused() {
        Calendar monday = dayAhead(Calendar.MONDAY);
        Store.Car car = null;
        // The occupancy is added to the store before the calendar opens, so the calendar loads it
        // with the car's taken days.
        for (Store.Car c : TestServer.get().store.cars) if (c.id.equals("1002")) car = c;
        String taken = String.format("%tF 00:00:00", plusDays(monday, 1));
        // Takes Tuesday 00:00 to Wednesday 00:00, inside the Monday to Thursday range tapped
        // below.
        car.occupancy.add(new CarArea.Occupy(taken, String.format("%tF 00:00:00", plusDays(monday, 2)), ""));
        MonthTimeActivity calendar = calendar("1002");
        tapDay(calendar, monday);
        tapDay(calendar, plusDays(monday, 3));
        assertEquals("中间有不可用时间，请重新选择", ShadowToast.getTextOfLatestToast());
        // A refused range clears the end date, which MonthTimeActivity keeps in a static field;
        // row −1 means no end day.
        assertEquals(-1, MonthTimeActivity.endDate.getRow());
    }

    @Test
    public void calendarWantsBothDaysAndAtLeastADay() {
        MonthTimeActivity calendar = calendar("1001");
        Calendar monday = dayAhead(Calendar.MONDAY);
        tapDay(calendar, monday);
        calendar.seekbar1.setProgress(20f);
        // Only the start day is tapped, so saving asks for both days.
        calendar.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择取车还车时间", ShadowToast.getTextOfLatestToast());
        tapDay(calendar, plusDays(monday, 1));
        calendar.seekbar1.setProgress(20f);
        // The return marker sits below the pick-up marker on consecutive days, so the span falls
        // short of one day and saving is refused.
        calendar.seekbar2.setProgress(18f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        calendar.findViewById(R.id.btn_save).performClick();
        assertEquals("时间小于一天", ShadowToast.getTextOfLatestToast());
        // Neither refused save starts the confirm screen.
        assertNull(shadowOf(calendar).getNextStartedActivity());
    }
}
