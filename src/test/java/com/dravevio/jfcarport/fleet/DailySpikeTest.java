/*
 * Robolectric test of the daily flash-sale screen. It starts the screen the way the home page
 * does, then reads each fragment's views once the server data arrives. The static helpers find a
 * fragment of a given type among the activity's fragments and read its views. They return "" or
 * null while the fragment is missing, so waits keep polling instead of throwing.
 */
package com.dravevio.jfcarport.fleet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.spike.EndPreviousPeriodFragment;
import com.dravevio.jfcarport.spike.NoticeFragment;
import com.dravevio.jfcarport.spike.PastEndListFragment;
import com.dravevio.jfcarport.ui.activity.home.DailySpikeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailySpikeTest {

    @Before
    public void setUp() {
        Fleet.signedIn();
    }

    /**
     * As the old home page starts it before a sale (state 1) with a car (isData 1): the next sale (奔驰GLC, ¥300
     * off), the last one with its winner, then the list of finished sales, latest first.
     */
    @Test
    public void dailySpikeShowsNextLastAndPastSales() {
        com.dravevio.jfcarport.MainActivity main = Fleet.findTab();
        DailySpikeActivity.start(main, 1, 1);
        DailySpikeActivity spike = Fleet.next(main, DailySpikeActivity.class);
        // Fragments fill in after their server calls return, so one field of each is awaited
        // before the others are read.
        TestServer.waitFor(() -> text(spike, NoticeFragment.class, R.id.notice_car_name).equals("奔驰 GLC"));
        assertEquals("268", text(spike, NoticeFragment.class, R.id.notice_car_price));
        TestServer.waitFor(() -> text(spike, EndPreviousPeriodFragment.class, R.id.car_name).equals("保时捷 911"));
        assertEquals("¥1588/日", text(spike, EndPreviousPeriodFragment.class, R.id.price_spike));
        // The winner's phone number is shown masked.
        assertEquals("秒杀用户:137****7002", text(spike, EndPreviousPeriodFragment.class, R.id.tv_user_phone));

        RecyclerView tabs = spike.findViewById(R.id.rv);
        // The first tab opens the list of finished sales as another fragment.
        Fleet.row(tabs, 0).findViewById(R.id.iv).performClick();
        // list is null until that fragment exists, and the null check stops the wait from failing
        // early.
        TestServer.waitFor(() -> list(spike) != null && list(spike).getAdapter().getItemCount() == 2);
    }

    static RecyclerView list(DailySpikeActivity spike) {
        View view = view(spike, PastEndListFragment.class);
        return view == null ? null : view.findViewById(R.id.newcar_rv);
    }

    static String text(DailySpikeActivity spike, Class<? extends Fragment> type, int id) {
        View view = view(spike, type);
        // Empty text while the fragment is missing lets a wait keep polling instead of throwing.
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    static View view(DailySpikeActivity spike, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the type. It is null if no such fragment is
        // attached or its view does not exist yet.
        for (Fragment fragment : spike.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }
}
