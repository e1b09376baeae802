package com.dravevio.jfcarport.partner;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.TestMyApp;
import com.dravevio.jfcarport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The partner app as a signed-in partner sees it. */
final class Screens {
    private Screens() {
    }

    /** Signs in partner u1001 and opens the partner tabs, as the partner sign-in does. */
    static MainActivity partnerMain() {
        TestServer.get();
        TestServer.signIn("u1001");
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /**
     * Clicks as a user would, some time after the last click: butterknife ignores a click until the main looper has
     * re-enabled clicks, and a test's end drops that pending message, so the flag is set here.
     */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        TestMyApp.enableClicks();
        view.performClick();
    }

    /** The first shown view under root whose text is text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the view out on a tall screen, so lists bind all their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }
}
