package com.dravevio.jfcarport.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.TestMyApp;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.LoginUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util2.ClickGuard;
import stubs.server.WalletArea;

/** The app as a signed-in customer: its Me tab, the screens it starts, dialogs and toasts. */
final class Me {
    private Me() {
    }

    /** Signs in, with the Me tab's cached user info (verification status, balance), and answers the user's account. */
    static WalletArea.Account signIn(String userId, String status, double balance) {
        TestServer.get();
        TestServer.signIn(userId);
        try { // screens of earlier tests stay subscribed to the default bus: start each test with a new one
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        LoginUserInfo info = new LoginUserInfo();
        info.baseUserInfo = new LoginUserInfo.BaseUserInfo();
        info.baseUserInfo.userId = userId;
        info.sumListInfo = new LoginUserInfo.SumListInfo();
        info.sumListInfo.balance = balance;
        info.countListInfo = new LoginUserInfo.CountListInfo();
        info.userStatusType = status;
        MyApp.getInstance().setUserInfo(info);
        return TestServer.get().wallet.account(userId);
    }

    /** Starts the app from its launcher, opens 我的 and taps the entry; answers the screen it opened. */
    static <T extends Activity> T tap(int id) {
        return click(meTab(), id);
    }

    /** Starts the app from its launcher and opens 我的. */
    static MainActivity meTab() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.tabs.get(3).performClick();
        return main;
    }

    /** Taps a view and answers the screen it started (null when none). */
    static <T extends Activity> T click(Activity activity, int id) {
        press(activity, id);
        return next(activity);
    }

    /** Taps a view (leaving what it starts to a later look). */
    static void press(Activity activity, int id) {
        ClickGuard.clicked = false;
        TestMyApp.enableClicks();
        activity.findViewById(id).performClick();
    }

    static <T extends Activity> T next(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Whether a screen of the class was started since the last look. */
    static boolean started(Class<? extends Activity> cls) {
        ShadowLooper.idleMainLooper();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(cls.getName())) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Taps a view of the dialog shown last. */
    static void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** A file the photo picker hands over (or a recorded video). */
    static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static void pick(File file) {
        System.setProperty("photos.pick", file.getAbsolutePath());
    }
}
