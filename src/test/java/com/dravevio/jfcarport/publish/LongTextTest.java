package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** Job 63: a long article from the publish menu, text and an uploaded picture in the rich editor. */
@RunWith(RobolectricTestRunner.class)
public class LongTextTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2004");
    }

    @Test
    public void publishesALongArticleUnderReview() throws Exception {
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_article));
        ActivityLongText article = Publishing.next(main);
        article.longTitle.setText("租车还车的三个细节");
        Publishing.click(article.findViewById(R.id.submit_long));
        assertEquals("最少上传一张图片", ShadowToast.getTextOfLatestToast());

        EditText first = (EditText) ((ViewGroup) article.mContent.getChildAt(0)).getChildAt(0);
        first.setText("还车前加满油。");
        first.setSelection(first.length());
        Publishing.pick(1);
        Publishing.click(article.findViewById(R.id.ib_pic));
        TestServer.waitFor(() -> "添加图片成功".equals(ShadowToast.getTextOfLatestToast()));
        Publishing.click(article.findViewById(R.id.submit_long));
        TestServer.waitFor(article::isFinishing);

        Store.Article posted = Publishing.newest("LONGER");
        assertEquals("租车还车的三个细节", posted.artTitle);
        assertEquals("u2004", posted.userId);
        assertEquals("N", posted.checkIdent);
        assertEquals(1, posted.pics.size());
        assertTrue(posted.artContent, posted.artContent.startsWith("还车前加满油。|jf@picUrl"));
    }
}
