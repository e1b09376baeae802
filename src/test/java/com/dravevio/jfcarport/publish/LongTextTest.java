package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.profile.PersonalCenterTest;
import com.dravevio.jfcarport.ui.activity.car.ChoiceBrandActivity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongText;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PublishArea;
import stubs.server.Store;

/** Job 63: a long article from the publish menu, text and an uploaded picture in the rich editor. */
@RunWith(RobolectricTestRunner.class)
public class LongTextTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2004");
    }

    @Test
    public void publishesALongArticleUnderReview() throws Exception {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_article));
        ActivityLongText article = Publishing.next(main);
        article.longTitle.setText("租车还车的三个细节");
        Publishing.click(article.findViewById(R.id.submit_long));
        assertEquals("最少上传一张图片", ShadowToast.getTextOfLatestToast());

        EditText first = (EditText) ((ViewGroup) article.mContent.getChildAt(0)).getChildAt(0);
        first.setText("还车前加满油。");
        first.setSelection(first.length());
        Publishing.pick(1);
        Publishing.click(article.findViewById(R.id.ib_pic));
        TestServer.waitFor(() -> "添加图片成功".equals(ShadowToast.getTextOfLatestToast()));
        Publishing.click(article.findViewById(R.id.submit_long));
        TestServer.waitFor(article::isFinishing);

        Store.Article posted = Publishing.newest("LONGER");
        assertEquals("租车还车的三个细节", posted.artTitle);
        assertEquals("u2004", posted.userId);
        assertEquals("N", posted.checkIdent);
        assertEquals(1, posted.pics.size());
        assertTrue(posted.artContent, posted.artContent.startsWith("还车前加满油。|jf@picUrl"));
    }

    /** Job 44 too: a long draft with a car, continued from 草稿, publishes with that car and its body unchanged. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aContinuedDraftPublishesWithItsCarAndBody() throws Exception {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_article));
        ActivityLongText article = Publishing.next(main);
        article.longTitle.setText("提车一周");
        EditText first = (EditText) ((ViewGroup) article.mContent.getChildAt(0)).getChildAt(0);
        first.setText("先写一半。");
        first.setSelection(first.length());
        Publishing.pick(1);
        Publishing.click(article.findViewById(R.id.ib_pic));
        TestServer.waitFor(() -> "添加图片成功".equals(ShadowToast.getTextOfLatestToast()));
        Publishing.click(article.findViewById(R.id.ib_video2));
        ChoiceBrandActivity brands = Publishing.next(article);
        TestServer.waitFor(() -> brands.brandTypeAdapter != null);
        brands.mListviewRight.performItemClick(null, 1, 1);
        article.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.waitFor(article::isFinishing);
        Store.Article draft = Publishing.newest("LONGER");
        assertTrue(draft.draft);

        ActivityPersonalCenter center = PersonalCenterTest.open("u2004");
        RecyclerView drafts = PersonalCenterTest.tab(center, 2);
        TestServer.waitFor(() -> drafts.getAdapter().getItemCount() > 0 && drafts.findViewHolderForAdapterPosition(0) != null);
        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(center).getNextStartedActivity();
        assertEquals(draft.artId, edit.getStringExtra("articleId"));
        ActivityLongText again = Robolectric.buildActivity(ActivityLongText.class, edit).setup().get();
        TestServer.waitFor(() -> "提车一周".equals(again.longTitle.getText().toString()));
        assertEquals("奥迪Q5L", again.ibVideo2.getText().toString());
        Publishing.click(again.findViewById(R.id.submit_long));
        TestServer.waitFor(again::isFinishing);
        Store.Article published = Publishing.newest("LONGER");
        assertEquals(draft.artId, published.artId);
        assertEquals(draft.artContent, published.artContent);
        PublishArea.Extra extra = PublishArea.of(TestServer.get()).extras.get(published.artId);
        assertEquals("奥迪", extra.carBrand);
        assertEquals("Q5L", extra.veType);
        TestServer.get().store.articles.remove(published);
    }
}
