/*
 * Bottom sheet that shares one link to five social platforms through ShareSDK's OnekeyShare,
 * copies the link to the clipboard, or, when an activity id is set, opens a report screen. The
 * constructor stores the share content and report ids in public fields, which are read when the
 * popup is created and when its buttons are clicked. onCreate() routes every button to onClick(),
 * which switches on the view id. Platform buttons pass through shareToPlatform(), which builds the
 * share from the stored fields.
 */
package com.dravevio.jfcarport.customview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.ui.report.ReportActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.mob.MobSDK;

import lib.common.util.toast.ToastUtils;

import java.util.HashMap;

/**
 * 分享的popup
 */
public class ShareBottomPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Used to read the clipboard service, start the report screen and look up the app name.
     */
    public Context context;
    public String title;
    public String url;
    public String text;
    public String imageUrl;

    /**
     * Passed to the report screen as extras; an empty actId also hides the report button.
     */
    public String userId;
    public String actId;
    public String actTitle;

    public ShareBottomPopup(@NonNull Context context, String title, String url, String text, String imageUrl,
                            String userId, String actId, String actTitle) {
        super(context);
        this.context = context;
        this.title = title;
        this.url = url;
        this.text = text;
        this.imageUrl = imageUrl;
        this.userId = userId;
        this.actId = actId;
        this.actTitle = actTitle;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.share_bottom_popup;
    }

    // 复制到剪切板的方法
    public void copyToClipboard(CharSequence copy, Context mContext) {

        // Puts the text on the clipboard as plain text with a null label. The method returns
        // early, without copying, when the clipboard service is null.
        ClipboardManager clipboard =
                (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        ClipData clipData = ClipData.newPlainText(null, copy);
        clipboard.setPrimaryClip(clipData);
        /**
         通过判断剪切板的内容是否为空，可以知道是否复制成功.
         clipData为空是复制失败，否则是复制成功
         clipData.getItemAt(0).getText()
         */
        if (!clipboard.hasPrimaryClip()) return;
        ClipData data = clipboard.getPrimaryClip();
        ClipData.Item item = data.getItemAt(0);
        CharSequence copyText = item.getText();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.new_share_wechat).setOnClickListener(this);
        findViewById(R.id.new_share_weibo).setOnClickListener(this);
        findViewById(R.id.new_share_qq).setOnClickListener(this);
        findViewById(R.id.new_share_friend_circle).setOnClickListener(this);
        findViewById(R.id.new_share_qq_zone).setOnClickListener(this);
        findViewById(R.id.new_share_copy_link).setOnClickListener(this);
        findViewById(R.id.tv_btn_cancle).setOnClickListener(this);
        // TextUtils.isEmpty treats both null and "" as empty. INVISIBLE keeps the button's space
        // in the layout, and no click listener is attached to it.
        if (TextUtils.isEmpty(actId)) {
            findViewById(R.id.new_share_report).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.new_share_report).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.new_share_wechat:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.new_share_weibo:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case R.id.new_share_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.new_share_friend_circle:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.new_share_qq_zone:
                shareToPlatform(QZone.NAME);
                break;
            case R.id.new_share_copy_link:
                // Only the url is copied, not the title or text. The toast and dismiss run even if
                // the copy step returned early.
                copyToClipboard(url, context);
                ToastUtils.show("复制成功");
                dismiss();
                break;
            case R.id.new_share_report:
                // The extra keys "userId", "actId" and "actTitle" are the names the report screen
                // is given these values under.
                Intent intent = new Intent(context, ReportActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("actId", actId);
                intent.putExtra("actTitle", actTitle);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_btn_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new OnekeyShare on every call, so no settings carry over between shares.
     */
    public final void shareToPlatform(String platformToShare) {
        OnekeyShare oks = new OnekeyShare();
        // A null platform name leaves the platform unset.
        if (platformToShare != null) oks.setPlatform(platformToShare);

        oks.disableSSOWhenAuthorize();

        //名字
        oks.setTitle(title);
        // The same url serves as the title link, the content link and the site link.
        oks.setTitleUrl(url);
        oks.setText(text); //分享内容
        oks.setImageUrl(imageUrl); //图片地址
        oks.setUrl(url);
        oks.setComment("");
        // The app's own name is given as the site the share comes from.
        oks.setSite(context.getString(R.string.app_name)); //分享来自
        oks.setSiteUrl(url);

        // Only a completed share calls dismiss(). Errors and cancels do nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // Opens the share with the SDK's context instead of the popup's context.
        oks.show(MobSDK.getContext());//打开分享列表
    }
}
