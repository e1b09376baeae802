/*
 * Opens a user's personal centre from the 我的 tab and checks its profile counts and its three list
 * tabs: posts, likes and drafts. open and tab are shared with the other profile tests. open waits
 * until the stored user name is shown, and tab switches the pager and waits for the page's
 * fragment before returning its list. Further tests check that a first post, reloaded through
 * EventBus, hides the empty note, and that a new cover image is uploaded to the server and
 * recorded in the profile.
 */
package com.dravevio.jfcarport.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.widget.HintLayout;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.HintHelper;
import stubs.server.ProfileArea;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    public static ActivityPersonalCenter open(String userId) {
        // Tapping the signed-in header of the 我的 tab opens the centre.
        ActivityPersonalCenter center = Screens.click(Screens.meTab(userId).layoutIsLogin, ActivityPersonalCenter.class);
        String name = TestServer.get().store.user(userId).userName;
        TestServer.waitFor(() -> name.contentEquals(center.userName.getText()));
        return center;
    }

    public static RecyclerView tab(ActivityPersonalCenter center, int index) {
        // false skips the scroll animation, so the page is selected at once.
        center.viewPager.setCurrentItem(index, false);
        // getItem's result is used only for its class: the page shown is looked up in the fragment
        // manager by that class, not by identity.
        Class<?> page = center.pageAdapter.getItem(index).getClass();
        Fragment[] shown = new Fragment[1];
        TestServer.waitFor(() -> {
            for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
                if (fragment.getClass() == page && fragment.getView() != null) shown[0] = fragment;
            }
            return shown[0] != null;
        });
        return shown[0].getView().findViewById(R.id.dynamic_rv);
    }

    /** Opens the user's 草稿 once it lists this many drafts and taps the newest: the editor's intent. */
    public static Intent newestDraft(String userId, int drafts) {
        ActivityPersonalCenter center = open(userId);
        RecyclerView list = tab(center, 2);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == drafts);
        // The adapter count can be reached before a row is bound, so this waits for the view
        // holder at position 0.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is taken as the newest draft; the click's intent is returned so the caller
        // can build the editor from it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(center).getNextStartedActivity();
    }

    @Test
    public void personalCentreShowsMyProfilePostsLikesAndDrafts() {
        ActivityPersonalCenter center = open("u2001");
        assertEquals("5", center.likeNumbers.getText().toString());
        assertEquals("2", center.fanNumbers.getText().toString());
        assertEquals("北京市", center.labelAddress.getText().toString());
        RecyclerView posts = tab(center, 0);
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 4);
        RecyclerView likes = tab(center, 1);
        TestServer.waitFor(() -> likes.getAdapter().getItemCount() == 4);
        RecyclerView drafts = tab(center, 2);
        // u2001 has four posts, four likes and two drafts in the seeded store.
        TestServer.waitFor(() -> drafts.getAdapter().getItemCount() == 2);
    }

    /** A user's first post replaces 暂无数据 in 动态. */
    @Test
    public void aFirstPostHidesTheEmptyNote() {
        ActivityPersonalCenter center = open("u1002");
        RecyclerView posts = tab(center, 0);
        // The hint layout sits two levels above the list, in the page's view.
        HintLayout hint = HintHelper.findHintLayout((ViewGroup) posts.getParent().getParent());
        TestServer.waitFor(hint::isHintVisible);
        Store.Article first = new Store.Article();
        first.artId = "test-first-post";
        first.artType = "PHOTO";
        first.artTitle = "";
        first.artContent = "第一帖";
        first.createTime = "2026-12-17 10:00:00";
        first.userId = "u1002";
        first.checkIdent = "Y";
        TestServer.get().store.articles.add(first);
        // Only the store changed; the test relies on this event to make the posts page fetch its
        // list again.
        EventBus.getDefault().post(new EventType(1006));
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertFalse(hint.isHintVisible());
    }

    /**
     * The cover image after the picker: its action sheet lists no entries in this tree (its texts are hidden),
     * so the cropped file is handed on as the picker's callback would.
     */
    @Test
    public void aNewCoverIsUploadedAndSaved() throws Exception {
        ActivityPersonalCenter center = open("u2001");
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3, 4});
        // A file of the user's own at the top of external storage, which must survive the upload's
        // cleanup.
        File usersOwn = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(usersOwn.toPath(), new byte[]{5});
        center.uploadBgImage(cover.getPath());
        ProfileArea.Profile profile = TestServer.get().profiles.profile("u2001");
        // The stored bgPic gains the server's upload path once the upload completes, and its bytes
        // must match the four written above.
        TestServer.waitFor(() -> profile.bgPic.startsWith("files/upload/"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, TestServer.get().uploaded(profile.bgPic));
        assertTrue(usersOwn.exists()); // only the compression folder is cleared
    }
}
