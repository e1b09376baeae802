package com.dravevio.jfcarport;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import app.activity.ActivityStack;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;

/**
 * The application under Robolectric (found by its name): starts the backend stand-in, with its seed data, before the
 * app, so that the app's BASE_URL points at it. What an earlier test left running reaches nothing of this test:
 * main-thread work is dropped when it was subscribed in another test, and a test's screens are emptied at its end.
 * ButterKnife's clicks, which an earlier test may have left waiting for a main-loop turn that never ran, take clicks
 * again.
 * Location is allowed, as a user does when the app asks at its start; a test that needs it refused denies it.
 */
public class TestMyApp extends MyApp {
    static int test;

    @Override
    public void onCreate() {
        TestServer.fresh();
        test++;
        enableClicks();
        org.robolectric.Shadows.shadowOf(this).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new Scheduler() {
            @Override
            public Worker createWorker() {
                int subscribedIn = test;
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (subscribedIn == test) run.run();
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
        super.onCreate();
    }

    /** ButterKnife takes one click per main-loop turn; the turn that takes clicks again may never run in a test. */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** At the end of a test: image loads still running lay nothing out in the next test. */
    @Override
    public void onTerminate() {
        for (Activity activity : ActivityStack.getInstance().activities.values()) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        }
        super.onTerminate();
    }
}
