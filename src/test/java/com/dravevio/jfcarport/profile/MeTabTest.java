package com.dravevio.jfcarport.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.ui.fragment.home.HomeMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    @Test
    public void meTabShowsMySummaryAndKeepsIt() {
        HomeMeFragment me = Screens.meTab("u2001");
        assertEquals("粉丝 2", me.fanNumber.getText().toString());
        assertEquals("关注 2", me.followNumber.getText().toString());
        assertEquals("发布 4", me.releaseNumber.getText().toString());
        assertEquals("已认证", me.verified.getText().toString());
        assertEquals(View.GONE, me.linearProgress.getVisibility());
        assertEquals("1", MyApp.getInstance().getUserInfo().getUserStatusType());
    }
}
