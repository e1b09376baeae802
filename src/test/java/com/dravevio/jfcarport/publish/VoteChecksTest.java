/*
 * Checks that each vote step refuses to go on until its input is complete, reading the toast after
 * each refused click, and that no refused step stores an article.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.vote.ImageVoteNextActivity;
import com.dravevio.jfcarport.ui.vote.TextVoteActivity;
import com.dravevio.jfcarport.ui.vote.TextVoteNextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What each vote step asks for before it goes on: a title and a cover, two options, two pictures with names. */
@RunWith(RobolectricTestRunner.class)
public class VoteChecksTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2001");
    }

    @Test
    public void firstStepNeedsATitleAndACover() {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_vote_text));
        TextVoteActivity step1 = Publishing.next(main);
        // The title bar's third child is the next button.
        step1.titleBar.getChildAt(2).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        step1.editTitle.setText("去哪儿？");
        step1.titleBar.getChildAt(2).performClick();
        // With a title, the missing cover is the next thing reported.
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionStepsNeedTwoOptionsOrTwoNamedPictures() throws Exception {
        // Counted first, so the end can prove that no refused step stored anything.
        int votes = TestServer.get().store.articles.size();
        TextVoteNextActivity text = Publishing.voteStep2(R.id.linear_vote_text, "去哪儿？");
        ((EditText) text.linearChoose.getChildAt(3).findViewById(R.id.iv_choose_content)).setText("延庆");
        Publishing.click(text.tvConfirm);
        assertEquals("请至少填写两个选项", ShadowToast.getTextOfLatestToast());

        ImageVoteNextActivity image = Publishing.voteStep2(R.id.linear_vote_image, "哪个好看？");
        // No new pick is needed here: voteStep2 left the picker property holding one file.
        Publishing.click(image.findViewById(R.id.image1));
        TestServer.waitFor(() -> image.voteEntity.img1 != null);
        Publishing.click(image.findViewById(R.id.tv_confirm));
        // One picture out of two is refused.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        Publishing.click(image.findViewById(R.id.image2));
        TestServer.waitFor(() -> image.voteEntity.img2 != null);
        // Both pictures are in but only the first is named.
        image.edit1.setText("白色");
        Publishing.click(image.findViewById(R.id.tv_confirm));
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
        // Every refusal happened before publishing, so the article count is unchanged.
        assertEquals(votes, TestServer.get().store.articles.size());
    }
}
