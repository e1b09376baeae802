/*
 * Exercises the support-side screens against a stub server: the message tab and its list, push
 * notifications opened through PushMessageReceiver, customer service, about us, feedback and the
 * car offer form. Before each test the user u2001 is signed in on the server, the app's stored
 * user info is cleared, and the main looper runs on. The static click and resume flags are then
 * reset. Screens are reached by clicking through them, and next() checks that the expected
 * activity was started before it builds it from that intent, so one screen chains into the next.
 * SupportArea holds what reached the server, such as messages, feedback, uploads and car offers,
 * and the assertions read it back.
 */
package com.dravevio.jfcarport.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.customview.CarBrandFullScreenPopup;
import com.dravevio.jfcarport.model.LoginUserInfo;
import com.dravevio.jfcarport.push.PushMessageReceiver;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;
import com.dravevio.jfcarport.ui.activity.car.SettledCarActivity;
import com.dravevio.jfcarport.ui.activity.car.business.BusinessOrderPageActivity;
import com.dravevio.jfcarport.ui.activity.home.TopicDetailsActivity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityGraphicDetails;
import com.dravevio.jfcarport.ui.activity.user.ActivityForwardNews;
import com.dravevio.jfcarport.ui.activity.user.FeedbackActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.AboutUsActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.SettingActivity;
import com.dravevio.jfcarport.ui.activity.webview.JDActivityWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.user.LoginUserBean;
import app.util2.ClickGuard;
import cn.jpush.android.api.NotificationMessage;
import stubs.server.StubServer;
import stubs.server.SupportArea;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * The stub server that the whole test run shares.
     */
    StubServer server;
    /**
     * A view over the server's support records; tests compare its lists before and after an
     * action, or read their last entries.
     */
    SupportArea support;
    Application app;

    @Before
    public void setUp() {
        server = TestServer.get();
        support = SupportArea.of(server);
        app = RuntimeEnvironment.getApplication();
        TestServer.signIn("u2001");
        // Clears the app's copy of the user, so tests that open settings first set an empty
        // LoginUserInfo themselves.
        MyApp.getInstance().setUserInfo(null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past ClickGuard's interval
        ClickGuard.clicked = false;
        // The notification tests depend on this static flag; the order case sets it to true for a
        // single call.
        MainActivity.resumed = false;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper(); // lets the debounced click views take the next click
    }

    /**
     * Takes a recorded start from the application's queue and fails unless it names cls. It then
     * builds and sets up that activity with the same intent, so the extras reach it. The call
     * consumes the start it checks, so a later call sees only the starts that remain.
     */
    static <T extends Activity> T next(Context from, Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Launches the package's launcher activity fresh and clicks the tab at the given index. In
     * these tests, tab 2 holds the message counts and tab 3 holds the customer service and car
     * entry rows.
     */
    MainActivity meTab(int tab) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.tabs.get(tab).performClick();
        return main;
    }

    View tabView(MainActivity main, int id) {
        // Searches only the fragment of the current tab, so call it after meTab's click has
        // switched tabs.
        return main.fragments.get(main.current).getView().findViewById(id);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // The 消息 tab shows the unread counts; a list shows its messages (newest first) and marks them read.
    @Test
    public void readsMessagesFromTheMessageTab() {
        MainActivity main = meTab(2);
        // The tab label gains its count only once the unread counts arrive, so the test waits for
        // the space that comes before the number.
        TestServer.waitFor(() -> main.msgTab.getText().toString().startsWith("消息 "));
        assertEquals("消息 6", main.msgTab.getText().toString());
        assertEquals("2", ((TextView) tabView(main, R.id.like_count)).getText().toString());
        assertEquals(View.GONE, tabView(main, R.id.comment_count).getVisibility());
        assertEquals("元旦自驾车辆八折起", text(tabView(main, R.id.msg_push), R.id.push_message_content));
        tabView(main, R.id.news_like).performClick();
        ActivityForwardNews news = next(main, ActivityForwardNews.class);
        // Waits for both like messages to load before reading the first one.
        TestServer.waitFor(() -> news.msgList.size() == 2);
        assertEquals("u2004", news.msgList.get(0).getUserInfo().getUserId());
        // Every BELIKE message addressed to u2001 on the server must now be read, not only the
        // first.
        assertTrue(support.messages.stream().filter(m -> m.type.equals("BELIKE") && m.userId.equals("u2001")).allMatch(m -> m.read));
        // Passing 0 as both specs measures UNSPECIFIED, and the 1080 by 1920 layout that follows
        // binds rows, so position 0 has a holder to click.
        news.forward_news.measure(0, 0);
        news.forward_news.layout(0, 0, 1080, 1920);
        news.forward_news.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens the article it refers to, passed on as the articleId extra.
        assertEquals("5001", next(news, ActivityGraphicDetails.class).getIntent().getStringExtra("articleId"));
    }

    // An opened notification opens the main screen, then the page its type names.
    @Test
    public void openedNotificationOpensItsPage() {
        NotificationMessage message = new NotificationMessage();
        // The extras are a JSON string with the message type and an id; for TOPIC, the id reaches
        // the topic page as topicId.
        message.notificationExtras = "{\"msgType\":\"TOPIC\",\"msgId\":\"t1\"}";
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        assertEquals("t1", next(app, TopicDetailsActivity.class).getIntent().getStringExtra("topicId"));
        // The main screen must have been started as well; next() fails if that start is missing or
        // names another class.
        next(app, MainActivity.class);
    }

    @Test
    public void notificationsOfOrdersUnknownTypesAndNoPayload() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"msgType\":\"ORDER_SW\",\"msgId\":\"o9\"}";
        // The flag is set around this one call and cleared at once, so the later cases run with
        // the main screen not marked resumed.
        MainActivity.resumed = true;
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        MainActivity.resumed = false;
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(BusinessOrderPageActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o9", order.getStringExtra("orderId"));
        // An unknown type starts the main screen and nothing more, since the second read finds the
        // queue empty.
        message.notificationExtras = "{\"msgType\":\"GIFT\",\"msgId\":\"x\"}";
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // With no extras at all, nothing is started.
        message.notificationExtras = null;
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Customer service shows the contacts from the server; the ids copy, the hotline dials.
    @Test
    public void contactsCustomerService() {
        MainActivity main = meTab(3);
        tabView(main, R.id.customer_service).performClick();
        DetailPageCustomerService service = next(main, DetailPageCustomerService.class);
        // advisoryInfo is set when the contacts reply arrives, and the text fields are read only
        // after that.
        TestServer.waitFor(() -> service.advisoryInfo != null);
        assertEquals("jfcar_kf", service.advisoryKf.getText().toString());
        assertEquals("021-5555-0100", service.hotline.getText().toString());
        service.findViewById(R.id.copy_advisory_kf).performClick();
        // The copy puts the advisory id on the system clipboard as the first item of the primary
        // clip.
        assertEquals("jfcar_kf", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Drains the looper between the two clicks so the debounced hotline view accepts its
        // click.
        ShadowLooper.idleMainLooper();
        service.hotline.performClick();
        // ACTION_DIAL opens the dialer with the number and does not place the call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(service).getNextStartedActivity().getAction());
    }

    // About us opens the agreement and privacy pages in the web screen and the app market.
    @Test
    public void aboutUsOpensTheAgreementAndTheMarket() {
        // setUp cleared the user info, so settings is given an empty one.
        MyApp.getInstance().setUserInfo(new LoginUserInfo());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_layout3).performClick();
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        about.findViewById(R.id.about_us_layout6).performClick();
        JDActivityWebView web = next(about, JDActivityWebView.class);
        // Only the route at the end of the loaded URL is checked, not its host.
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith("#/agreement"));
        // Lets the debounced rate view take the next click.
        ShadowLooper.idleMainLooper();
        about.findViewById(R.id.click_rate_us).performClick();
        // The rate click opens a market: URI; the id that follows details?id= is not checked.
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("market://details?id="));
    }

    @Test
    public void rateUsWithoutAMarketSaysSo() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the market link finds no handler and the screen shows its toast instead.
        shadowOf(app).checkActivities(true);
        about.findViewById(R.id.click_rate_us).performClick();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    // Feedback with a picture: the picture is uploaded, then the text and its URL reach the server.
    @Test
    public void sendsFeedbackWithAPicture() throws Exception {
        File photo = File.createTempFile("feedback", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The photos.pick property is set to this file's path; the upload checked at the end
        // carries the same four bytes.
        System.setProperty("photos.pick", photo.getPath());
        MyApp.getInstance().setUserInfo(new LoginUserInfo());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_layout4).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        type(feedback, R.id.editText1, "取车点能多一些吗");
        // The counter shows characters typed out of 300, and the sentence is 8 characters long.
        assertEquals("8/300", feedback.textView.getText().toString());
        feedback.itemSdv.performClick();
        // imagePath is set only once the picked picture has been handled, so the commit waits for
        // it.
        TestServer.waitFor(() -> feedback.imagePath != null);
        ShadowLooper.idleMainLooper();
        feedback.mBtnCommit.performClick();
        // The screen finishes after the submission goes through, which marks when the server
        // records can be read.
        TestServer.waitFor(feedback::isFinishing);
        SupportArea.Feedback sent = support.feedbacks.get(support.feedbacks.size() - 1);
        assertEquals("取车点能多一些吗", sent.content);
        assertEquals("u2001", sent.userId);
        SupportArea.Upload upload = support.uploads.get(support.uploads.size() - 1);
        // The feedback carries the URL that the upload was given, so the upload came first and its
        // result fed the request.
        assertEquals(upload.url, sent.feedbackUrl);
        assertEquals(4, upload.bytes.length);
    }

    @Test
    public void feedbackWithoutAPictureSendsTheTextAlone() {
        // Cleared so that no picture is picked in this test.
        System.clearProperty("photos.pick");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Counted before the commit, to show afterwards that no upload took place.
        int uploads = support.uploads.size();
        type(feedback, R.id.editText1, "");
        // Empty text leaves the commit button disabled.
        assertFalse(feedback.mBtnCommit.isEnabled());
        type(feedback, R.id.editText1, "很好用");
        feedback.mBtnCommit.performClick();
        TestServer.waitFor(feedback::isFinishing);
        // With no picture, the URL is sent as an empty string.
        assertEquals("", support.feedbacks.get(support.feedbacks.size() - 1).feedbackUrl);
        assertEquals(uploads, support.uploads.size());
    }

    /**
     * Opens the car offer form from the current tab and fills it. It picks 粤 in the city popup and
     * the first model in the brand popup, then types the plate B12345 and the kilo, year and name
     * fields. The agreement checkbox is left unticked, so each caller decides it.
     */
    SettledCarActivity fillCarOffer(MainActivity main) {
        tabView(main, R.id.layout_vehicle_entry).performClick();
        SettledCarActivity offer = next(main, SettledCarActivity.class);
        offer.tvCarCity.performClick();
        ViewGroup abbrs = offer.cityPopup.findViewById(R.id.id_content);
        // getTouchables lists the clickable abbreviation views, and only the one whose text is 粤
        // is clicked.
        for (View v : abbrs.getTouchables()) {
            if ("粤".equals(((TextView) v).getText().toString())) v.performClick();
        }
        // Drains the looper so the debounced brand view accepts its click.
        ShadowLooper.idleMainLooper();
        offer.tvChooseCar.performClick();
        CarBrandFullScreenPopup brands = (CarBrandFullScreenPopup) offer.brandPopup;
        // The model list has an adapter only once the brand data has loaded.
        TestServer.waitFor(() -> brands.modelAdapter != null);
        ListView models = brands.modelListView;
        // getView builds a real row, so the click listener receives a non-null view for position
        // 0.
        models.performItemClick(models.getAdapter().getView(0, null, models), 0, 0);
        type(offer, R.id.edit_car_num, "B12345");
        type(offer, R.id.edit_kilo, "32000");
        type(offer, R.id.edit_year, "2021");
        type(offer, R.id.edit_name, "小鹿");
        return offer;
    }

    // Offer my car: plate prefix and brand from the popups, the form, the agreement; the server keeps it.
    @Test
    public void offersMyCar() {
        SettledCarActivity offer = fillCarOffer(meTab(3));
        offer.checkbox.setChecked(true);
        offer.btnPost.performClick();
        TestServer.waitFor(offer::isFinishing);
        assertEquals("车辆入驻成功，等待客服联系", ShadowToast.getTextOfLatestToast());
        int last = support.carJoins.size() - 1;
        // The stored plate joins the chosen abbreviation and the typed number: 粤 followed by
        // B12345.
        assertEquals("粤B12345", support.carJoins.get(last).getPlateNumber());
        assertEquals("奥迪", support.carJoins.get(last).getBrand());
        assertEquals("A4L", support.carJoins.get(last).getModel());
        // carJoinUsers runs in step with carJoins, so the same last index names the user who made
        // the offer.
        assertEquals("u2001", support.carJoinUsers.get(last));
    }

    @Test
    public void carOfferNeedsTheAgreementEveryFieldAndAValidPlate() {
        SettledCarActivity offer = fillCarOffer(meTab(3));
        // With every field filled but the checkbox unticked, the agreement toast is the one shown.
        offer.btnPost.performClick();
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        offer.checkbox.setChecked(true);
        // With the agreement ticked, an empty year is the next refusal.
        type(offer, R.id.edit_year, "");
        offer.btnPost.performClick();
        assertEquals("车辆年份不能为空", ShadowToast.getTextOfLatestToast());
        type(offer, R.id.edit_year, "2021");
        // B1 is too short for a plate, and this refusal arrives asynchronously, so the test waits
        // for the toast and then checks that no offer was stored.
        type(offer, R.id.edit_car_num, "B1");
        int offers = support.carJoins.size();
        offer.btnPost.performClick();
        TestServer.waitFor(() -> "车牌号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(offers, support.carJoins.size());
        assertFalse(offer.isFinishing());
        // A refused plate leaves the user signed in.
        assertTrue(LoginUserBean.getInstance().isLogin());
    }
}
