/*
 * Robolectric test that starts ActivityVote with a plain intent and checks that its option
 * container holds four rows, the last labelled "D选项：".
 */
package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.ui.vote.ActivityVote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** By the navigation-graph screens: ActivityVote walks its graph from the root to the options page. */
@RunWith(RobolectricTestRunner.class)
public class VoteGraphTest {

    @Test
    public void voteGraphOpensOnTheFourOptionRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVote.class);
        // setup() drives the activity through create, start and resume, so its layout is inflated
        // before the views are looked up.
        ActivityVote activity = Robolectric.buildActivity(ActivityVote.class, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.linear_choose);
        assertEquals(4, rows.getChildCount());
        // Index 3 is the fourth row; its label is read from that row's own tv_choose_name view.
        assertEquals("D选项：", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_choose_name)).getText().toString());
    }
}
