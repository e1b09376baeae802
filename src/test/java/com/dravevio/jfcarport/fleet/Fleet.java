package com.dravevio.jfcarport.fleet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.user.LoginUserBean;

/** Steps the fleet tests share: a signed-in customer in 北京 (city 1), the 找车 tab, the screen a click starts. */
final class Fleet {
    private Fleet() {
    }

    /** Also lets clicks through again: ClickGuard's and ButterKnife's debouncing outlive the last test's looper. */
    static void signedIn() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        TestServer.signIn("u2001");
        app.util2.ClickGuard.clicked = false;
        MyApp.getInstance().flavor = 1;
    }

    /** The customer app from the launcher, on the 找车 tab. */
    static MainActivity findTab() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((LinearLayout) main.findViewById(R.id.ll_main_tabs)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the view, past ClickGuard's interval, and starts the screen the click asked for. */
    static <T extends Activity> T click(Activity from, View view, Class<T> next) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
        return next(from, next);
    }

    static <T extends Activity> T next(Activity from, Class<T> next) {
        return Robolectric.buildActivity(next, startedIntent(from, next)).setup().get();
    }

    static Intent startedIntent(Activity from, Class<? extends Activity> next) {
        ShadowLooper.idleMainLooper();
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(next.getSimpleName() + " not started");
            }
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(next.getName()));
        return intent;
    }

    /** The last screen of this class the app was asked to start (from a receiver or the application). */
    static <T extends Activity> T started(Class<T> type) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        return Robolectric.buildActivity(type, found).setup().get();
    }

    /** Row position of the recycler view, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
