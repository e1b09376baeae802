package com.dravevio.jfcarport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.fragment.home.HomeHotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.LoginUserBean;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
    }

    static MainActivity openHome() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void recommendedFeedShowsTheRecommendedPosts() {
        MainActivity activity = openHome();
        TestServer.waitFor(() -> fragment(activity, HomeHotFragment.class).popularAdapter != null);
        HomeHotFragment hot = fragment(activity, HomeHotFragment.class);
        assertEquals(10, hot.items.size());
        assertEquals("5012", hot.items.get(0).getData().getArtId());
    }
}
