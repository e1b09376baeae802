/*
 * Robolectric tests that publish votes through Publishing, open their detail screens through
 * AppNavigator and vote as user u2003 against the in-process TestServer. Each check pairs what the
 * screen shows (toasts, result rows, counts) with the voters the server stored on each option. A
 * screen is opened only after a vote exists, and the tests wait on the screen's loaded state
 * before clicking, since the detail arrives asynchronously. Votes are ended by putting an end time
 * into PublishArea's extras for that article id while its screen is open.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.vote.ImageVoteDetailActivity;
import com.dravevio.jfcarport.ui.vote.PKDetailActivity;
import com.dravevio.jfcarport.ui.vote.TextVoteDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.AppNavigator;
import stubs.server.PublishArea;
import stubs.server.Store;

/** Voting in a text vote, an image vote and a PK, each vote counted once per user and only while open. */
@RunWith(RobolectricTestRunner.class)
public class VotingTest {

    /**
     * Runs before each test, so every vote below is cast by u2003.
     */
    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2003");
    }

    /**
     * The generic return type is picked by the caller's variable, so a wrong vote type at the call
     * site only fails at the cast inside the test.
     */
    private static <T extends android.app.Activity> T open(String type, String id) {
        AppNavigator.startVoteDetail(RuntimeEnvironment.getApplication(), type, id, false);
        return Publishing.started();
    }

    /**
     * Reads the options straight from the server's store by article id; an id not in the store
     * fails the test with that id as the message.
     */
    private static List<Store.VoteOption> options(String id) {
        for (Store.Article article : TestServer.get().store.articles) {
            if (article.artId.equals(id)) return article.options;
        }
        throw new AssertionError(id);
    }

    @Test
    public void votesInATextVoteAndSeesTheResults() {
        String id = Publishing.vote("TEXT_VOTE", "SUV", "MPV");
        TextVoteDetailActivity detail = open("TEXT_VOTE", id);
        // The two option rows are built only once the detail has loaded; confirming before any row
        // is picked must only raise the prompt toast.
        TestServer.waitFor(() -> detail.layoutVoteStart.getChildCount() == 2);
        Publishing.click(detail.btnVoteConfirm);
        assertEquals("请选择投票选项", ShadowToast.getTextOfLatestToast());

        // Picks the second option; with a single vote on it, its result row reads 100%.
        detail.layoutVoteStart.getChildAt(1).performClick();
        Publishing.click(detail.btnVoteConfirm);
        TestServer.waitFor(() -> detail.layoutVoteEnd.getChildCount() == 2);
        assertEquals("100%", ((TextView) detail.layoutVoteEnd.getChildAt(1).findViewById(R.id.tv_right)).getText().toString());
        // The server keeps the voter on option index 1 only, and option 0 stays empty.
        assertEquals(List.of("u2003"), options(id).get(1).voters);
        assertTrue(options(id).get(0).voters.isEmpty());
    }

    @Test
    public void votesInAnImageVoteAndAPkOnce() {
        String imageId = Publishing.vote("PIC_VOTE", "蓝色", "黑色");
        ImageVoteDetailActivity image = open("PIC_VOTE", imageId);
        // Both screens load before any vote, so the second still offers its vote buttons after the
        // first has voted.
        ImageVoteDetailActivity again = open("PIC_VOTE", imageId);
        TestServer.waitFor(() -> image.voteDetail != null && again.voteDetail != null);
        assertEquals("黑色", ((TextView) image.findViewById(R.id.tv2)).getText().toString());
        Publishing.click(image.findViewById(R.id.tv_btn2));
        TestServer.waitFor(() -> image.layoutVoteEnd.getVisibility() == View.VISIBLE);
        // The result panel shows the count 1 for the single vote just cast.
        assertEquals("1", ((TextView) image.layoutVoteEnd.findViewById(R.id.tv_right)).getText().toString());

        // Voting again from the stale screen is refused by the server; the toast says so and
        // option 0 gets no voter.
        Publishing.click(again.findViewById(R.id.tv_btn1));
        TestServer.waitFor(() -> ShadowToast.showedToast("您已投过票"));
        assertTrue(options(imageId).get(0).voters.isEmpty());

        String pkId = Publishing.vote("PK", "Q5L", "GLC");
        PKDetailActivity pk = open("PK", pkId);
        TestServer.waitFor(() -> pk.voteDetail != null);
        Publishing.click(pk.findViewById(R.id.tv_btn1));
        TestServer.waitFor(() -> pk.layoutVoteEnd.getVisibility() == View.VISIBLE);
        assertEquals(List.of("u2003"), options(pkId).get(0).voters);
    }

    /**
     * Article 5004 is seeded in the store; its publish date is shown as month and day.
     */
    @Test
    public void aVoteShowsTheDayItWasPublished() {
        TextVoteDetailActivity detail = open("TEXT_VOTE", "5004");
        TestServer.waitFor(() -> detail.voteDetail != null);
        assertEquals("09月04日", detail.details_date.getText().toString());
    }

    @Test
    public void anEndedVoteTakesNoVoteAndShowsItsResults() {
        String id = Publishing.vote("PK", "左", "右");
        PKDetailActivity pk = open("PK", id);
        TestServer.waitFor(() -> pk.voteDetail != null);
        // The end time is put in place after the screen has loaded, so the screen still offers
        // voting while the server already treats the vote as ended.
        PublishArea.Extra ended = new PublishArea.Extra();
        ended.endTime = "2024-10-08 10:00:00";
        PublishArea.of(TestServer.get()).extras.put(id, ended);
        Publishing.click(pk.findViewById(R.id.tv_btn2));
        TestServer.waitFor(() -> ShadowToast.showedToast("投票已结束"));
        assertTrue(options(id).get(1).voters.isEmpty());

        // Opened after the end time is set, the screen shows the results panel straight away.
        PKDetailActivity again = open("PK", id);
        TestServer.waitFor(() -> again.voteDetail != null);
        assertEquals(View.VISIBLE, again.layoutVoteEnd.getVisibility());
    }
}
