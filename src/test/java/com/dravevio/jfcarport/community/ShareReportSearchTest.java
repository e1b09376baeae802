/*
 * Covers the share panel of photo post 5001 and the report screen it opens, plus the community
 * search started from the home title bar. sharePanel and searchFromHome prepare the starting
 * screens. The search tests then build ActivityHomeSearch from the recorded intent, several times
 * over for the history check. Results are read from the stub server's stored reports and from the
 * search and history adapters.
 */
package com.dravevio.jfcarport.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityGraphicDetails;
import com.dravevio.jfcarport.ui.activity.search.ActivityHomeSearch;
import com.dravevio.jfcarport.ui.fragment.home.HomeFragment;
import com.dravevio.jfcarport.ui.report.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.user.LoginUserBean;
import proto.server.api.message.system.SearchData;
import stubs.server.ArticleArea;

@RunWith(RobolectricTestRunner.class)
public class ShareReportSearchTest {

    @Before
    public void setUp() {
        TestServer.get();
        LoginUserBean.getInstance().reset();
        app.util2.ClickGuard.clicked = false;
    }

    /** Opens the share panel of a photo post's detail. */
    static ActivityGraphicDetails sharePanel() {
        ActivityGraphicDetails detail = DetailTest.open(ActivityGraphicDetails.class, "5001");
        TestServer.waitFor(() -> detail.post_title.getText().length() > 0);
        // Idling the main looper after the tap lets posted display work finish, so callers can
        // then find the panel's views in the decor view.
        detail.findViewById(R.id.share).performClick();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    @Test
    public void copyLinkPutsThePostsShareLinkOnTheClipboard() {
        ActivityGraphicDetails detail = sharePanel();
        detail.getWindow().getDecorView().findViewById(R.id.new_share_copy_link).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/#/artShare/5001"));
        // Once the link is copied the panel is dismissed, so its copy-link view is no longer in
        // the window.
        assertEquals(null, detail.getWindow().getDecorView().findViewById(R.id.new_share_copy_link));
    }

    @Test
    public void reportFromTheSharePanelIsStoredWithItsDescription() {
        // u2003 is the signed-in account, recorded below as reporterId.
        TestServer.signIn("u2003");
        ActivityGraphicDetails detail = sharePanel();
        detail.getWindow().getDecorView().findViewById(R.id.new_share_report).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        // Submitting with an empty description is rejected with a toast.
        report.btnOk.performClick();
        assertEquals("举报描述不能为空", ShadowToast.getTextOfLatestToast());
        List<ArticleArea.Report> reports = TestServer.get().articles.reports;
        int before = reports.size();
        report.editContent.setText("广告内容");
        report.btnOk.performClick();
        // The report screen finishes itself after a successful submission, which marks the request
        // as done.
        TestServer.waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, reports.size());
        // The new report sits at the old size index, because this submit appended it.
        ArticleArea.Report saved = reports.get(before);
        assertEquals("5001", saved.actId);
        // userId is u2001, an account other than the reporter, and it is stored alongside the post
        // id.
        assertEquals("u2001", saved.userId);
        assertEquals("u2003", saved.reporterId);
        assertEquals("广告内容", saved.content);
    }

    /** The intent the community 首页's search icon starts. */
    static Intent searchFromHome() {
        MainActivity home = FeedTest.openHome();
        HomeFragment community = FeedTest.fragment(home, HomeFragment.class);
        ((android.view.ViewGroup) community.mTitleBar).getChildAt(2).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aCommunitySearchListsMatchingPostsUsersAndTopics() {
        ActivityHomeSearch search = Robolectric.buildActivity(ActivityHomeSearch.class, searchFromHome()).setup().get();
        search.edit_query.setText("周末");
        // Fires the keyboard's search action directly on the field.
        search.edit_query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> search.searchAdapter.getData().size() > 0);
        // A search keeps the screen open and shows the result panel.
        assertFalse(search.isFinishing());
        assertEquals(View.VISIBLE, search.searh_result_parent.getVisibility());
        List<String> titles = new ArrayList<>();
        for (SearchData.CategoryItem item : search.searchAdapter.getData()) titles.add(item.getTitle());
        assertEquals(List.of("周末带娃去怀柔", "周末去兜风", "周末自驾"), titles);

        // A query with no match must clear the earlier results, so the wait ends only when the
        // adapter is empty.
        search.edit_query.setText("拖拉机");
        search.edit_query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> search.searchAdapter.getData().isEmpty());
    }

    @Test
    public void searchKeepsItsHistoryUntilCleared() {
        Intent started = searchFromHome();
        ActivityHomeSearch search = Robolectric.buildActivity(ActivityHomeSearch.class, started).setup().get();
        // The history outlives a single activity instance, so it is cleared first to start from
        // nothing.
        search.historyManager.clear();
        search.edit_query.setText("宝马");
        search.findViewById(R.id.search).performClick();
        ShadowLooper.idleMainLooper();
        // A second instance built from the same intent repeats the query, so the third instance
        // shows whether the history keeps one entry per term.
        ActivityHomeSearch again = Robolectric.buildActivity(ActivityHomeSearch.class, started).setup().get();
        again.edit_query.setText("宝马");
        again.findViewById(R.id.search).performClick();
        ShadowLooper.idleMainLooper();
        ActivityHomeSearch third = Robolectric.buildActivity(ActivityHomeSearch.class, started).setup().get();
        // The same term searched twice appears only once.
        assertEquals(List.of("宝马"), third.historyAdapter.getData());
        third.findViewById(R.id.clear).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, third.historyAdapter.getData().size());
    }
}
