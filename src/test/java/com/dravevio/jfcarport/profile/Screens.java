package com.dravevio.jfcarport.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.TestMyApp;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.fragment.home.HomeMeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.user.LoginUserBean;
import app.util2.ClickGuard;

/** The way into the profile screens: the customer app's Me tab, and the screen a click starts. */
final class Screens {
    private Screens() {
    }

    static void reset() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        MyApp.getInstance().setUserInfo(null);
        ClickGuard.clicked = false;
    }

    /** Signs in as userId and opens the Me tab once it shows that user's name. */
    static HomeMeFragment meTab(String userId) {
        String name = TestServer.get().store.user(userId).userName;
        TestServer.signIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        main.tabs.get(3).performClick();
        HomeMeFragment me = (HomeMeFragment) main.fragments.get(3);
        TestServer.waitFor(() -> name.contentEquals(me.userName.getText()));
        return me;
    }

    private static final Map<Activity, ActivityController<?>> started = new HashMap<>();

    /** Clicks the view and starts the screen its click asked for. */
    static <A extends Activity> A click(View view, Class<A> screen) {
        ClickGuard.clicked = false;
        TestMyApp.enableClicks();
        view.performClick();
        return started((Activity) view.getContext(), screen);
    }

    /** Starts the screen the activity last asked for, which must be screen. */
    static <A extends Activity> A started(Activity from, Class<A> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        ActivityController<A> controller = Robolectric.buildActivity(screen, next).setup();
        started.put(controller.get(), controller);
        return controller.get();
    }

    /** Leaves a screen started here (back): it pauses, stops and is destroyed. */
    static void leave(Activity activity) {
        activity.finish();
        started.remove(activity).pause().stop().destroy();
    }

    /** Clicks a child view of the list's item at position. */
    static void clickItemChild(RecyclerView list, int position, int childId) {
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
    }
}
