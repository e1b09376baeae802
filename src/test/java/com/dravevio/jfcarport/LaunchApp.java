package com.dravevio.jfcarport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: boots it under Robolectric from the manifest's launcher intent and prints the
 * visible texts of the first screen, with the backend stand-in (stubs/server) running on loopback. Run: mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 * (-Dlauncher=partner starts the partner app's entry instead of the customer one)
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("Server stand-in at " + TestServer.get().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = launcherIntent(context, System.getProperty("launcher", "customer"));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 40; i++) { // let the first requests come back (2 s)
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("Started " + intent.getComponent().flattenToShortString());
        print(activity.getWindow().getDecorView());
    }

    /** The manifest's launcher entry: "customer" (MainActivity) or "partner" (LoginNewActivity). */
    public static Intent launcherIntent(Context context, String entry) {
        String activity = "partner".equals(entry) ? "LoginNewActivity" : "MainActivity";
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.endsWith("." + activity)) {
                return main.setClassName(context, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        throw new IllegalArgumentException("no launcher entry " + entry);
    }

    static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
