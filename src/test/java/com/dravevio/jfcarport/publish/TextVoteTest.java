/*
 * Publishes a text vote through both vote steps, filling only some option rows, and checks the
 * stored options, the review state and the toast.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.vote.TextVoteNextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A text vote from the publish menu, published under review. */
@RunWith(RobolectricTestRunner.class)
public class TextVoteTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2001");
    }

    @Test
    public void publishesATextVoteFromThePublishMenu() throws Exception {
        TextVoteNextActivity step2 = Publishing.voteStep2(R.id.linear_vote_text, "周末去哪儿？");
        // Only rows 0 and 2 are filled; the stored options below hold just those two, in order, so
        // empty rows are skipped.
        LinearLayout rows = step2.linearChoose;
        ((EditText) rows.getChildAt(0).findViewById(R.id.iv_choose_content)).setText("怀柔");
        ((EditText) rows.getChildAt(2).findViewById(R.id.iv_choose_content)).setText("密云");
        // Clicked directly, while step 2 is freshly built and no earlier click is pending.
        step2.tvConfirm.performClick();
        // Waits for the server to accept the vote, shown by step 2 finishing.
        TestServer.waitFor(step2::isFinishing);

        Store.Article vote = Publishing.newest("TEXT_VOTE");
        assertEquals("周末去哪儿？", vote.artTitle);
        assertEquals("N", vote.checkIdent);
        assertEquals("怀柔", vote.options.get(0).text);
        assertEquals("密云", vote.options.get(1).text);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
