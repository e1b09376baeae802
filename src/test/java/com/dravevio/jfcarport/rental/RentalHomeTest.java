/*
 * Robolectric tests of the 找车 tab: its modules and banners per city, locating the city or choosing
 * one by hand, the pick-up address picker and the rental time picker. MainActivity is kept in an
 * ActivityController so a test can pause and resume it, which is how the home fragment picks up a
 * city chosen on another screen. Location permission is answered by hand through
 * onRequestPermissionsResult after waiting for the request. MyApp's flavor and defaultCity are set
 * before the app starts to skip locating, and are read afterwards as the city that is in use.
 */
package com.dravevio.jfcarport.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.car.ActivityChooseCity;
import com.dravevio.jfcarport.ui.activity.car.DateActivity1;
import com.dravevio.jfcarport.ui.activity.map.LocationActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.fragment.home.HomeFindFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.os.Looper;

import java.time.Duration;

import app.util2.ClickGuard;
import app.util2.DateUtils;

/** The rental home page (tab 找车), its city, pick-up address and rental time. */
@RunWith(RobolectricTestRunner.class)
public class RentalHomeTest {
    /**
     * Kept as a controller, not just the activity, so tests can pause and resume it.
     */
    ActivityController<MainActivity> main;
    HomeFindFragment home;

    /** Runs what the last click left queued (ButterKnife enables clicks again there, for every screen). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Touches the test server before each test, as VotingTest does.
        TestServer.get();
        ClickGuard.clicked = false;
    }

    /** Starts the app from the launcher. */
    void start() {
        // The launcher intent is used so the app starts as from the home screen.
        Context app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    /** Opens the tab 找车; located: the city was found before (北京市), else it is found now. */
    void openFindTab(boolean located) {
        // Set before start() so the app opens with Beijing as its city.
        if (located) {
            MyApp.getInstance().flavor = 1;
            MyApp.getInstance().defaultCity = "北京市";
        }
        start();
        // Tab index 1 is 找车, and fragments.get(1) is its HomeFindFragment.
        main.get().tabs.get(1).performClick();
        home = (HomeFindFragment) main.get().fragments.get(1);
    }

    /**
     * Fine and coarse location, in the order the results array below answers them.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The user's answer to the app's location prompt, handed to the activity as Android hands it. */
    void answerLocationPrompt(boolean allow) {
        // Waits until the activity has asked; when allowing, the grant is made before the callback
        // so later permission checks see it, and each of the two permissions gets the same result.
        TestServer.waitFor(() -> shadowOf(main.get()).getLastRequestedPermission() != null);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        int result = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        main.get().onRequestPermissionsResult(shadowOf(main.get()).getLastRequestedPermission().requestCode,
                LOCATION, new int[]{result, result});
    }

    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void homePageShowsTheCitysModules() throws InterruptedException {
        openFindTab(true);
        TestServer.waitFor(() -> home.linearRoot.getChildCount() == 4); // three modules and the type ranking
        assertEquals("北京市", home.tvCityChoose.getText().toString());
        assertEquals("本周特惠", ((TextView) home.linearRoot.getChildAt(0).findViewById(R.id.title_left)).getText().toString());
        assertEquals("热门类型排行", ((TextView) home.linearRoot.getChildAt(3).findViewById(R.id.title_left)).getText().toString());
        home.loadData(); // a reload while the last one is on its way (the located city, coming back to the tab)
        home.loadData();
        // Waits for the banners, then gives background replies 300 ms and the looper a second; a
        // count of exactly 3 means the two extra loads did not add banners twice.
        TestServer.waitFor(() -> home.banners.size() >= 3);
        Thread.sleep(300);
        later();
        assertEquals(3, home.banners.size());
    }

    @Test
    public void locatedCityThenAnotherChosenCityReloadTheHomePage() {
        openFindTab(false);
        // Locating finds Beijing, which has three banners, and sets flavor 1.
        TestServer.waitFor(() -> home.banners.size() == 3);
        assertEquals("北京市", home.tvCityChoose.getText().toString());
        assertEquals(1, MyApp.getInstance().flavor);
        later();
        home.tvCityChoose.performClick();
        ActivityChooseCity choose = next(main.get(), ActivityChooseCity.class);
        ListView list = choose.cityList;
        TestServer.waitFor(() -> list.getAdapter() != null);
        // Stays −1 if 上海市 is not in the list, and the click below then fails.
        int shanghai = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("上海市".equals(list.getAdapter().getItem(i))) shanghai = i;
        }
        list.performItemClick(list.getChildAt(shanghai), shanghai, shanghai);
        assertTrue(choose.isFinishing());
        // The home reloads when MainActivity resumes; Shanghai has two banners and sets flavor 2.
        main.pause().resume();
        TestServer.waitFor(() -> home.banners.size() == 2);
        assertEquals("上海市", home.tvCityChoose.getText().toString());
        assertEquals(2, MyApp.getInstance().flavor);
    }

