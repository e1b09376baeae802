/*
 * Publishes a photo post that names a car, a topic and an @-friend, and checks that all three
 * reach PublishArea's extras for the new article. The car comes from the brand screen through
 * Publishing.pickCar. The topic comes from ActivityTopicList after a search, with its result
 * Intent handed back to the editor by hand. The friend is a tapped row in the @ popup, then
 * confirmed.
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.car.ChoiceBrandActivity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityShowGraphic;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityTopicList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.PublishArea;

/** A photo post names a car (ChoiceBrandActivity), a topic (ActivityTopicList, searched) and @-friends (popup). */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2001");
    }

    /** Lays the list out and taps the row at this position. */
    private static void tapRow(RecyclerView list, int position) {
        // The list has no rows or view holders until it is measured and laid out; the fixed
        // 1080×1920 size gives it room for the tapped row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Throws NullPointerException if no row at this position is laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void postCarriesCarTopicAndFriends() throws Exception {
        Publishing.pick(1);
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_picture));
        ActivityShowGraphic post = Publishing.next(main);
        TestServer.waitFor(() -> post.photos.size() == 1);

        Publishing.pickCar(post, R.id.brand);
        // The car label is brand and model run together, followed by two spaces and x.
        assertEquals("奥迪Q5L  x", ((android.widget.TextView) post.findViewById(R.id.brand_model2)).getText().toString());

        Publishing.click(post.findViewById(R.id.topic));
        // Peeked rather than taken, because Publishing.next removes this Intent and it is needed
        // again to deliver the topic result.
        Intent topicIntent = Shadows.shadowOf(post).peekNextStartedActivity();
        ActivityTopicList topics = Publishing.next(post);
        TestServer.waitFor(() -> topics.topicAdapter != null);
        topics.edit_query.setText("露营");
        // Waits until the search leaves exactly one topic and the adapter shows that filtered
        // list, so row 0 is the searched topic.
        TestServer.waitFor(() -> topics.topics.size() == 1 && topics.topicAdapter.getData() == topics.topics);
        tapRow(topics.topic_rv, 0);
        // Hands the topic screen's result back to the editor as the answer to its topic request,
        // with RESULT_OK.
        Shadows.shadowOf(post).receiveResult(topicIntent, Activity.RESULT_OK, Shadows.shadowOf(topics).getResultIntent());

        Publishing.click(post.findViewById(R.id.aite_pop));
        // The popup is found through the latest dialog's list and taken as its root view, which
        // also holds the confirm button.
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView).getRootView();
        RecyclerView friends = popup.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> friends.getAdapter() != null);
        tapRow(friends, 0);
        // The tapped friend counts only after this confirm.
        popup.findViewById(R.id.at_ok).performClick();

        ((EditText) post.findViewById(R.id.content)).setText("带娃露营");
        Publishing.click(post.findViewById(R.id.submit_graphics));
        TestServer.waitFor(post::isFinishing);
        PublishArea.Extra extra = PublishArea.of(TestServer.get()).extras.get(Publishing.newest("PHOTO").artId);
        assertEquals("奥迪", extra.carBrand);
        assertEquals("Q5L", extra.veType);
        // The searched topic is stored by id, and the tapped friend by user id.
        assertEquals("t7", extra.partTopicId);
        assertEquals("u2002", extra.atIds);
    }
}
