/*
 * Drives the self-drive car list under Robolectric against the test server. Each test opens the
 * list with flavor 1 and empty brand and model extras, then waits until the adapter holds cars. It
 * then works the sort, brand or price popup, or clicks a row, and checks the car ids or texts that
 * come back. The ids helper reads the adapter's rows afresh on each call, so the waits poll it
 * until a server reply has replaced the data. pickInPopup clicks a row in whichever popup opened
 * last, so it must follow the click that opens that popup.
 */
package com.dravevio.jfcarport.rental;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.apdter.car.GarageListApdter;
import com.dravevio.jfcarport.model.info.CarInfo;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util2.ClickGuard;

/** The self-drive car list with its filters, and a car's details. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveTest {
    /**
     * The screen under test, built anew before every test.
     */
    ActivitySelfDriving list;
    /**
     * The adapter of the list's RecyclerView; every assertion on ids reads its data.
     */
    GarageListApdter adapter;

    /** Runs what the last click left queued (ButterKnife enables clicks again there, for every screen). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openList() {
        // Called only for its side effect, before the activity is built; the returned server is
        // not kept here.
        TestServer.get();
        // Static state can outlive a single test, so the flag is reset before the screen is built.
        ClickGuard.clicked = false;
        MyApp.getInstance().flavor = 1; // 北京市, as the home page sets it
        // setup() takes the activity through create, start and resume, so its first load has begun
        // by the time this returns.
        list = Robolectric.buildActivity(ActivitySelfDriving.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySelfDriving.class)
                        .putExtra("brand", "").putExtra("model", "")).setup().get();
        adapter = (GarageListApdter) ((RecyclerView) list.findViewById(R.id.self_rv)).getAdapter();
        // The first page arrives asynchronously, so the tests wait for a non-empty adapter instead
        // of reading an empty one.
        TestServer.waitFor(() -> adapter.getData().size() > 0);
    }

    /**
     * Builds a new list of ids in the adapter's current order, so lambdas passed to waitFor see
     * the latest data each time they poll.
     */
    List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (CarInfo car : adapter.getData()) ids.add(car.id);
        return ids;
    }

    void pickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.listview);
        // The view argument is null and the id equals the position, so the popup's item-click
        // listener gets only the index.
        items.performItemClick(null, position, position);
    }

    @Test
    public void sortsTheCitysCarsByPrice() {
        assertEquals("自驾车库列表", ((com.dravevio.jfcarport.base.MyActivity) list).titleBar.getTitle().toString()); // assigned in initData, after the bar was found
        // The unsorted order for this city, before any sort is chosen.
        assertEquals(List.of("1009", "1005", "1002", "1007", "1001", "1003", "1004", "1008", "1006"), ids());
        list.findViewById(R.id.frame_sort).performClick();
        pickInPopup(1);
        // Car 1009 leads both orders, so the wait keys on the second id, which changes from 1005
        // to 1001 once the re-sorted page lands.
        TestServer.waitFor(() -> ids().get(0).equals("1009") && ids().get(1).equals("1001"));
        // Only the first five positions reorder; 1003, 1004, 1008 and 1006 keep their places at
        // the end.
        assertEquals(List.of("1009", "1001", "1002", "1005", "1007", "1003", "1004", "1008", "1006"), ids());
        assertEquals("价格从低到高", ((android.widget.TextView) list.findViewById(R.id.tv_sort)).getText().toString());
    }

    @Test
    public void brandFilterKeepsThatBrandsCars() {
        list.findViewById(R.id.frame_model).performClick();
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView brands = popup.findViewById(R.id.listview_left);
        // The brand list fills from a reply after the popup opens, so the clicks wait until its
        // adapter has rows.
        TestServer.waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        brands.performItemClick(null, 0, 0); // 奥迪
        ListView models = popup.findViewById(R.id.listview_right);
        models.performItemClick(null, 0, 0); // 不限车型
        popup.findViewById(R.id.btn_sure).performClick();
        // Exact equality means the wait ends only once the two filtered cars have replaced all
        // nine.
        TestServer.waitFor(() -> ids().equals(List.of("1007", "1001")));
        // The label joins the chosen brand and model with " - ".
        assertEquals("奥迪 - 不限车型", ((android.widget.TextView) list.findViewById(R.id.tv_choice_brand)).getText().toString());
    }

    /** The price slider spans the presets' prices (0–4000), so a range of 300–460 keeps those cars; 清除 ends it. */
    @Test
    public void priceSliderRangeKeepsThoseCars() {
        list.findViewById(R.id.frame_price).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.jaygoo.widget.RangeSeekBar) popup.findViewById(R.id.seekbar)).setProgress(300, 460);
        popup.findViewById(R.id.btn_sure).performClick();
        // Three of the nine cars fall in the range, and they keep the relative order they had in
        // the unsorted list: 1005, 1002, 1001.
        TestServer.waitFor(() -> ids().equals(List.of("1005", "1002", "1001")));
        list.findViewById(R.id.frame_price).performClick(); // 清除 drops the range again
        // Looked up again because the second click opened a new popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_clear).performClick();
        TestServer.waitFor(() -> ids().size() == 9);
        assertEquals(View.GONE, list.findViewById(R.id.tv_choice_price).getVisibility());
    }

    /** Lays the list out tall enough to show the row, as scrolling to it would. */
    static void layOut(View rv) {
        // Both specs are EXACTLY, 720 by 20000, so the RecyclerView binds rows far past a screen's
        // height; with no layout pass it has bound no rows and finds no holder by position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
    }

    @Test
    public void carOpensItsDetails() {
        RecyclerView rv = list.findViewById(R.id.self_rv);
        layOut(rv);
        // Position 4 of the unsorted order is car 1001, whose details are checked below.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The click only records the intent, so the details screen is built from it by hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        VehicleDetailsActivity details = Robolectric.buildActivity(VehicleDetailsActivity.class, intent).setup().get();
        android.widget.TextView title = details.findViewById(R.id.car_title);
        // The title fills once the details reply arrives, so the test waits for it before reading
        // any field.
        TestServer.waitFor(() -> title.getText().length() > 0);
        assertEquals("奥迪•A4L", title.getText().toString());
        assertEquals("京A12345", ((android.widget.TextView) details.findViewById(R.id.number_plate)).getText().toString());
        assertEquals("日均限300km", ((android.widget.TextView) details.findViewById(R.id.kilometers)).getText().toString());
        assertEquals("¥398/日", ((android.widget.TextView) details.findViewById(R.id.price)).getText().toString());
    }
}
