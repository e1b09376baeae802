/*
 * ScheduleActivity is opened for car 1003 while signed in as u1001. The test taps day cells in the
 * calendar's second month and saves. It then checks the blocked range TestServer stored and the
 * strike-through on those cells. setUp waits until the static ScheduleActivity.endTime is empty.
 * It then builds month as the "year-MM-" prefix of next month, which the stored timestamps must
 * start with.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.mouthtime.ScheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The partner blocks dates on a car's calendar (next month's days, always in the future). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    ScheduleActivity schedule;
    String month;

    @Before
    public void setUp() {
        TestServer.get();
        TestServer.signIn("u1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class).putExtra("carId", "1003");
        schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        // endTime is static, so it persists across activity instances. The wait ensures this
        // screen has finished setting it before any day is tapped.
        TestServer.waitFor(() -> "".equals(ScheduleActivity.endTime));
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar.MONTH is zero-based, hence the +1. add(MONTH, 1) rolls a December run into
        // January of the next year, giving the prefix of year+1 with 01.
        month = String.format("%d-%02d-", next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1);
    }

    /** The day cell of next month (the calendar's second month). */
    TextView day(int day) {
        Screens.layout(schedule.reycycler);
        // Adapter position 1 is next month. The layout just before creates the holder, which would
        // otherwise be null.
        RecyclerView.ViewHolder holder = schedule.reycycler.findViewHolderForAdapterPosition(1);
        return Screens.withText(holder.itemView.findViewById(R.id.plan_time_recycler_content), String.valueOf(day));
    }

    void tap(int day) {
        // Clicks the text's parent, the whole day cell, rather than the TextView itself.
        Screens.click(((View) day(day).getParent()));
    }

    @Test
    public void pickedRangeIsBlockedAndStruckThrough() {
        tap(10);
        tap(12);
        Screens.click(schedule.btnSave);
        TestServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        List<String[]> blocked = TestServer.get().partners.car("1003").occupied;
        assertEquals(month + "10 00:00:00", blocked.get(0)[0]);
        // The end is the start of the day after the last tapped one: tapping 10 and 12 stores 10
        // 00:00:00 to 13 00:00:00.
        assertEquals(month + "13 00:00:00", blocked.get(0)[1]);
        // Three occupied days, 10, 11 and 12, must come back from the reload before the cells are
        // inspected.
        TestServer.waitFor(() -> ScheduleActivity.carOccupies.size() == 3);
        assertTrue((day(11).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Day 13 is not struck through even though the stored end falls on it, because the end is
        // exclusive.
        assertTrue((day(13).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == 0);

        tap(8);
        tap(14);
        // Picking 8 to 14 would span the blocked days. The choice is refused, so the save that
        // follows finds no start and end.
        assertEquals("中间有不可用时间，请重新选择", ShadowToast.getTextOfLatestToast());
        Screens.click(schedule.btnSave);
        assertEquals("请选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        // blocked is the server's live list, so a size of 1 shows the second save sent nothing.
        assertEquals(1, blocked.size());
    }
}
