/*
 * Opens the share panel as an XPopup custom popup built on the stored context. The short share
 * overload forwards to the full one with null userId, actId and actTitle.
 */
package app.util2;

import android.content.Context;

import com.dravevio.jfcarport.customview.ShareBottomPopup;

import com.lxj.xpopup.XPopup;

/**
 * 打开分享面板（微信、朋友圈、QQ、微博、复制链接…）
 */
public class ShareHelper {
    public Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void share(String title, String url, String text, String imageUrl) {
        share(title, url, text, imageUrl, null, null, null);
    }

    /**
     * 带 userId、actId 时面板显示举报入口
     */
    public void share(String title, String url, String text, String imageUrl, String userId, String actId, String actTitle) {
        // Each call builds a new ShareBottomPopup, so no share parameters are kept between calls.
        new XPopup.Builder(context)
                .asCustom(new ShareBottomPopup(context, title, url, text, imageUrl, userId, actId, actTitle))
                .show();
    }
}
