/*
 * Publishes an image vote and a PK through two vote steps and checks the stored article's options.
 * Publishing.voteStep2 fills step 1, and fill then loads a picture into each side, names both and
 * confirms. uploaded reads the step's voteEntity to tell when a side's picture has arrived.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** An image vote and a PK from the publish menu, two named pictures each. */
@RunWith(RobolectricTestRunner.class)
public class PictureVoteTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2001");
    }

    /** Picks a picture into each side, names both and confirms. */
    private static void fill(Activity step2, String name1, String name2) throws Exception {
        // The picker property stays set, so this one file serves both picture clicks.
        Publishing.pick(1);
        Publishing.click(step2.findViewById(R.id.image1));
        // Each upload ends asynchronously by setting the side's image on voteEntity; clicking the
        // second side earlier could race the first.
        TestServer.waitFor(() -> uploaded(step2, 1));
        Publishing.click(step2.findViewById(R.id.image2));
        TestServer.waitFor(() -> uploaded(step2, 2));
        ((EditText) step2.findViewById(R.id.edit1)).setText(name1);
        ((EditText) step2.findViewById(R.id.edit2)).setText(name2);
        Publishing.click(step2.findViewById(R.id.tv_confirm));
        // Step 2 finishes only once the server accepted the vote, so the store can be read right
        // after.
        TestServer.waitFor(step2::isFinishing);
    }

    private static boolean uploaded(Activity step2, int side) {
        // Any step other than PKNextActivity is cast to ImageVoteNextActivity, so another screen
        // here throws ClassCastException.
        com.dravevio.jfcarport.model.vote.TextVoteEntity vote = step2 instanceof com.dravevio.jfcarport.ui.vote.PKNextActivity
                ? ((com.dravevio.jfcarport.ui.vote.PKNextActivity) step2).voteEntity
                : ((com.dravevio.jfcarport.ui.vote.ImageVoteNextActivity) step2).voteEntity;
        // Side 1 reads img1; any other value reads img2.
        return (side == 1 ? vote.img1 : vote.img2) != null;
    }

    @Test
    public void publishesAnImageVote() throws Exception {
        Activity step2 = Publishing.voteStep2(R.id.linear_vote_image, "哪个颜色好看？");
        fill(step2, "白色", "红色");
        Store.Article vote = Publishing.newest("PIC_VOTE");
        assertEquals("哪个颜色好看？", vote.artTitle);
        // Options keep the order of the sides, so index 1 is the second name.
        assertEquals("红色", vote.options.get(1).text);
        assertEquals("N", vote.checkIdent);
    }

    @Test
    public void publishesAPk() throws Exception {
        Activity step2 = Publishing.voteStep2(R.id.linear_vote_pk, "A4L 还是 C级？");
        fill(step2, "A4L", "C级");
        Store.Article pk = Publishing.newest("PK");
        assertEquals("A4L", pk.options.get(0).text);
        // A PK stores exactly the two named sides.
        assertEquals(2, pk.options.size());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
