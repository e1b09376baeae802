/*
 * Publishes photo posts through ActivityShowGraphic and checks the articles the test server
 * stores. Each test signs in first, sets the picker's files with Publishing.pick, and opens the
 * editor from the menu or from an Intent. It then waits for the asynchronous photo load or submit
 * before asserting on Publishing.newest("PHOTO") or the store's article list. The tests cover a
 * post under review, a draft saved on leaving and published later with its saved region and car,
 * the checks that block an empty post, and re-editing a post the store already holds.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.profile.PersonalCenterTest;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityShowGraphic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PublishArea;
import stubs.server.Store;

/** A photo post from the publish menu, published under review, or kept as a draft and published later; re-editing one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPostTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2001");
    }

    @Test
    public void publishesAPhotoPostUnderReview() throws Exception {
        // Set before the editor opens, so it starts with these two picked photos.
        Publishing.pick(2);
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_picture));
        ActivityShowGraphic post = Publishing.next(main);
        // Photos arrive asynchronously; submitting before both are in would post fewer pictures.
        TestServer.waitFor(() -> post.photos.size() == 2);
        ((EditText) post.findViewById(R.id.content)).setText("雁栖湖边的早晨");
        Publishing.click(post.findViewById(R.id.submit_graphics));
        TestServer.waitFor(post::isFinishing);

        Store.Article article = Publishing.newest("PHOTO");
        assertEquals("雁栖湖边的早晨", article.artContent);
        assertEquals(2, article.pics.size());
        assertEquals("N", article.checkIdent);
        assertEquals("u2001", article.userId);
        // The latest toast confirms the post went to review.
        assertEquals("提交成功,等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** The draft is listed in 草稿, reopens from there and publishes with the region and car it was saved with. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void leavingSavesADraftThatIsListedInDraftsAndPublishesLater() throws Exception {
        // Denied further down, once the draft is saved.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        Publishing.pick(1);
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_picture));
        ActivityShowGraphic post = Publishing.next(main);
        TestServer.waitFor(() -> post.photos.size() == 1);
        ((EditText) post.findViewById(R.id.content)).setText("上午|下午还没写完");
        Publishing.pickCar(post, R.id.brand);
        Publishing.leaveSavingDraft(post);
        assertEquals("草稿保存成功", ShadowToast.getTextOfLatestToast());
        Store.Article draft = Publishing.newest("PHOTO");
        assertTrue(draft.draft);
        // The draft's region is saved in PublishArea's extras when it is saved, before publishing.
        String region = PublishArea.of(TestServer.get()).extras.get(draft.artId).pubRegion;
        assertEquals("北京市", region);
        // Location is denied before reopening, so the region checked after publishing is the one
        // saved with the draft, not a new location lookup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);

        // The draft list's Intent for this user's newest draft; its articleId must match the saved
        // draft.
        Intent edit = PersonalCenterTest.newestDraft("u2001", 3);
        assertEquals(draft.artId, edit.getStringExtra("articleId"));
        ActivityShowGraphic again = Robolectric.buildActivity(ActivityShowGraphic.class, edit).setup().get();
        EditText content = again.findViewById(R.id.content);
        // Wait for the draft's photo before reading the text field, because both are filled
        // asynchronously from the server.
        TestServer.waitFor(() -> again.photos.size() == 1);
        assertEquals("上午|下午还没写完", content.getText().toString());
        content.setText("写完了");
        Publishing.click(again.findViewById(R.id.submit_graphics));
        TestServer.waitFor(again::isFinishing);
        Store.Article published = Publishing.newest("PHOTO");
        assertEquals(draft.artId, published.artId);
        // Publishing clears the draft flag on the same article rather than adding a new one.
        assertFalse(published.draft);
        assertEquals("写完了", published.artContent);
        assertEquals(1, published.pics.size());
        PublishArea.Extra extra = PublishArea.of(TestServer.get()).extras.get(published.artId);
        assertEquals(region, extra.pubRegion);
        assertEquals("奥迪", extra.carBrand);
        assertEquals("Q5L", extra.veType);
    }

    @Test
    public void postNeedsTextAndAPhoto() {
        // An empty list means the picker hands over no files, so the editor opens without photos.
        System.setProperty("photos.pick", "");
        // Built directly with activityType 1 (a new post) instead of through the menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowGraphic.class).putExtra("activityType", 1);
        ActivityShowGraphic post = Robolectric.buildActivity(ActivityShowGraphic.class, intent).setup().get();
        Publishing.click(post.findViewById(R.id.submit_graphics));
        // Checks run in order: empty text is reported before the missing photo.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.content)).setText("只有文字");
        Publishing.click(post.findViewById(R.id.submit_graphics));
        assertEquals("最少上传一张图片", ShadowToast.getTextOfLatestToast());
        // With text but no photo, back finishes the screen straight away, without the draft prompt
        // that leaveSavingDraft answers.
        post.onBackPressed();
        assertTrue(post.isFinishing());
    }

    @Test
    public void reEditingAPostPutsItBackUnderReview() {
        // Overrides the @Before sign-in, because the seeded post belongs to u2002.
        TestServer.signIn("u2002");
        // Seeds a post already waiting for review, with one stored picture, so the editor has
        // something to load.
        Store.Article mine = new Store.Article();
        mine.artId = "test-post-1";
        mine.artType = "PHOTO";
        mine.artContent = "等审核的新帖。";
        mine.userId = "u2002";
        mine.checkIdent = "N";
        mine.pics.add(new Store.Pic());
        mine.pics.get(0).path = "files/art/mine.jpg";
        TestServer.get().store.articles.add(mine);
        // Counted before editing, to prove that saving updates the post rather than adding one.
        int posts = TestServer.get().store.articles.size();
        // The articleId together with activityType 3 opens the editor on the existing post.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowGraphic.class)
                .putExtra("articleId", mine.artId).putExtra("activityType", 3);
        ActivityShowGraphic post = Robolectric.buildActivity(ActivityShowGraphic.class, intent).setup().get();
        EditText content = post.findViewById(R.id.content);
        TestServer.waitFor(() -> post.photos.size() == 1);
        assertEquals("等审核的新帖。", content.getText().toString());
        content.setText("改过的新帖。");
        Publishing.click(post.findViewById(R.id.submit_graphics));
        TestServer.waitFor(post::isFinishing);
        assertEquals(posts, TestServer.get().store.articles.size());
        // Finds the post by id; get() throws if the edit removed it.
        Store.Article edited = TestServer.get().store.articles.stream().filter(a -> a.artId.equals(mine.artId)).findFirst().get();
        assertEquals("改过的新帖。", edited.artContent);
        // An edited post goes back to "N", waiting for review.
        assertEquals("N", edited.checkIdent);
    }
}