    /** On a new install: the user agrees, then allows location when asked, and 找车 shows the located city. */
    @Test
    public void allowingLocationWhenAskedLocatesTheCity() {
        // Denied at first, so the app has to ask once the agreement is accepted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        start();
        // Accepts the agreement shown on a new install before the location prompt is answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        answerLocationPrompt(true);
        main.get().tabs.get(1).performClick();
        home = (HomeFindFragment) main.get().fragments.get(1);
        TestServer.waitFor(() -> home.linearRoot.getChildCount() == 4 && "北京市".equals(home.tvCityChoose.getText().toString()));
        assertEquals(1, MyApp.getInstance().flavor);
        assertEquals(3, home.banners.size());
    }

    /** With location refused when asked, a city chosen by hand loads its home page. */
    @Test
    public void chosenCityLoadsWithLocationDenied() {
        // With location refused, the city label keeps its 选择 placeholder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        openFindTab(false);
        answerLocationPrompt(false);
        later();
        assertEquals("选择", home.tvCityChoose.getText().toString());
        home.tvCityChoose.performClick();
        ActivityChooseCity choose = next(main.get(), ActivityChooseCity.class);
        ListView list = choose.cityList;
        TestServer.waitFor(() -> list.getAdapter() != null);
        int beijing = 0;
        while (!"北京市".equals(list.getAdapter().getItem(beijing))) beijing++;
        // Clicked by position only; no row view is passed.
        list.performItemClick(null, beijing, beijing);
        main.pause().resume();
        // After the resume, the home loads Beijing's three banners.
        TestServer.waitFor(() -> home.banners.size() == 3);
        assertEquals("北京市", home.tvCityChoose.getText().toString());
    }

    /** OK on the "more" calendar with no dates asks for them. */
    @Test
    public void moreCalendarWantsDates() {
        openFindTab(true);
        main.get().findViewById(R.id.linear_start_time).performClick();
        // The time popup's more_time button opens the full calendar.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_time).performClick();
        DateActivity1 calendar = next(main.get(), DateActivity1.class);
        calendar.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedAddressShowsOnTheHomePage() {
        openFindTab(true);
        main.get().findViewById(R.id.linear_choose_address).performClick();
        LocationActivity picker = next(main.get(), LocationActivity.class);
        // The picker lists places once located; the first is taken.
        TestServer.waitFor(() -> picker.lv_location_position.getAdapter().getCount() > 0);
        ListView list = picker.lv_location_position;
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        // The home's label matches the DetailedAddress the picker returns.
        assertEquals(result.getStringExtra("DetailedAddress"), home.tv_choose_address.getText().toString());
        assertTrue(home.tv_choose_address.getText().toString().contains("北京"));
    }

    @Test
    public void chosenTimeGoesWithFindCar() {
        openFindTab(true);
        main.get().findViewById(R.id.linear_start_time).performClick();
        // btn_pay in the time popup confirms the time, which is stored in home.startTime and shown
        // formatted.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pay).performClick();
        String start = home.startTime;
        assertEquals(DateUtils.formatTime(start), home.tvStartTime.getText().toString());
        // A second of delayed work runs before find car is clicked.
        later();
        main.get().findViewById(R.id.tv_findcar).performClick();
        ActivitySelfDriving list = next(main.get(), ActivitySelfDriving.class);
        // The car list shows the chosen start and end joined by " - ".
        assertEquals(DateUtils.formatTime(start) + " - " + DateUtils.formatTime(home.endTime),
                ((TextView) list.findViewById(R.id.tv_time)).getText().toString());
    }
}
