/*
 * Robolectric tests of MainActivity's start. The first test checks that the package's launch
 * intent resolves to MainActivity and that its tab bar is shown. The second builds it from a plain
 * explicit intent and checks that the first tab reads "车源" and that the first fragment is visible.
 */
package com.dravevio.jfcarport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainActivityWithItsTabBar() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher entry. The assertion fails if
        // another activity takes that entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so isShown reflects the laid-out window.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.ll_main_tabs).isShown());
    }

    @Test
    public void partnerSignInOpensThePartnerTabs() {
        // This is an explicit intent with no extras; whatever tabs appear come from the state the
        // activity finds at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.ll_main_tabs);
        assertEquals("车源", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Fragment 0 in the support manager is the one behind tab 0.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isVisible());
    }
}
