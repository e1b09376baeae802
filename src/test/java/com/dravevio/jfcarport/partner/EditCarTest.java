/*
 * One test follows a draft car from the car list into AddCarActivity, which loads the stored
 * details, and then into EditCarActivity. There pickers set the colour, gearbox and seats before
 * the car is committed. Each screen is built from the intent the previous one started. Each step
 * waits for a field that the asynchronous load sets (carListAdapter, carDetails, colorModels)
 * before it touches views. The final checks read the server's record for p9001, which the commit
 * moves from draft to status "0" with the edited values.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.ui.activity.car.AddCarActivity;
import com.dravevio.jfcarport.ui.activity.car.EditCarActivity;
import com.dravevio.jfcarport.ui.activity.user.MyCarListActivity;
import com.dravevio.jfcarport.ui.fragment.car.MyCarListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.server.PartnerArea;

/** A 待完善 car from my car list is completed with its specifications and submitted. */
@RunWith(RobolectricTestRunner.class)
public class EditCarTest {

    @Test
    public void draftReopenedCompletedAndSubmittedForReview() {
        MainActivity main = Screens.partnerMain();
        main.selectTab(3);
        Screens.click(main.fragments.get(3).getView().findViewById(R.id.rl_car_num));
        MyCarListActivity list = Robolectric.buildActivity(MyCarListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Page 0 of the pager holds the unfiltered list.
        MyCarListFragment all = (MyCarListFragment) list.pageAdapter.getItem(0);
        TestServer.waitFor(() -> all.carListAdapter != null && !all.carListAdapter.getData().isEmpty());
        List<CarListModel> cars = all.carListAdapter.getData();
        int draft = 0;
        while (!cars.get(draft).getCarId().equals("p9001")) draft++;
        assertEquals("-1", cars.get(draft).getCarStatus());
        // Runs pending main-thread work so that the adapter's updates are applied. Laying out the
        // RecyclerView then creates child views, so getChildAt(draft) returns a row.
        ShadowLooper.idleMainLooper();
        Screens.layout(all.orderRv);
        all.orderRv.getChildAt(draft).performClick();

        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> add.carDetails != null);
        // The form is prefilled from the server's record: price, plate prefix, and brand plus
        // model joined by a space.
        assertEquals("420000", add.price.getText().toString());
        assertEquals("京", add.carCity.getText().toString());
        assertEquals("奔驰 GLC", add.tvBrand.getText().toString());
        add.rent.setText("650");
        // The 下一步 button is found by its text inside the title bar.
        Screens.click(Screens.withText(add.titleBar, "下一步"));

        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> edit.colorModels != null);
        View screen = edit.getWindow().getDecorView();
        Screens.click(edit.findViewById(R.id.layout_color));
        // Each picker is confirmed without changing its selection. The assertions below show the
        // values that get stored.
        Screens.click(Screens.withText(screen, "确定"));
        Screens.click(edit.findViewById(R.id.layou_gearbox));
        Screens.click(Screens.withText(screen, "确定"));
        Screens.click(edit.findViewById(R.id.layout_seatNum));
        Screens.click(Screens.withText(screen, "确定"));
        edit.etOutput.setText("190kW");
        Screens.click(edit.commit);

        // The record is fetched once. The wait then re-reads status on that same object, so it
        // only passes if the server updates the record in place.
        PartnerArea.PartnerCar car = TestServer.get().partners.car("p9001");
        TestServer.waitFor(() -> "0".equals(car.status));
        assertEquals("黑色", car.color);
        assertEquals("手动档", car.gearbox);
        assertEquals(2, car.seatNum);
        assertEquals("190kW", car.output);
        // The plate is unchanged, made of the prefix 京 and the stored number.
        assertEquals("京M20230", car.plateNumber);
        assertEquals("650", car.rent);
        // Submitting also closes the AddCarActivity that opened the edit screen.
        TestServer.waitFor(add::isFinishing);
    }
}
