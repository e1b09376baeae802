/*
 * Exercises the comment area of photo post 5001 as signed-in user u2003: the order of threads,
 * posting a top-level comment, replying inside a thread and listing its replies, and queuing
 * comment likes until the screen is destroyed. Each test checks the comments stored on the stub
 * server through TestServer.get().articles, as well as the screen's own fields such as comments,
 * subcommentAdapter and pendingLikes. The helpers send and last are static so that other code can
 * reuse them. send only works after a comment sheet has been opened.
 */
package com.dravevio.jfcarport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityGraphicDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.user.LoginUserBean;
import stubs.server.ArticleArea;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    ActivityGraphicDetails detail;

    @Before
    public void setUp() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        // ClickGuard.clicked is static, so it outlives the previous test's activities. Clearing it
        // stops an earlier tap from affecting this test's clicks.
        app.util2.ClickGuard.clicked = false;
        // Signing in before the screen opens makes the detail load as u2003.
        TestServer.signIn("u2003");
        detail = DetailTest.open(ActivityGraphicDetails.class, "5001");
        // The tests read detail.comments and commentRecycler straight away, so setup blocks until
        // the comment adapter exists.
        TestServer.waitFor(() -> detail.commentAdapter != null);
    }

    /** Types into the comment sheet that is showing and sends it. */
    static void send(String text) {
        // Relies on the comment sheet being the most recently shown dialog, so the caller must
        // first tap a comment entry point.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
    }

    /**
     * Returns the newest comment stored on the stub server, and throws if the store holds none.
     */
    static ArticleArea.Comment last() {
        List<ArticleArea.Comment> comments = TestServer.get().articles.comments;
        return comments.get(comments.size() - 1);
    }

    @Test
    public void commentsShowNewestThreadFirstWithTheirFirstReplies() {
        // Thread 8005 sorts before 8001, and thread 8001 carries only its first two replies in
        // childList.
        assertEquals("8005", detail.comments.get(0).parent.getCommentId());
        assertEquals("8001", detail.comments.get(1).parent.getCommentId());
        assertEquals(2, detail.comments.get(1).childList.size());
        assertEquals("N", detail.comments.get(1).flag.name());
    }

    @Test
    public void aCommentIsStoredAndTheListReloads() {
        detail.findViewById(R.id.comment_details).performClick();
        // Input made only of spaces is rejected with a toast and nothing is stored.
        send("  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The count is taken after the blank attempt, so the +1 below also shows that the blank
        // text was never stored.
        int before = TestServer.get().articles.comments.size();
        send("好地方，收藏了");
        TestServer.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, TestServer.get().articles.comments.size());
        assertEquals("好地方，收藏了", last().content);
        assertEquals("u2003", last().userId);
        // A top-level comment has no root. In the reply test, rootId is the id of the thread.
        assertNull(last().rootId);
        TestServer.waitFor(() -> "好地方，收藏了".equals(detail.comments.get(0).parent.getContent()));
    }

    @Test
    public void aReplyJoinsTheThreadAndSeeAllRepliesListsIt() {
        // Row 1 is thread 8001, and tapping it opens the sheet as a reply to that thread.
        FeedTest.row(detail.commentRecycler, 1).performClick();
        send("七座够用");
        TestServer.waitFor(() -> "七座够用".equals(last().content));
        assertEquals("8001", last().rootId);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The thread count stays at two because the reply joins 8001 instead of becoming a new
        // thread.
        TestServer.waitFor(() -> detail.comments.size() == 2);
        FeedTest.row(detail.commentRecycler, 1).findViewById(R.id.see_all_replies_tv).performClick();
        TestServer.waitFor(() -> detail.subcommentAdapter != null);
        // The full reply list has four entries with the new reply last at index 3, while childList
        // showed only two.
        assertEquals(4, detail.subcommentAdapter.getData().size());
        assertEquals("七座够用", detail.subcommentAdapter.getData().get(3).getContent());
        AllSubcommentApdter shown = detail.subcommentAdapter;
        detail.reviewRefresh.autoRefresh(); // pulled down: page 1 again, not appended
        // A refresh builds a new adapter, so a change of reference marks the end of the reload.
        // Appending page 1 again would have given 8 entries instead of 4.
        TestServer.waitFor(() -> detail.subcommentAdapter != shown);
        assertEquals(4, detail.subcommentAdapter.getData().size());
    }

    @Test
    public void commentLikesAreSentTogetherWhenTheScreenCloses() {
        ArticleArea.Comment liked = TestServer.get().articles.comments.stream()
                .filter(c -> c.commentId.equals("8001")).findFirst().get();
        // Making sure u2003 already likes 8001 turns the tap below into an unlike, whatever state
        // earlier tests left in the shared store.
        if (!liked.likedBy.contains("u2003")) liked.likedBy.add("u2003");
        FeedTest.row(detail.commentRecycler, 1).findViewById(R.id.like).performClick(); // u2003 takes back the like
        // The tap is only queued on the screen. The store still lists u2003 until onDestroy sends
        // the queue.
        assertEquals(1, detail.pendingLikes.size());
        detail.onDestroy();
        TestServer.waitFor(() -> !liked.likedBy.contains("u2003"));
    }
}
