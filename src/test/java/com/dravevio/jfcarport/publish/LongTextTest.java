/*
 * Drives the long-article editor, ActivityLongText, from the publish menu against the test server
 * and checks what the server stored. The @Before signs in u2004. writeWithAPicture fills the
 * editor's first text item and uploads one picked picture, and both tests use it. The tests then
 * read the stored article back through Publishing.newest("LONGER"). The first test checks that a
 * title alone is refused and that a text-plus-picture article is stored under review. The second
 * saves a draft with a car, reopens it from the draft list's Intent, and publishes it.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.profile.PersonalCenterTest;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PublishArea;
import stubs.server.Store;

/** A long article from the publish menu, text and an uploaded picture in the rich editor. */
@RunWith(RobolectricTestRunner.class)
public class LongTextTest {

    @Before
    public void signIn() {
        TestServer.get();
        // The tests assert userId "u2004" on what is stored, so this sign-in must name the same
        // user.
        TestServer.signIn("u2004");
    }

    /** Writes this text in the editor's first text item and puts an uploaded picture after it. */
    static void writeWithAPicture(ActivityLongText article, String text) throws Exception {
        // The rich editor's first child is a ViewGroup whose first child is the text field; the
        // casts fail with ClassCastException if that layout changes.
        EditText first = (EditText) ((ViewGroup) article.mContent.getChildAt(0)).getChildAt(0);
        first.setText(text);
        // Moves the caret to the end of the text, matching the stored body below, where the
        // picture marker follows the whole text.
        first.setSelection(first.length());
        // Must run before the picture button is clicked: it sets the photos.pick property to one
        // temporary image file for the picker to hand over.
        Publishing.pick(1);
        Publishing.click(article.findViewById(R.id.ib_pic));
        // The upload finishes asynchronously; waiting for the success toast lets callers submit
        // with the picture already in place.
        TestServer.waitFor(() -> "添加图片成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishesALongArticleUnderReview() throws Exception {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_article));
        ActivityLongText article = Publishing.next(main);
        article.longTitle.setText("租车还车的三个细节");
        Publishing.click(article.findViewById(R.id.submit_long));
        // A title with no picture is refused with this toast before any request is made.
        assertEquals("最少上传一张图片", ShadowToast.getTextOfLatestToast());

        writeWithAPicture(article, "还车前加满油。");
        Publishing.click(article.findViewById(R.id.submit_long));
        // Publishing goes through the server asynchronously, and the screen finishes only once it
        // has succeeded.
        TestServer.waitFor(article::isFinishing);

        // newest returns the last stored article of this type, or null, in which case the
        // assertions below fail with NullPointerException.
        Store.Article posted = Publishing.newest("LONGER");
        assertEquals("租车还车的三个细节", posted.artTitle);
        assertEquals("u2004", posted.userId);
        // "N" marks the article as waiting for review.
        assertEquals("N", posted.checkIdent);
        assertEquals(1, posted.pics.size());
        // The stored body is the text followed by a picture marker; passing artContent as the
        // message shows the actual body on failure.
        assertTrue(posted.artContent, posted.artContent.startsWith("还车前加满油。|jf@picUrl"));
    }

    /** A long draft with a car, continued from 草稿, publishes with that car and its body unchanged. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aContinuedDraftPublishesWithItsCarAndBody() throws Exception {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_article));
        ActivityLongText article = Publishing.next(main);
        article.longTitle.setText("提车一周");
        writeWithAPicture(article, "先写一半。");
        // ib_video2 is this editor's car entry; pickCar chooses the second row of the brand list,
        // checked below as 奥迪Q5L.
        Publishing.pickCar(article, R.id.ib_video2);
        // Goes back, answers the draft prompt with 保存 and waits for the screen to finish.
        Publishing.leaveSavingDraft(article);
        Store.Article draft = Publishing.newest("LONGER");
        assertTrue(draft.draft);

        // The Intent the draft list would start; its articleId must be the saved draft's id.
        Intent edit = PersonalCenterTest.newestDraft("u2004", 1);
        assertEquals(draft.artId, edit.getStringExtra("articleId"));
        ActivityLongText again = Robolectric.buildActivity(ActivityLongText.class, edit).setup().get();
        // The draft loads asynchronously, so the title is empty until the server answers.
        TestServer.waitFor(() -> "提车一周".equals(again.longTitle.getText().toString()));
        // The car button shows brand and model run together.
        assertEquals("奥迪Q5L", again.ibVideo2.getText().toString());
        Publishing.click(again.findViewById(R.id.submit_long));
        TestServer.waitFor(again::isFinishing);
        Store.Article published = Publishing.newest("LONGER");
        // The same artId shows the draft was published in place rather than copied to a new
        // article.
        assertEquals(draft.artId, published.artId);
        assertEquals(draft.artContent, published.artContent);
        // Car details live in PublishArea's extras, keyed by article id, with brand and model
        // stored separately.
        PublishArea.Extra extra = PublishArea.of(TestServer.get()).extras.get(published.artId);
        assertEquals("奥迪", extra.carBrand);
        assertEquals("Q5L", extra.veType);
    }
}
