/*
 * Opens each kind of post screen with the intent the app's navigator builds, then checks what it
 * shows once the stub server answers. The screens are a photo post reached from the hot feed, a
 * blog post, a long-text post, a video post, a video that fails to load, the likers list and a
 * post under review. The static open helper is shared with other code that needs a detail screen.
 * Each check first waits for a field that the asynchronous load fills, then asserts.
 */
package com.dravevio.jfcarport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityBlogDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityGraphicDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongTextDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityPeopleWhoLikeIt;
import com.dravevio.jfcarport.ui.activity.video.ActivityFullScreenPlayback;
import com.dravevio.jfcarport.ui.fragment.home.HomeHotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.user.LoginUserBean;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        app.util2.ClickGuard.clicked = false;
    }

    /** Opens a post's screen with the intent AppNavigator sends for it. */
    static <T extends android.app.Activity> T open(Class<T> type, String articleId) {
        // startArticle is called on the application context, and Robolectric records the started
        // intent instead of launching it. Feeding that intent to buildActivity gives the screen
        // exactly the extras the navigator sets.
        app.util.AppNavigator.startArticle(type, articleId, RuntimeEnvironment.getApplication(), false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup drives the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void tappingAPhotoCardOpensItsDetail() {
        MainActivity home = FeedTest.openHome();
        TestServer.waitFor(() -> FeedTest.fragment(home, HomeHotFragment.class).popularAdapter != null);
        // Row 0 of the hot list is a photo post, so the tap should start ActivityGraphicDetails.
        FeedTest.row(FeedTest.fragment(home, HomeHotFragment.class).hot_rv, 0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityGraphicDetails.class.getName(), started.getComponent().getClassName());
        ActivityGraphicDetails detail = Robolectric.buildActivity(ActivityGraphicDetails.class, started).setup().get();
        // The title stays empty until the post arrives from the stub server, so a non-empty length
        // marks the load as done.
        TestServer.waitFor(() -> detail.post_title.getText().length() > 0);
        assertEquals("雨天路滑，出门前检查雨刷。", detail.post_title.getText().toString());
        assertEquals("#用车经验", detail.hashtag.getText().toString());
    }

    @Test
    public void blogAndLongTextShowTheirBodies() {
        ActivityBlogDetails blog = open(ActivityBlogDetails.class, "5009");
        TestServer.waitFor(() -> blog.mTitle.getText().length() > 0);
        assertEquals("商务接待用车经验分享", blog.mTitle.getText().toString());
        ActivityLongTextDetails longText = open(ActivityLongTextDetails.class, "5003");
        TestServer.waitFor(() -> longText.mContent.getChildCount() > 0);
        // The body of post 5003 becomes two child views of mContent, the first a TextView holding
        // the opening paragraph.
        assertEquals(2, longText.mContent.getChildCount());
        assertTrue(((TextView) longText.mContent.getChildAt(0)).getText().toString().startsWith("取车时先绕车一圈拍照"));
    }

    @Test
    public void videoPostShowsItsTitleAndComments() {
        ActivityFullScreenPlayback video = open(ActivityFullScreenPlayback.class, "5002");
        TestServer.waitFor(() -> video.tv_video_title.getText().length() > 0);
        assertEquals("911 试驾一分钟", video.tv_video_title.getText().toString());
        assertEquals("1", video.tv_comment.getText().toString());
        // Playback starts on its own once the video post has loaded.
        assertTrue(video.player.isPlaying());
    }

    @Test
    public void sharingAVideoThatFailedToLoadDoesNothing() {
        // Post 9999 is unknown to the stub server. This test has no assertion and passes as long
        // as tapping share after the failed load does not throw.
        ActivityFullScreenPlayback video = open(ActivityFullScreenPlayback.class, "9999");
        TestServer.waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        video.findViewById(R.id.share).performClick();
    }

    @Test
    public void peopleWhoLikedAPostAreListed() {
        ActivityGraphicDetails detail = open(ActivityGraphicDetails.class, "5001");
        TestServer.waitFor(() -> detail.post_title.getText().length() > 0);
        // graphicNext opens the likers screen, and the main looper is idled so that the start
        // request is recorded before it is read.
        detail.graphicNext.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(detail).getNextStartedActivity();
        ActivityPeopleWhoLikeIt likers = Robolectric.buildActivity(ActivityPeopleWhoLikeIt.class, started).setup().get();
        TestServer.waitFor(() -> likers.users.size() > 0);
        // Compares against the first stored article, which this test takes to be post 5001, and
        // expects u2002 to be listed first.
        assertEquals(TestServer.get().store.articles.get(0).likedBy.size(), likers.users.size());
        assertEquals("u2002", likers.users.get(0).getUserId());
    }

    @Test
    public void aPostUnderReviewIsShownToItsAuthorAlone() {
        // This copy is opened before anyone signs in, so it loads as a stranger and its title must
        // stay empty.
        ActivityGraphicDetails stranger = open(ActivityGraphicDetails.class, "5013");
        TestServer.signIn("u2002");
        ActivityGraphicDetails author = open(ActivityGraphicDetails.class, "5013");
        TestServer.waitFor(() -> author.post_title.getText().length() > 0);
        // The author sees the post, but without its bottom bar.
        assertEquals(android.view.View.GONE, author.bottom.getVisibility());
        // The stranger's title is checked last, after the author's load has finished, which gives
        // the stranger's request the same time to come back.
        assertEquals(0, stranger.post_title.getText().length());
    }
}
