/*
 * Exercises deleting posts and drafts from the personal centre's 动态 and 草稿 tabs, and the server's
 * ownership check on deletion. Tests open the centre through PersonalCenterTest.open and tab, and
 * wait for the lists to reach their seeded sizes. They then act through a row's child view and the
 * confirm dialog, and look the article up in the server store to see it removed or kept.
 */
package com.dravevio.jfcarport.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityShowGraphic;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.proto.api.model.article.ArticleData2;
import proto.server.api.message.article.ArticleData;
import stubs.server.Store;

/** My posts and drafts in the personal centre (a tall screen, so the lists show under the header). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyPostsTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Linear lookup in the store; null means the article was deleted.
     */
    static Store.Article article(String artId) {
        for (Store.Article article : TestServer.get().store.articles) {
            if (article.artId.equals(artId)) return article;
        }
        return null;
    }

    /**
     * Checks the latest dialog's question before confirming, so a test fails if a different dialog
     * is on top.
     */
    static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message_message)).getText().toString());
        dialog.findViewById(R.id.tv_message_confirm).performClick();
    }

    @Test
    public void deletingMyPostAfterConfirmRemovesIt() {
        RecyclerView posts = PersonalCenterTest.tab(PersonalCenterTest.open("u2002"), 0);
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 4);
        String artId = ((ArticleData2.DynamicItem) ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getItem(0)).getArtId();
        // The row's dynamic_number_snacks child is the delete control here, and it asks for
        // confirmation first.
        Screens.clickItemChild(posts, 0, R.id.dynamic_number_snacks);
        confirm("是否确认删除?");
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 3);
        assertNull(article(artId));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDraftReopensInTheEditorOrIsDeleted() {
        ActivityPersonalCenter center = PersonalCenterTest.open("u2002");
        RecyclerView drafts = PersonalCenterTest.tab(center, 2);
        TestServer.waitFor(() -> drafts.getAdapter().getItemCount() == 1);
        // The adapter can report the item before any row is bound, so the test also waits for a
        // view holder before clicking it.
        TestServer.waitFor(() -> drafts.findViewHolderForAdapterPosition(0) != null);
        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(center).getNextStartedActivity();
        assertEquals("5104", edit.getStringExtra("articleId"));
        assertEquals(2, edit.getIntExtra("activityType", 0));
        ActivityShowGraphic editor = Robolectric.buildActivity(ActivityShowGraphic.class, edit).setup().get();
        TestServer.waitFor(() -> "草稿：新车提车作业。".contentEquals(editor.mContent.getText()));
        // The reopened editor restores the draft's text and its one photo.
        assertEquals(1, editor.photos.size());

        // After being reopened, the draft is deleted from the same row, with its own confirmation
        // message.
        Screens.clickItemChild(drafts, 0, R.id.dynamic_number_snacks);
        confirm("是否确认删除此草稿?");
        TestServer.waitFor(() -> drafts.getAdapter().getItemCount() == 0);
        assertNull(article("5104"));
    }

    @Test
    public void onlyMyOwnPostsCanBeDeleted() {
        TestServer.signIn("u2001");
        DataManager data = new DataManager(RuntimeEnvironment.getApplication());
        // 5005 belongs to another user, so the server answers 404 and the article stays.
        assertEquals(404, data.delArt(ArticleData.DelArtRequest.newBuilder().setArtId("5005").build()).blockingFirst().getCode());
        assertNotNull(article("5005"));
    }
}
