/*
 * Covers following from another user's page, from the following, fans and find-friends lists, and
 * through the batch follow request, all against TestServer's store. On the other-user page a tap
 * changes the stored follow at once. On the list screens the toggles stay local, and the server's
 * follows change only after Screens.leave, so these tests assert the store both before and after
 * leaving. The last test calls DataManager directly to check how the server handles a batch that
 * names an unknown user.
 */
package com.dravevio.jfcarport.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.ui.activity.home.FindFriendsActivity;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;
import com.dravevio.jfcarport.ui.activity.user.FansListActivity;
import com.dravevio.jfcarport.ui.activity.user.FollowUserActivity;
import com.dravevio.jfcarport.ui.fragment.home.HomeAttentionFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.proto.api.model.user.AttentionData;
import app.proto.enums.ProtoEnums;
import proto.server.api.message.user.FollowData;
import stubs.server.Store;

/** Another user's page, follow/unfollow, whom I follow and my fans, people to follow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FollowTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Read again on every call, so a waitFor sees follows as they change.
     */
    static List<String> follows(String userId) {
        return TestServer.get().store.user(userId).follows;
    }

    /**
     * Finds a row by user id instead of assuming an order; a missing user fails with its id rather
     * than returning -1 and clicking the wrong row.
     */
    static int position(List<AttentionData.AttentionItem> users, String userId) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId().equals(userId)) return i;
        }
        throw new AssertionError(userId + " not listed");
    }

    /**
     * The one-element array carries the match out of the lambda, which cannot assign a local. The
     * class must match exactly and the fragment must have its view, so the loop keeps polling
     * until the page is created and attached.
     */
    static RecyclerView page(ActivityOthersCenter center, Class<?> type) {
        Fragment[] shown = new Fragment[1];
        TestServer.waitFor(() -> {
            for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
                if (fragment.getClass() == type && fragment.getView() != null) shown[0] = fragment;
            }
            return shown[0] != null;
        });
        return shown[0].getView().findViewById(R.id.dynamic_rv);
    }

    @Test
    public void anotherUsersPageShowsThemAndFollowsOrUnfollows() {
        HomeMeFragment me = Screens.meTab("u2003");
        FollowUserActivity following = Screens.click(me.followNumber, FollowUserActivity.class);
        TestServer.waitFor(() -> following.users.size() == 2);
        int at = position(following.users, "u2004");
        // Tapping the avatar in u2004's row opens that user's page.
        Screens.clickItemChild(following.newsRv, at, R.id.user_img);
        ActivityOthersCenter other = Screens.started(following, ActivityOthersCenter.class);
        Store.User u2004 = TestServer.get().store.user("u2004");
        TestServer.waitFor(() -> u2004.userName.contentEquals(other.user_name.getText()));
        assertEquals("男", other.label_age.getText().toString());
        assertEquals("已关注", other.attention.getText().toString());
        assertEquals("u2002", other.recommendList.get(0).getUserId());
        RecyclerView posts = page(other, com.dravevio.jfcarport.ui.fragment.user.OtherCenterDynamicFragment.class);
        TestServer.waitFor(() -> posts.getAdapter().getItemCount() == 4);

        // Here each tap is sent at once: the store changes while the page is still open.
        other.attention.performClick();
        TestServer.waitFor(() -> "关注".contentEquals(other.attention.getText()));
        assertFalse(follows("u2003").contains("u2004"));
        other.attention.performClick();
        TestServer.waitFor(() -> "已关注".contentEquals(other.attention.getText()));
        assertTrue(follows("u2003").contains("u2004"));
        assertEquals(View.VISIBLE, other.linear_recycle.getVisibility());
    }

    @Test
    public void followTogglesAreSentTogetherOnLeaving() {
        HomeMeFragment me = Screens.meTab("u2002");
        FollowUserActivity following = Screens.click(me.followNumber, FollowUserActivity.class);
        TestServer.waitFor(() -> following.users.size() == 2);
        int at = position(following.users, "u2003");
        // Three taps leave the row unfollowed (flag N), yet the store still has u2003 until the
        // screen is left.
        for (int i = 0; i < 3; i++) Screens.clickItemChild(following.newsRv, at, R.id.attention);
        assertEquals("N", following.users.get(at).getFlag());
        assertTrue(follows("u2002").contains("u2003"));
        Screens.leave(following);
        TestServer.waitFor(() -> !follows("u2002").contains("u2003"));

        FansListActivity fans = Screens.click(me.fanNumber, FansListActivity.class);
        TestServer.waitFor(() -> fans.fansList.size() == 2);
        int fan = position(fans.fansList, "u2004");
        // u2004 follows u2002 without being followed back, while u2001's row carries R instead.
        assertEquals("N", fans.fansList.get(fan).getFlag());
        assertEquals("R", fans.fansList.get(position(fans.fansList, "u2001")).getFlag());
        Screens.clickItemChild(fans.newsRv, fan, R.id.attention);
        Screens.leave(fans);
        TestServer.waitFor(() -> follows("u2002").contains("u2004"));
    }

    @Test
    public void findPeopleToFollowFromTheFollowingFeed() {
        TestServer.signIn("u2004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Page 0 of the home pager is the following feed; the loop below waits until its fragment
        // has a view.
        home.viewPager.setCurrentItem(0, false);
        HomeAttentionFragment[] attention = new HomeAttentionFragment[1];
        TestServer.waitFor(() -> {
            for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
                if (fragment instanceof HomeAttentionFragment && fragment.getView() != null) attention[0] = (HomeAttentionFragment) fragment;
            }
            return attention[0] != null;
        });
        // The Following feed's header (its 全部好友 link); the feed shows it above its posts.
        View allFriends = attention[0].getHeaderView().findViewById(R.id.all_friends);
        FindFriendsActivity find = Screens.click(allFriends, FindFriendsActivity.class);
        TestServer.waitFor(() -> find.list.size() == 2);
        // The two suggestions must not include u2004, the signed-in user.
        assertFalse(find.list.get(0).getUserId().equals("u2004") || find.list.get(1).getUserId().equals("u2004"));
        int at = position(find.list, "u2003");
        Screens.clickItemChild(find.newsRv, at, R.id.attention);
        Screens.leave(find);
        TestServer.waitFor(() -> follows("u2004").contains("u2003"));
    }

    @Test
    public void followingNeedsSignInAndABatchNamingNoUserChangesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Opened before any signIn in this test, so following must send the user to sign-in.
        ActivityOthersCenter other = Robolectric.buildActivity(ActivityOthersCenter.class,
                new Intent(context, ActivityOthersCenter.class).putExtra("userId", "u2001")).setup().get();
        TestServer.waitFor(() -> TestServer.get().store.user("u2001").userName.contentEquals(other.user_name.getText()));
        other.attention.performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestServer.waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        TestServer.signIn("u2001");
        // One real user and one unknown id; the request must fail as a whole, leaving u2003
        // unfollowed even though that item alone was valid.
        FollowData.BatchFollowRequest batch = FollowData.BatchFollowRequest.newBuilder()
                .addFollows(FollowData.BatchFollowItem.newBuilder().setUserId("u2003").setChoice(ProtoEnums.ChoiceCode.Y))
                .addFollows(FollowData.BatchFollowItem.newBuilder().setUserId("nobody").setChoice(ProtoEnums.ChoiceCode.Y))
                .build();
        assertEquals(400, new DataManager(context).getBatchFollow(batch).blockingFirst().getCode());
        assertFalse(follows("u2001").contains("u2003"));
    }
}
