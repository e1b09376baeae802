/*
 * The tests open MyCarListActivity from the 我的 tab and work on its ViewPager of MyCarListFragment
 * pages. Page 0 lists all cars, page 1 cars with status "0", and page 2 cars with stock Y. Every
 * page loads asynchronously, so the tests wait on each fragment's adapter before reading or
 * clicking rows. The out-of-stock button changes the server's record, after which the in-stock
 * page reloads without that car. The second test also checks the calendar and share actions.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.ui.activity.user.MyCarListActivity;
import com.dravevio.jfcarport.ui.fragment.car.MyCarListFragment;
import com.dravevio.jfcarport.ui.mouthtime.ScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My cars by status; a car taken out of stock leaves the 在库 tab; calendar and share. */
@RunWith(RobolectricTestRunner.class)
public class MyCarListTest {

    /**
     * Builds a fresh partner MainActivity on each call and opens the car list from the intent its
     * rl_car_num row started.
     */
    static MyCarListActivity openMyCars() {
        MainActivity main = Screens.partnerMain();
        main.selectTab(3);
        Screens.click(main.fragments.get(3).getView().findViewById(R.id.rl_car_num));
        return Robolectric.buildActivity(MyCarListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tabsSwitchBackAndForthAndARebuiltTabStillReloads() {
        MyCarListActivity list = openMyCars();
        // Jumping 3, then 0, then 2 leaves the in-stock page and comes back to it. The page must
        // still load and reload afterwards.
        list.viewPager.setCurrentItem(3);
        list.viewPager.setCurrentItem(0);
        list.viewPager.setCurrentItem(2);
        MyCarListFragment inStock = (MyCarListFragment) list.pageAdapter.getItem(2);
        TestServer.waitFor(() -> inStock.carListAdapter != null && !inStock.carListAdapter.getData().isEmpty());
        String carId = inStock.carListAdapter.getData().get(0).getCarId();
        Screens.layout(inStock.orderRv);
        Screens.click(inStock.orderRv.getChildAt(0).findViewById(R.id.btn_outstock));
        // Passes once the clicked car has left the in-stock list after the reload.
        TestServer.waitFor(() -> inStock.carListAdapter.getData().stream().noneMatch(c -> c.getCarId().equals(carId)));
    }

    @Test
    public void outOfStockMovesTheCarAndCalendarAndShareOpen() {
        MyCarListActivity list = openMyCars();
        list.viewPager.setCurrentItem(2);
        MyCarListFragment inStock = (MyCarListFragment) list.pageAdapter.getItem(2);
        TestServer.waitFor(() -> inStock.carListAdapter != null && !inStock.carListAdapter.getData().isEmpty());
        // Every car on the in-stock page has stock Y.
        for (CarListModel car : inStock.carListAdapter.getData()) assertEquals("Y", car.getStock());
        String carId = inStock.carListAdapter.getData().get(0).getCarId();
        MyCarListFragment review = (MyCarListFragment) list.pageAdapter.getItem(1);
        TestServer.waitFor(() -> review.carListAdapter.getData().stream().anyMatch(c -> c.getCarId().equals("p9002")));
        // The page at index 1 shows p9002, and every car on it has status "0".
        for (CarListModel car : review.carListAdapter.getData()) assertEquals("0", car.getCarStatus());

        Screens.layout(inStock.orderRv);
        View row = inStock.orderRv.getChildAt(0);
        Screens.click(row.findViewById(R.id.tv_rili));
        Intent calendar = shadowOf(list).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar row starts ScheduleActivity with the row's car id under the extra "carId".
        assertEquals(carId, calendar.getStringExtra("carId"));

        Screens.click(row.findViewById(R.id.btn_outstock));
        TestServer.waitFor(() -> inStock.carListAdapter.getData().stream().noneMatch(c -> c.getCarId().equals(carId)));
        // On the server, the out-of-stock action sets carStatus to 0 on that car's inner record.
        assertEquals(0, TestServer.get().partners.car(carId).car.carStatus);
        list.viewPager.setCurrentItem(0);
        MyCarListFragment all = (MyCarListFragment) list.pageAdapter.getItem(0);
        // The all-cars page still lists 10 cars, so the car is only moved out of stock, not
        // removed.
        TestServer.waitFor(() -> all.carListAdapter.getData().size() == 10);

        // Both storage permissions are granted before share is pressed, so no permission request
        // stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(list.scrollView.isShown());
        Screens.click(list.tvShare);
        // The share is read from the application's shadow. It is a chooser wrapping an intent
        // whose stream is a content Uri.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Uri stream = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }
}
