/*
 * Checks topic screens in three ways: opening a topic from a post's hashtag with its latest and
 * hot tabs, opening posts listed in a topic, and reaching the full topic list from the hot feed's
 * header. The items helper reads a tab fragment's public items field by reflection, so one helper
 * serves both tab classes. Topic screens are built from the intents recorded when AppNavigator is
 * called or a view is tapped.
 */
package com.dravevio.jfcarport.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.home.ActivityTopicMoreList;
import com.dravevio.jfcarport.ui.activity.home.TopicDetailsActivity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityBlogDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityGraphicDetails;
import com.dravevio.jfcarport.ui.fragment.home.HomePopularFragment;
import com.dravevio.jfcarport.ui.fragment.home.TopicLatestFragment;
import com.dravevio.jfcarport.ui.vote.TextVoteDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.activity.MultiTypeItem;
import app.user.LoginUserBean;
import app.util.AppNavigator;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Before
    public void setUp() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        app.util2.ClickGuard.clicked = false;
    }

    @SuppressWarnings("unchecked")
    static List<MultiTypeItem> items(Fragment tab) {
        try {
            // getField finds only public fields, inherited ones included. A tab without a public
            // items field fails the test with an AssertionError.
            return (List<MultiTypeItem>) tab.getClass().getField("items").get(tab);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPostsHashtagOpensItsTopicWithLatestAndHotTabs() {
        // Signed in as u2001, for whom the join button is expected to be visible.
        TestServer.signIn("u2001");
        ActivityGraphicDetails detail = DetailTest.open(ActivityGraphicDetails.class, "5001");
        // Waits until the loaded post has filled the hashtag before tapping it.
        TestServer.waitFor(() -> detail.hashtag.getText().toString().startsWith("#"));
        detail.hashtag.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, started).setup().get();
        TestServer.waitFor(() -> topic.topicDetailsName.getText().length() > 0);
        assertEquals("周末自驾", topic.topicDetailsName.getText().toString());
        assertEquals("3人参与", topic.topicParticipants.getText().toString());
        assertEquals(View.VISIBLE, topic.topicJoin.getVisibility());
        // getItem(0) is the latest tab, expected to hold three posts with 5008 first.
        Fragment latest = topic.pagerAdapter.getItem(0);
        TestServer.waitFor(() -> items(latest).size() == 3);
        assertEquals("5008", items(latest).get(0).getData().getArtId());
        // Switching to the hot tab loads its own three posts, with 5001 second.
        topic.viewPager.setCurrentItem(1);
        Fragment hot = topic.pagerAdapter.getItem(1);
        TestServer.waitFor(() -> items(hot).size() == 3);
        assertEquals("5001", items(hot).get(1).getData().getArtId());
        // The latest tab keeps its order after the switch.
        assertEquals("5006", items(latest).get(1).getData().getArtId());
    }

    @Test
    public void aBlogInATopicOpensItsBlogPageAndUnknownTypesTheTextVoteDetail() {
        // Opens topic t2 directly through the navigator instead of from a hashtag.
        AppNavigator.startTopicDetails("t2", RuntimeEnvironment.getApplication(), false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, started).setup().get();
        TopicLatestFragment latest = (TopicLatestFragment) topic.pagerAdapter.getItem(0);
        TestServer.waitFor(() -> items(latest).size() == 3);
        assertEquals("5009", items(latest).get(1).getData().getArtId());
        // Here row positions match the items directly, so row 1 is blog post 5009 and the tap
        // starts ActivityBlogDetails.
        FeedTest.row(latest.popularRv, 1).performClick();
        assertEquals(ActivityBlogDetails.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        // startVoteDetail, called with these arguments for post 5009, is expected to start
        // TextVoteDetailActivity.
        AppNavigator.startVoteDetail(topic, "", "5009", false);
        assertEquals(TextVoteDetailActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreTopicsFromTheHotFeedListEveryTopicByParticipation() {
        MainActivity home = FeedTest.openHome();
        HomePopularFragment popular = FeedTest.openTab(home, 2, HomePopularFragment.class);
        // tv_more sits in the hot tab's header view, which is set only after the tab loads, so the
        // test waits for headerView.
        TestServer.waitFor(() -> popular.headerView != null);
        popular.headerView.findViewById(R.id.tv_more).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        ActivityTopicMoreList more = Robolectric.buildActivity(ActivityTopicMoreList.class, started).setup().get();
        TestServer.waitFor(() -> more.topicList.size() > 0);
        // Seven topics, the same count the hot feed reports in topicCount. The entry at index 3
        // has a participation of 1.
        assertEquals(7, more.topicList.size());
        assertEquals(1, more.topicList.get(3).getTopicPart());
    }
}
