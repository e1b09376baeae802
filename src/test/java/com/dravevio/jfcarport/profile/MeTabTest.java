/*
 * Checks the 我的 tab's summary for signed-in users u2001 and u2003, and its signed-out state. The
 * signed-out test builds MainActivity with no user, taps the tab, waits for the need-login layout
 * and expects a tap on the fan count to start the login screen.
 */
package com.dravevio.jfcarport.profile;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.fragment.home.HomeMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void meTabShowsMySummaryAndKeepsIt() {
        HomeMeFragment me = Screens.meTab("u2001");
        assertEquals("粉丝 2", me.fanNumber.getText().toString());
        assertEquals("关注 2", me.followNumber.getText().toString());
        assertEquals("发布 4", me.releaseNumber.getText().toString());
        assertEquals("已认证", me.verified.getText().toString());
        assertEquals(View.GONE, me.linearProgress.getVisibility());
        // Besides the labels, the user info held by MyApp must report status type 1 for this
        // verified user.
        assertEquals("1", MyApp.getInstance().getUserInfo().getUserStatusType());
    }

    @Test
    public void unfinishedCertificationShowsItsStateAndProgress() {
        HomeMeFragment me = Screens.meTab("u2003");
        assertEquals("认证中", me.verified.getText().toString());
        assertEquals(View.VISIBLE, me.linearProgress.getVisibility());
        // u2003's certification is under way, so the progress bar shows and reads 60.
        assertEquals(60, me.idProgress.getProgress());
    }

    @Test
    public void signedOutMeTabAsksToSignInAndListsNeedIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The tab is opened by clicking its tab view, as a user would, not through selectTab.
        main.tabs.get(3).performClick();
        HomeMeFragment me = (HomeMeFragment) main.fragments.get(3);
        TestServer.waitFor(() -> me.layoutNeedLogin.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me.layoutIsLogin.getVisibility());
        // Signed out, the fan count opens sign-in instead of the fans list.
        me.fanNumber.performClick();
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
