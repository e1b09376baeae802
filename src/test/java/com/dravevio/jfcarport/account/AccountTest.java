/*
 * Robolectric tests of sign-in, sign-out and account changes, driving the real activities against
 * the server held by TestServer. The tests read that server's state through AccountArea, store and
 * sessions. Each test starts signed out, because setUp resets LoginUserBean and the click guard. A
 * test types into fields with type, gets the SMS code the server recorded through code, and
 * follows each started activity with next. It blocks in TestServer.waitFor until responses have
 * reached the main looper. Screens are entered from the partner or customer launcher entry, from
 * the 我的 tab, or by building an activity directly.
 */
package com.dravevio.jfcarport.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravevio.jfcarport.LaunchApp;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.LoginUserInfo;
import com.dravevio.jfcarport.push.PushService;
import com.dravevio.jfcarport.ui.activity.login.ImproveInformationActivity;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.activity.login.SettingPwdActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.Setting2Activity;
import com.dravevio.jfcarport.ui.activity.user.certification.SettingActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.user.LoginUserBean;
import app.util2.ClickGuard;
import app.util.Md5Util;
import cn.jpush.android.api.JPushInterface;
import stubs.server.AccountArea;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This phone belongs to the seed user u1001; the SMS and password tests expect to sign in as
     * that user.
     */
    static final String PARTNER_PHONE = "13800138000";
    /** The screen that asks the user for a permission. */
    static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * setUp sets this field after the application's start has renewed the server with the seed
     * data, so each test reads the current instance.
     */
    StubServer server;
    Application app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // The shared LoginUserBean outlives a test, so it is reset here. A sign-in from an earlier
        // test would otherwise satisfy the isLogin waits at once.
        LoginUserBean.getInstance().reset();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // past ClickGuard's interval
        // Together with the clock advance, this keeps the test's first click from being taken as a
        // repeat of an earlier test's click.
        ClickGuard.clicked = false;
        // The field is static and survives between tests, so it is cleared before each one.
        MainActivity.resumed = false;
    }

    /**
     * setText fires the field's text watchers, so buttons that enable on input update before the
     * next click.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper(); // lets the debounced click views take the next click
    }

    <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so a second next for the same start finds
        // nothing. A missing start fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The recorded intent is built into a live activity with setup(), as the system would do
        // after the start.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The code the server "sends" to the phone when send runs. */
    String code(String phone, Runnable send) {
        // The earlier code is kept so that a resend is recognised even when the phone already has
        // a code. A new code equal to the old one would time the wait out after 30 s.
        String before = server.lastSmsCode(phone);
        send.run();
        TestServer.waitFor(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        return server.lastSmsCode(phone);
    }

    /** The message dialog (MessageDialog) showing now, or null. */
    static Dialog messageDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs can still list dialogs that were dismissed, so only one that is
            // showing and holds tv_message_confirm counts.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_message_confirm) != null) return dialog;
        }
        return null;
    }

    static void waitSignedIn(String userId) {
        // The wait comes first, so the id is compared only after the sign-in response has been
        // stored.
        TestServer.waitFor(() -> LoginUserBean.getInstance().isLogin());
        assertEquals(userId, LoginUserBean.getInstance().getUserId());
    }

    /** The partner app, started from its launcher entry. */
    static LoginNewActivity partnerLogin() {
        // The launcher intent gives the activity the same action, category and NEW_TASK flag as a
        // start from that entry.
        return Robolectric.buildActivity(LoginNewActivity.class,
                LaunchApp.launcherIntent(RuntimeEnvironment.getApplication(), "partner")).setup().get();
    }

    LoginNewActivity customerLogin() {
        // The boolean extra "customer" selects the flow that the customer tests below expect.
        return Robolectric.buildActivity(LoginNewActivity.class,
                new Intent(app, LoginNewActivity.class).putExtra("customer", true)).setup().get();
    }

    /** The customer app from its launcher entry, on 我的 (signed out), with its sign-in opened there. */
    MainActivity meTab() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Index 3 is used for both the tab and its fragment; layout_needLogin exists there only
        // while signed out.
        main.tabs.get(3).performClick();
        main.fragments.get(3).getView().findViewById(R.id.layout_needLogin).performClick();
        // Runs the work the click posted, so the started activity is recorded before a caller
        // reads it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    // The first start asks for consent (and for nothing else), then for location and shows the 4-page guide; later starts ask nothing.
    @Test
    public void firstStartAsksConsentThenShowsTheGuide() {
        // TestMyApp grants location for every test, so this test denies it to make the app ask,
        // which is what REQUEST_PERMISSIONS checks below.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        long second = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > second); // what the start loads has come back
        // Until consent is given, nothing is started, not even the permission request.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // The latest dialog at this point is the consent dialog; tv_confirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(REQUEST_PERMISSIONS, shadowOf(main).peekNextStartedActivity().getAction());
        // The default false means a missing value fails the check, so consent must have been
        // written as true.
        assertTrue(app.getSharedPreferences("userAgreement", 0).getBoolean("userAgreement", false));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The pager is the first child of the guide dialog's content view; its adapter count is
        // the number of pages.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        // A second start with consent stored must show no dialog, so the shown count is compared
        // before and after.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void declinedTwiceLeavesTheApp() {
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The first cancel is on the consent dialog, and the second is on the dialog that the
        // first cancel brings up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // The default here is true, so the assertion proves that false was written, not merely
        // that nothing was stored.
        assertFalse(app.getSharedPreferences("userAgreement", 0).getBoolean("userAgreement", true));
    }

    // Partner signs in with the SMS code and lands on the partner tabs.
    @Test
    public void partnerSignsInWithSmsCode() {
        LoginNewActivity login = partnerLogin();
        // The get-code button is disabled before any input and stays disabled for the 10-digit
        // "1380013800".
        assertFalse(login.smsloginBtnGetsmscode.isEnabled());
        type(login, R.id.smslogin_edit_phone, "1380013800");
        assertFalse(login.smsloginBtnGetsmscode.isEnabled());
        type(login, R.id.smslogin_edit_phone, PARTNER_PHONE);
        // code() clicks the button and returns the code the server recorded, which is typed as a
        // user would type it from the SMS.
        type(login, R.id.smslogin_sms_edit_smscode, code(PARTNER_PHONE, login.smsloginBtnGetsmscode::performClick));
        login.smsloginSmsBtnLogin.performClick();
        waitSignedIn("u1001");
        // Tab 0 reading "车源" marks the partner tab set.
        assertEquals("车源", next(login, MainActivity.class).tabs.get(0).getText().toString());
    }

    // Partner signs in with the password; the button waits for a 10-digit phone and 8 characters.
    @Test
    public void partnerSignsInWithPassword() {
        LoginNewActivity login = partnerLogin();
        // The title bar's third child switches to the password form. On that form the same child
        // opens the forgotten-password path, as the reset tests use.
        login.titleBar.getChildAt(2).performClick();
        type(login, R.id.pwdlogin_edit_phone, PARTNER_PHONE);
        // "jf12345" is one character short of the required length, so the button stays disabled;
        // "jf123456" enables it.
        type(login, R.id.pwdlogin_edit_pwd, "jf12345");
        assertFalse(login.pwdloginBtnLogin.isEnabled());
        type(login, R.id.pwdlogin_edit_pwd, "jf123456");
        login.pwdloginBtnLogin.performClick();
        waitSignedIn("u1001");
        assertEquals("车源", next(login, MainActivity.class).tabs.get(0).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginNewActivity login = partnerLogin();
        login.titleBar.getChildAt(2).performClick();
        type(login, R.id.pwdlogin_edit_phone, PARTNER_PHONE);
        // This password is the accepted one with an extra "7", so the server refuses it and only
        // the toast follows.
        type(login, R.id.pwdlogin_edit_pwd, "jf1234567");
        login.pwdloginBtnLogin.performClick();
        TestServer.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUserBean.getInstance().isLogin());
    }

    // Forgotten password reset by SMS code; the new password then signs in.
    @Test
    public void partnerResetsForgottenPassword() {
        LoginNewActivity login = partnerLogin();
        login.titleBar.getChildAt(2).performClick();
        type(login, R.id.pwdlogin_edit_phone, "138001");
        // The six-digit "138001" makes this click show the phone error toast without sending any
        // code.
        login.titleBar.getChildAt(2).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwdlogin_edit_phone, "13900139000");
        // With 11 digits, the same click opens the reset form and requests a code, which code()
        // waits for.
        String code = code("13900139000", login.titleBar.getChildAt(2)::performClick);
        type(login, R.id.forgetpwd_edit_pwd, "newpass88");
        type(login, R.id.forgetpwd_edit_smscode, code);
        login.forgetpwdBtnLogin.performClick();
        // A successful reset signs in at once, as u1002, the seed user of that phone.
        waitSignedIn("u1002");
        // The stored password is compared with Md5Util.md5 of the new one.
        assertTrue(AccountArea.of(server).passwordMatches(server.store.user("u1002"), Md5Util.md5("newpass88")));
    }

    // A customer action asks for sign-in; one-key login is unavailable, so the SMS sign-in opens.
    @Test
    public void customerSignsInFromTheMeTab() {
        MainActivity main = meTab();
        // The click on layout_needLogin in meTab started this screen.
        LoginNewActivity login = next(main, LoginNewActivity.class);
        type(login, R.id.smslogin_edit_phone, "13700137001");
        type(login, R.id.smslogin_sms_edit_smscode, code("13700137001", login.smsloginBtnGetsmscode::performClick));
        login.smsloginSmsBtnLogin.performClick();
        waitSignedIn("u2001");
        // Signing in from 我的 closes the login screen and starts nothing else, so the tab below
        // shows again.
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // The carrier's one-key answer (unavailable here) handed over by the test: its token signs in through user/nsp/dypns.
    @Test
    public void oneKeySignInWithTheCarrierToken() throws Exception {
        MainActivity main = meTab();
        // The helper's static instance and its listener are read by reflection, so the test can
        // deliver a carrier answer itself.
        java.lang.reflect.Field instance = PhoneNumberAuthHelper.class.getDeclaredField("instance");
        java.lang.reflect.Field listener = PhoneNumberAuthHelper.class.getDeclaredField("listener");
        instance.setAccessible(true);
        listener.setAccessible(true);
        // Registers the token with the server as belonging to this phone, so the exchange resolves
        // to that phone's seed user, u2001.
        AccountArea.of(server).carrierTokens.put("carrier-1", "13700137001");
        ((TokenResultListener) listener.get(instance.get(null))).onTokenSuccess("{\"code\":\"600000\",\"token\":\"carrier-1\"}");
        waitSignedIn("u2001");
        TextView name = main.fragments.get(3).getView().findViewById(R.id.user_name);
        // The 我的 tab shows the name only after the profile has loaded, hence a wait and not an
        // assertion.
        TestServer.waitFor(() -> "小鹿".equals(name.getText().toString()));
    }

    @Test
    public void customerSmsSignInRegistersANewPhoneAndRefusesAWrongCode() {
        LoginNewActivity login = customerLogin();
        type(login, R.id.smslogin_edit_phone, "13611112222");
        String code = code("13611112222", login.smsloginBtnGetsmscode::performClick);
        // "0000" differs from the code sent, so the server refuses it with the toast the next wait
        // expects.
        type(login, R.id.smslogin_sms_edit_smscode, "0000");
        login.smsloginSmsBtnLogin.performClick();
        TestServer.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.smslogin_sms_edit_smscode, code);
        login.smsloginSmsBtnLogin.performClick();
        TestServer.waitFor(() -> LoginUserBean.getInstance().isLogin());
        // The new user's id is not known beforehand, so the stored user is read back by id and its
        // phone compared.
        assertEquals("13611112222", server.store.user(LoginUserBean.getInstance().getUserId()).phone);
    }

    // A customer resets a forgotten password by a code sent to the phone, then signs in with it.
    @Test
    public void customerResetsForgottenPassword() {
        LoginNewActivity login = customerLogin();
        login.titleBar.getChildAt(2).performClick();
        type(login, R.id.pwdlogin_edit_phone, "13700137003");
        String code = code("13700137003", login.titleBar.getChildAt(2)::performClick);
        type(login, R.id.forgetpwd_edit_pwd, "newpass77");
        type(login, R.id.forgetpwd_edit_smscode, code);
        login.forgetpwdBtnLogin.performClick();
        waitSignedIn("u2003");
        assertTrue(login.isFinishing());

        // Clearing the local sign-in makes the second sign-in rely on the new password, not on the
        // session from the reset.
        LoginUserBean.getInstance().reset();
        LoginNewActivity again = customerLogin();
        again.titleBar.getChildAt(2).performClick();
        type(again, R.id.pwdlogin_edit_phone, "13700137003");
        type(again, R.id.pwdlogin_edit_pwd, "newpass77");
        again.pwdloginBtnLogin.performClick();
        waitSignedIn("u2003");
    }

    // A platform account (WeChat) is bound to a phone by SMS code: the sign-in ends on 我的 showing that user,
    // whose id and phone replace those of the user signed in before; bound, it then signs in directly.
    @Test
    public void platformAccountIsBoundToAPhone() {
        // An earlier user is signed in, given a phone and then signed out, so the binding below
        // must overwrite that data.
        TestServer.signIn("u2004");
        LoginUserBean.getInstance().tel = "13700137004";
        LoginUserBean.getInstance().reset();
        MainActivity main = meTab();
        LoginNewActivity login = next(main, LoginNewActivity.class);
        // Starts the binding screen as a platform sign-in would, with open id "wx-open-1" and type
        // "0".
        ImproveInformationActivity.start(login, "wx-open-1", "0");
        ImproveInformationActivity bind = next(login, ImproveInformationActivity.class);
        // A 10-digit number gets the number-error toast before any code is sent.
        type(bind, R.id.improve_username, "1370013700");
        bind.mTvVerify.performClick();
        assertEquals("号码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.improve_username, "13700137002");
        type(bind, R.id.improve_pwd, code("13700137002", bind.mTvVerify::performClick));
        // Confirming the binding closes both this screen and the login screen, so the name is then
        // read on the tab below.
        bind.mBtnLogin.performClick();
        TextView name = main.fragments.get(3).getView().findViewById(R.id.user_name);
        TestServer.waitFor(() -> "阿杰".equals(name.getText().toString()));
        // The server keys a binding as type, colon and open id, here "0:wx-open-1", mapped to the
        // user who owns the bound phone.
        assertEquals("u2002", AccountArea.of(server).bindings.get("0:wx-open-1"));
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("13700137002", LoginUserBean.getInstance().getTel()); // the bound user's, not the earlier one's
        assertEquals("u2002", LoginUserBean.getInstance().getUserId());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // past ClickGuard's interval
        // A click on user_setting opening SettingActivity shows that the tab works for the newly
        // bound user.
        main.fragments.get(3).getView().findViewById(R.id.user_setting).performClick();
        next(main, SettingActivity.class);

        LoginUserBean.getInstance().reset();
        LoginNewActivity again = customerLogin();
        // The same open id and type now find the binding, so the user is signed in without the
        // binding screen.
        again.presenter.checkBinding("wx-open-1", "0");
        TestServer.waitFor(() -> LoginUserBean.getInstance().isLogin());
        assertTrue(again.isFinishing());
    }

    @Test
    public void unboundAccountGoesToBindingAndASecondAccountOfTheSamePlatformReplacesTheFirst() {
        LoginNewActivity login = partnerLogin();
        // An open id with no binding makes checkBinding start the binding screen.
        login.presenter.checkBinding("qq-open-9", "1");
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ImproveInformationActivity bind = next(login, ImproveInformationActivity.class);
        // Binds another open id of the same type ("1") to u2003 beforehand, so binding this phone
        // meets the already-bound case.
        AccountArea.of(server).bindings.put("1:qq-open-8", "u2003");
        type(bind, R.id.improve_username, "13700137003");
        type(bind, R.id.improve_pwd, code("13700137003", bind.mTvVerify::performClick));
        bind.mBtnLogin.performClick();
        // The conflict appears as a message dialog and nothing is signed in until it is confirmed.
        TestServer.waitFor(() -> messageDialog() != null);
        TextView message = messageDialog().findViewById(R.id.tv_message_message);
        assertTrue(message.getText().toString().startsWith("当前手机号已经绑定过QQ账号"));
        assertFalse(LoginUserBean.getInstance().isLogin());
        // Confirming signs in as u2003 and moves the binding to the new open id, replacing
        // "1:qq-open-8" with "1:qq-open-9".
        messageDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.waitFor(() -> "u2003".equals(LoginUserBean.getInstance().getUserId()));
        assertEquals("u2003", AccountArea.of(server).bindings.get("1:qq-open-9"));
        assertFalse(AccountArea.of(server).bindings.containsKey("1:qq-open-8"));
        assertTrue(bind.isFinishing());
    }

    // Change the password from the settings with a code sent to the signed-in user's phone.
    @Test
    public void signedInUserChangesPassword() {
        TestServer.signIn("u2004");
        // SettingActivity is built with an empty LoginUserInfo in place of a loaded profile.
        MyApp.getInstance().setUserInfo(new LoginUserInfo());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // setting_layout1 opens the change-password screen.
        settings.findViewById(R.id.setting_layout1).performClick();
        SettingPwdActivity pwd = next(settings, SettingPwdActivity.class);
        // The submit button stays disabled until a code and a password are typed.
        assertFalse(pwd.forgetpwdBtnLogin.isEnabled());
        // The code goes to the signed-in user's phone, so code() watches u2004's number and not a
        // typed one.
        type(pwd, R.id.forgetpwd_edit_smscode, code("13700137004", pwd.forgetpwdTvSmssend::performClick));
        type(pwd, R.id.forgetpwd_edit_pwd, "changed99");
        pwd.forgetpwdBtnLogin.performClick();
        TestServer.waitFor(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        int back = shadowOf(pwd).getNextStartedActivity().getFlags(); // brings back the MainActivity running below
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                back & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // The server must now hold the MD5 of "changed99", and the local phone must stay u2004's.
        assertTrue(AccountArea.of(server).passwordMatches(server.store.user("u2004"), Md5Util.md5("changed99")));
        assertEquals("13700137004", LoginUserBean.getInstance().getTel());
    }

    // Signing out ends the session on the server and clears the local sign-in.
    @Test
    public void customerSignsOut() {
        TestServer.signIn("u2001");
        // The token is kept before sign-out so the server session can be checked afterwards.
        String token = LoginUserBean.getInstance().access_token;
        MyApp.getInstance().setUserInfo(new LoginUserInfo());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.signOut.performClick();
        // Sign-out asks first; only the confirm button of the message dialog signs out.
        messageDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.waitFor(settings::isFinishing);
        assertFalse(LoginUserBean.getInstance().isLogin());
        assertNull(MyApp.getInstance().getUserInfo());
        // A null user id for the old token shows that the server closed the session.
        assertNull(server.sessions.userId(token));
    }

    @Test
    public void partnerSignOutReturnsToSignIn() {
        TestServer.signIn("u1001");
        Setting2Activity settings = Robolectric.buildActivity(Setting2Activity.class).setup().get();
        // settingLayout4 is the sign-out entry of the partner settings.
        settings.settingLayout4.performClick();
        messageDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.waitFor(settings::isFinishing);
        // Partner sign-out starts the sign-in screen, unlike customer sign-out, which only
        // finishes.
        next(settings, LoginNewActivity.class);
        assertFalse(LoginUserBean.getInstance().isLogin());
    }

    // The app's start starts the push service; its registration reaches msg/push/savePushId.
    @Test
    public void appStartRegistersThePushId() {
        TestServer.signIn("u2001");
        // Robolectric records started services without running them, so the intent is taken from
        // the application's shadow and the service is driven by hand.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PushService.class, service).create().startCommand(0, 1);
        // The registration id is read as the app reads it, and the wait looks for a server record
        // that pairs it with u2001.
        String pushId = JPushInterface.getRegistrationID(app);
        TestServer.waitFor(() -> AccountArea.of(server).pushIds.stream()
                .anyMatch(r -> r.pushId.equals(pushId) && "u2001".equals(r.userId)));
    }

    // The sign-out dialog closes on 取消 (still signed in) and on 确定 (signing out).
    @Test
    public void signOutDialogClosesOnEitherButton() {
        TestServer.signIn("u2001");
        MyApp.getInstance().setUserInfo(new LoginUserInfo());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.signOut.performClick();
        // Cancel closes the dialog and keeps the user signed in.
        messageDialog().findViewById(R.id.tv_message_cancel).performClick();
        assertNull(messageDialog());
        assertTrue(LoginUserBean.getInstance().isLogin());
        // Moves the looper clock past the click guard's interval, so the second click on signOut
        // is not dropped as a repeat.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        settings.signOut.performClick();
        messageDialog().findViewById(R.id.tv_message_confirm).performClick();
        // The dialog closes at once on confirm; sign-out finishes later, which the wait covers.
        assertNull(messageDialog());
        TestServer.waitFor(settings::isFinishing);
    }
}
