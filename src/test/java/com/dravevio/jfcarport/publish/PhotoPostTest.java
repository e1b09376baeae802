package com.dravevio.jfcarport.publish;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityShowGraphic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** Job 62: a photo post from the publish menu, published under review. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPostTest {

    @Before
    public void signIn() {
        TestServer.get();
        TestServer.signIn("u2001");
    }

    @Test
    public void publishesAPhotoPostUnderReview() throws Exception {
        Publishing.pick(2);
        MainActivity main = Publishing.openMenu();
        Publishing.click(main.findViewById(R.id.linear_public_picture));
        ActivityShowGraphic post = Publishing.next(main);
        TestServer.waitFor(() -> post.photos.size() == 2);
        ((EditText) post.findViewById(R.id.content)).setText("雁栖湖边的早晨");
        Publishing.click(post.findViewById(R.id.submit_graphics));
        TestServer.waitFor(post::isFinishing);

        Store.Article article = Publishing.newest("PHOTO");
        assertEquals("雁栖湖边的早晨", article.artContent);
        assertEquals(2, article.pics.size());
        assertEquals("N", article.checkIdent);
        assertEquals("u2001", article.userId);
        assertEquals("提交成功,等待审核", ShadowToast.getTextOfLatestToast());
    }
}
