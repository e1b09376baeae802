/*
 * Drives the community home screen through MainActivity. It covers the recommended list in
 * HomeHotFragment, the following feed in HomeAttentionFragment, and the hot feed with topics in
 * HomePopularFragment. The static helpers openHome, fragment, openTab and row are entry points
 * shared with other code. row gives a laid-out card whose buttons can be clicked. Tests check both
 * what the fragments hold and how a like or share changes the stub server's store, including a
 * signed-out like that must redirect to sign-in.
 */
package com.dravevio.jfcarport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.ui.fragment.home.HomeAttentionFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeHotFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomePopularFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.LoginUserBean;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        app.util2.ClickGuard.clicked = false;
    }

    /**
     * Uses the package's launch intent, so MainActivity starts with the same intent a launcher
     * would send.
     */
    static MainActivity openHome() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, returning the
     * first instance of type in manager order. Deeper nesting is not searched, and an absent
     * fragment throws an AssertionError.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void recommendedFeedShowsTheRecommendedPosts() {
        MainActivity activity = openHome();
        TestServer.waitFor(() -> fragment(activity, HomeHotFragment.class).popularAdapter != null);
        HomeHotFragment hot = fragment(activity, HomeHotFragment.class);
        // The recommended list holds ten posts with 5012 first.
        assertEquals(10, hot.items.size());
        assertEquals("5012", hot.items.get(0).getData().getArtId());
    }

    /** Opens a tab of the community pager (0 关注, 2 热门) and waits until its first page has arrived. */
    static <T extends Fragment> T openTab(MainActivity activity, int index, Class<T> type) {
        // The loop below waits only until a fragment of the requested type appears in
        // HomeFragment's child manager. Callers then wait for their feed's items themselves.
        fragment(activity, HomeFragment.class).viewPager.setCurrentItem(index);
        TestServer.waitFor(() -> {
            for (Fragment f : fragment(activity, HomeFragment.class).getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) return true;
            }
            return false;
        });
        return fragment(activity, type);
    }

    @Test
    public void switchingTheTabsBackAndForthKeepsTheFollowingFeed() {
        TestServer.signIn("u2001");
        MainActivity activity = openHome();
        HomeAttentionFragment following = openTab(activity, 0, HomeAttentionFragment.class);
        TestServer.waitFor(() -> following.articleItems.size() > 0);
        // Runs three rounds over tabs 2, 1 and 0 with smooth scrolling off. Each round ends on tab
        // 0, so the following fragment is selected again every time.
        for (int round = 0; round < 3; round++) {
            for (int tab : new int[]{2, 1, 0}) {
                fragment(activity, HomeFragment.class).viewPager.setCurrentItem(tab, false);
            }
        }
        // The held fragment's list is still attached, which shows that the pager kept this
        // fragment instance rather than replacing it.
        RecyclerView shown = following.getView().findViewById(R.id.attention);
        assertTrue(shown.isAttachedToWindow());
        String artId = following.articleItems.get(0).getData().getArtId();
        // Adapter position 1 is expected to hold the card of articleItems[0], one row after the
        // list start, and its like counter is tapped.
        row(shown, 1).findViewById(R.id.home_like_number).performClick();
        Store.Article liked = TestServer.get().store.articles.stream().filter(a -> a.artId.equals(artId)).findFirst().get();
        TestServer.waitFor(() -> liked.likedBy.contains("u2001"));
    }

    /** A row of a feed laid out on screen. */
    static android.view.View row(RecyclerView list, int position) {
        // Measures the list at exactly 1080 by 4000 pixels and lays it out so view holders get
        // bound. A position that does not fit in that height has no holder, and
        // findViewHolderForAdapterPosition then returns null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hotFeedShowsTheMostLikedPostsAndTheTopics() {
        MainActivity activity = openHome();
        HomePopularFragment popular = openTab(activity, 2, HomePopularFragment.class);
        TestServer.waitFor(() -> popular.items.size() > 0);
        // Ten cards ordered by like count, with the count never rising from one card to the next.
        assertEquals(10, popular.items.size());
        for (int i = 1; i < popular.items.size(); i++) {
            assertTrue(popular.items.get(i - 1).getData().getLikeCount() >= popular.items.get(i).getData().getLikeCount());
        }
        // Seven topics in all, of which three rows are shown.
        assertEquals(7, popular.topicCount);
        assertEquals(3, popular.topicRows.size());
    }

    @Test
    public void followingFeedShowsThePostsOfFollowedUsers() {
        TestServer.signIn("u2001");
        MainActivity activity = openHome();
        HomeAttentionFragment following = openTab(activity, 0, HomeAttentionFragment.class);
        TestServer.waitFor(() -> following.articleItems.size() > 0);
        for (app.activity.MultiTypeItem item : following.articleItems) {
            String author = item.getData().getUserInfo().getUserId();
            // The only authors accepted are u2004 and u2002. Any other author fails the assertion
            // with its id as the message.
            assertTrue(author, author.equals("u2004") || author.equals("u2002"));
        }
        assertEquals("5014", following.articleItems.get(0).getData().getArtId());
        // Besides the feed, exactly one recommended user is listed.
        assertEquals(1, following.recommendList.size());
        // After the login singleton is cleared, posting an EventType with code 1003 on the default
        // EventBus is expected to reload the fragment as signed out, with no articles and four
        // recommendations.
        LoginUserBean.getInstance().reset();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dravevio.jfcarport.model.EventType(1003));
        TestServer.waitFor(() -> following.articleItems.isEmpty() && following.recommendList.size() == 4);
    }

    @Test
    public void likingAFeedCardStoresTheLikeAndUnlikingRemovesIt() {
        TestServer.signIn("u2001");
        MainActivity activity = openHome();
        TestServer.waitFor(() -> fragment(activity, HomeHotFragment.class).popularAdapter != null);
        HomeHotFragment hot = fragment(activity, HomeHotFragment.class);
        // Store index 11 holds post 5012, the first recommended card. The live likedBy list is
        // kept so that the waits below see later changes.
        java.util.List<String> likedBy = TestServer.get().store.articles.get(11).likedBy;
        assertEquals("5012", TestServer.get().store.articles.get(11).artId);
        row(hot.hot_rv, 0).findViewById(R.id.home_like_number).performClick();
        TestServer.waitFor(() -> likedBy.contains("u2001"));
        // After the like, the card's own data reads Y without a reload.
        assertEquals("Y", hot.items.get(0).getData().getLikeIdent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        row(hot.hot_rv, 0).findViewById(R.id.home_like_number).performClick();
        TestServer.waitFor(() -> !likedBy.contains("u2001"));
    }

    /** From the feed: a card's 分享 opens the share panel for its post. */
    @Test
    public void aFeedCardsShareOpensTheSharePanelForItsPost() {
        MainActivity activity = openHome();
        TestServer.waitFor(() -> fragment(activity, HomeHotFragment.class).popularAdapter != null);
        // Card 0 is post 5012. Its share button opens the share panel in the activity window,
        // where the copy-link entry is then tapped.
        row(fragment(activity, HomeHotFragment.class).hot_rv, 0).findViewById(R.id.home_share).performClick();
        activity.getWindow().getDecorView().findViewById(R.id.new_share_copy_link).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/#/artShare/5012"));
    }

    @Test
    public void likingSignedOutOpensSignInAndChangesNothing() {
        MainActivity activity = openHome();
        TestServer.waitFor(() -> fragment(activity, HomeHotFragment.class).popularAdapter != null);
        HomeHotFragment hot = fragment(activity, HomeHotFragment.class);
        // The like count of 5012 before the tap, which must be unchanged afterwards.
        int likes = TestServer.get().store.articles.get(11).likedBy.size();
        row(hot.hot_rv, 0).findViewById(R.id.home_like_number).performClick();
        // The main looper is idled so that the redirect to sign-in is recorded before
        // getNextStartedActivity reads it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dravevio.jfcarport.ui.activity.login.LoginNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("N", hot.items.get(0).getData().getLikeIdent());
        assertEquals(likes, TestServer.get().store.articles.get(11).likedBy.size());
    }
}
