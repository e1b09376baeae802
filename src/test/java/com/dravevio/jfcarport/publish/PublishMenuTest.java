/*
 * Checks the publish menu that Publishing.openMenu opens from MainActivity. A signed-in user's
 * entry starts its editor and closes the menu; a signed-out user's entry starts LoginNewActivity
 * instead and also closes the menu.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.user.LoginUserBean;

/** The publish menu opens from MainActivity's 发布 button; each entry asks a signed-out user to sign in. */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {

    @Before
    public void signOut() {
        TestServer.get();
        // Every test starts signed out; only the test that needs a user signs in.
        LoginUserBean.getInstance().reset();
    }

    @Test
    public void menuEntryOpensItsScreenAndCloses() {
        TestServer.signIn("u2001");
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_article));
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLongText.class.getName(), started.getComponent().getClassName());
        // The article entry tells the editor it is a new post with activityType 1.
        assertEquals(1, started.getIntExtra("activityType", 0));
        // The menu is gone once an entry is clicked, so its views are no longer found.
        assertNull(main.findViewById(R.id.linear_public_article));
    }

    @Test
    public void signedOutEntryOpensSignIn() {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_vote_pk));
        // The sign-in screen starts asynchronously, so peek until it appears before taking it.
        TestServer.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.findViewById(R.id.linear_vote_pk));
    }
}
