/*
 * The tests drive CarFragment, the fleet tab of the partner's MainActivity. Its filter bar opens
 * panels inside flContent: a ListView for plate prefix, rent and stock, and a popup for brands.
 * Its search box opens ActivityHomeSearch for a result. Each filter change reloads the list. The
 * tests poll plates() until the server's filtered answer shows, then check the label shown on the
 * bar. setUp waits for the unfiltered list of 10 cars, so every test starts from the same full
 * fleet.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.search.ActivityHomeSearch;
import com.dravevio.jfcarport.ui.fragment.CarFragment;

import f.q.a.carpick.CarBrandPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The partner's 车源 tab lists the fleet, filtered from the drawer panels and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class FleetTest {
    MainActivity main;
    /**
     * Taken from the freshly built main in setUp, so each test gets its own fragment.
     */
    CarFragment cars;

    @Before
    public void setUp() {
        main = Screens.partnerMain();
        cars = main.carFragment;
        TestServer.waitFor(() -> cars.adapter.getData().size() == 10);
    }

    /**
     * Joins the adapter's plates in list order with single spaces and trims the end, e.g. "沪C33445
     * 沪B22334 沪A11223". Equality checks therefore also depend on the order the server returns.
     */
    String plates() {
        StringBuilder plates = new StringBuilder();
        for (CarListModel car : cars.adapter.getData()) plates.append(car.getPlateNumber()).append(' ');
        return plates.toString().trim();
    }

    @Test
    public void plateDrawerThenSearchNarrowTheFleet() {
        Screens.click(cars.llCarNum);
        ListView panel = (ListView) cars.flContent.getChildAt(0);
        // Position 2 of the plate panel selects 沪, which the bar then shows.
        panel.performItemClick(null, 2, 0);
        TestServer.waitFor(() -> plates().equals("沪C33445 沪B22334 沪A11223"));
        assertEquals("沪", cars.tvCarNum.getText().toString());

        Screens.click(cars.llSearch);
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityHomeSearch search = Robolectric.buildActivity(ActivityHomeSearch.class, open).setup().get();
        // Gives the search screen a calling activity, as it would have when started for a result.
        shadowOf(search).setCallingActivity(main.getComponentName());
        ((EditText) search.findViewById(R.id.search_et)).setText("X5");
        Screens.click(search.findViewById(R.id.search));
        // The search result is fed back by hand. The prefix filter stays in force, so only the 沪
        // car matching X5 is left.
        shadowOf(main).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestServer.waitFor(() -> plates().equals("沪C33445"));
        assertEquals("X5", cars.tvSearch.getText().toString());

        Screens.layout(cars.recyclerView);
        // Clicking the first row starts VehicleDetailsActivity with that car's id, 2003, as an
        // extra.
        Screens.click(cars.recyclerView.getChildAt(0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(VehicleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2003", details.getStringExtra(VehicleDetailsActivity.EXTRA_CAR_ID));
    }

    /**
     * Opens the panel behind the given button, then clicks the item at the given position in the
     * ListView that sits as the first child of flContent.
     */
    void pick(android.view.View panelButton, int item) {
        Screens.click(panelButton);
        ((ListView) cars.flContent.getChildAt(0)).performItemClick(null, item, 0);
    }

    @Test
    public void rentStockAndBrandFiltersReachTheServer() {
        // Rent position 3 shows 2000-3000 and leaves one car. Position 0 clears the filter,
        // restoring the 租金 label and all 10 cars.
        pick(cars.llRent, 3);
        TestServer.waitFor(() -> plates().equals("京F67890"));
        assertEquals("2000-3000", cars.tvRent.getText().toString());
        pick(cars.llRent, 0);
        TestServer.waitFor(() -> cars.adapter.getData().size() == 10);
        assertEquals("租金", cars.tvRent.getText().toString());

        pick(cars.llInstock, 2);
        // Stock position 2 keeps only cars whose stock is N. The wait uses contains, so the order
        // of that list does not matter.
        TestServer.waitFor(() -> plates().contains("京K01234"));
        for (CarListModel car : cars.adapter.getData()) assertEquals("N", car.getStock());
        pick(cars.llInstock, 0);
        // Position 0 resets the filter without a wait, because only the label is checked.
        assertEquals("不限", cars.tvInstock.getText().toString());

        Screens.click(cars.llBrand);
        CarBrandPopup brands = cars.brandPopup;
        // The brand types load asynchronously. The popup's content is laid out afterwards so that
        // typeRecycler has children to click.
        TestServer.waitFor(() -> brands.getTypeAdapter.getData().size() == 3);
        Screens.layout(brands.getContentView());
        Screens.click(brands.typeRecycler.getChildAt(1));
        Screens.click(brands.okView);
        TestServer.waitFor(() -> plates().equals("京A12345"));
        // Choosing the second type and confirming leaves one car, and tvSelectNum shows 1.
        assertEquals("1", cars.tvSelectNum.getText().toString());
    }
}
