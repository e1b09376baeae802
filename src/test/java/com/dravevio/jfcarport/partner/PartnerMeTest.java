/*
 * One test opens the 我的 tab of the partner's main screen and checks its profile text and counts
 * against TestServer's partner area. The expected counts come from carsOfU1001 and staffOfU1001,
 * which count the server records belonging to u1001. The test then removes one staff member on the
 * server, posts EventType 1002 on the default EventBus, and waits for the staff count to reload.
 * Finally it checks that the tab's car row and settings entry start MyCarListActivity and
 * Setting2Activity.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.ui.activity.user.MyCarListActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.Setting2Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.PartnerArea;

/** The 我的 tab shows the partner's profile with its car and staff counts, reloaded on event 1002. */
@RunWith(RobolectricTestRunner.class)
public class PartnerMeTest {

    /**
     * Counted at call time. Called inside waitFor, it follows the server's current list on every
     * poll.
     */
    static int carsOfU1001() {
        int count = 0;
        for (PartnerArea.PartnerCar car : TestServer.get().partners.cars) if (car.ownerId.equals("u1001")) count++;
        return count;
    }

    static int staffOfU1001() {
        int count = 0;
        for (PartnerArea.Staff one : TestServer.get().partners.staff) if (one.partnerId.equals("u1001")) count++;
        return count;
    }

    @Test
    public void meTabShowsProfileAndCountsAndOpensItsScreens() {
        MainActivity main = Screens.partnerMain();
        main.selectTab(3);
        View me = main.fragments.get(3).getView();
        TextView cars = me.findViewById(R.id.tv_car_num);
        // The counts arrive asynchronously, so the test waits until the label equals the server's
        // count.
        TestServer.waitFor(() -> cars.getText().toString().equals(String.valueOf(carsOfU1001())));
        assertEquals("京顺车行", ((TextView) me.findViewById(R.id.user_name)).getText().toString());
        assertEquals("北京市·合伙人", ((TextView) me.findViewById(R.id.user_location)).getText().toString());
        TextView users = me.findViewById(R.id.tv_user_num);
        // Removing s103 changes only the server. The event posted next is what makes the tab
        // reload, and the expected count is computed after the removal.
        TestServer.get().partners.staff.removeIf(s -> s.puId.equals("s103"));
        EventBus.getDefault().post(new EventType(1002));
        TestServer.waitFor(() -> users.getText().toString().equals(String.valueOf(staffOfU1001())));

        Screens.click(me.findViewById(R.id.rl_car_num));
        assertEquals(MyCarListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(me.findViewById(R.id.user_setting));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Setting2Activity.class.getName(), settings.getComponent().getClassName());
        // Builds the settings screen from the intent that was started, to check it starts up with
        // those extras.
        Robolectric.buildActivity(Setting2Activity.class, settings).setup();
    }
}
