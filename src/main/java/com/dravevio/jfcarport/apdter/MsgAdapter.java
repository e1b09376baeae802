/*
 * Renders message rows for one push type chosen at construction. That type picks both the row
 * layout, through getLayoutId, and the branch of convert that fills the row. Every row first gets
 * a relative time from the push time. The branches then set the user name, avatar, message text
 * and image. For likes, comments and audit notices, the item's show type picks a label and shows
 * or hides extra views. Avatars share one circle-cropped request options set, which falls back to
 * the default head image while loading, on error or on a null URL.
 */
package com.dravevio.jfcarport.apdter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.proto.enums.ProtoEnums;
import com.blankj.utilcode.util.TimeUtils;
import app.proto.api.message.data.MessageData;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MessageData.MessageItem, BaseViewHolder> {

    /**
     * convert switches on this same value, so it stays paired with the layout chosen in the
     * constructor.
     */
    public ProtoEnums.PushType newsType;
    //固定加载头像
    public static final RequestOptions avatarOptions = RequestOptions.placeholderOf(R.mipmap.default_head)
            .fallback(R.mipmap.default_head)
            .error(R.mipmap.default_head)
            .circleCrop();


    /**
     * getLayoutId is called inside the super call, so it must be static. The instance does not
     * exist yet when the base adapter receives its layout id.
     */
    public MsgAdapter(ProtoEnums.PushType newsType, @Nullable List<MessageData.MessageItem> data) {
        super(getLayoutId(newsType), data);
        this.newsType = newsType;
    }

    /**
     * Maps each of the six push types to its row layout; for example, NEWFOLLOW gives
     * item_new_attention and ARTCHECK gives audit_noticer_item.
     */
    public static int getLayoutId(ProtoEnums.PushType newsType) {
        int layoutId = 0;
        switch (newsType) {
            case PUSHMSG:
                layoutId = R.layout.item_forward_news;
                break;
            case COMENTAT:
                layoutId = R.layout.item_news_comment;
                break;
            case BELIKE:
                layoutId = R.layout.item_news_like;
                break;
            case NEWFOLLOW:
                layoutId = R.layout.item_new_attention;
                break;
            case NOTIFYMSG:
                layoutId = R.layout.item_news_system_information;
                break;
            case ARTCHECK:
                layoutId = R.layout.audit_noticer_item;
                break;
        }
        return layoutId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageData.MessageItem item) {
        // TimeUtils turns the push timestamp into a span relative to now. This runs for every type
        // before the switch, so each type's layout is looked up for new_attention_date.
        String date = TimeUtils.getFriendlyTimeSpanByNow(item.getPushTime());
        helper.setText(R.id.new_attention_date, date + "");
        switch (newsType) {
            case NEWFOLLOW:
                helper.setText(R.id.new_attention_name, item.getUserInfo().getUserName());
                Glide.with(helper.getView(R.id.new_attention_img)).load(item.getUserInfo().getHeadPic())
                        .apply(avatarOptions).into((AppCompatImageView) helper.getView(R.id.new_attention_img));
                // The follow flag maps Y to followed, N to not followed and R to mutual follow.
                // Any other value leaves the status text empty.
                String flag = "";
                if ("Y".equals(item.getUserInfo().getFlag())) {
                    flag = "已关注";
                } else if ("N".equals(item.getUserInfo().getFlag())) {
                    flag = "未关注";
                } else if ("R".equals(item.getUserInfo().getFlag())) {
                    flag = "已互关";
                }
                helper.setText(R.id.tv_state, flag);
                break;
            case BELIKE://喜欢
                helper.setText(R.id.new_attention_name, item.getUserInfo().getUserName());
                helper.setText(R.id.tv_my_comment, item.getMsgInfo().getContent());
                // The sender avatar uses the shared circle options, while the message image below
                // loads with Glide's defaults.
                Glide.with(helper.getView(R.id.news_name_img)).load(item.getUserInfo().getHeadPic())
                        .apply(avatarOptions).into((AppCompatImageView) helper.getView(R.id.news_name_img));
                Glide.with(helper.getView(R.id.iv_art)).load(item.getMsgInfo().getMsgImg()).into((AppCompatImageView) helper.getView(R.id.iv_art));
                // L_ARTICLE labels a like on the user's post and hides the quoted comment.
                // L_COMMENT labels a like on a comment and shows it. Other show types set neither
                // the label nor the visibility.
                if (item.getShowType().equals("L_ARTICLE")) {
                    helper.setText(R.id.tv_tag, "喜欢你的动态");
                    helper.getView(R.id.linear_my_comment).setVisibility(View.GONE);
                } else if (item.getShowType().equals("L_COMMENT")) {
                    helper.setText(R.id.tv_tag, "喜欢你的评论");
                    helper.getView(R.id.linear_my_comment).setVisibility(View.VISIBLE);
                }
                break;

            case PUSHMSG:
                // Push messages show only the message title, content and picture; no user info is
                // read.
                helper.setText(R.id.forward_title, item.getMsgInfo().getTitle());
                helper.setText(R.id.tv_content, item.getMsgInfo().getContent());
                Glide.with(helper.getView(R.id.product_picture_img)).load(item.getMsgInfo().getMsgImg())
                        .into((AppCompatImageView) helper.getView(R.id.product_picture_img));
                break;

            case COMENTAT://评论
                helper.setText(R.id.tv_content, item.getMsgInfo().getContent());
                helper.setText(R.id.new_attention_name, item.getUserInfo().getUserName());
                // In comment rows the message title fills the quoted-comment line, and the content
                // fills the reply text above.
                helper.setText(R.id.tv_my_comment, item.getMsgInfo().getTitle());
                Glide.with(helper.getView(R.id.news_name_img)).load(item.getUserInfo().getHeadPic())
                        .apply(avatarOptions).into((AppCompatImageView) helper.getView(R.id.news_name_img));
                Glide.with(helper.getView(R.id.iv_art)).load(item.getMsgInfo().getMsgImg()).into((AppCompatImageView) helper.getView(R.id.iv_art));
                // C_COMMENT is a reply to the user's comment, so the quoted comment stays visible.
                // C_ARTICLE, a comment on a post, and AT_USER, a mention in a post, both hide it.
                if ("C_COMMENT".equals(item.getShowType())) {
                    helper.setText(R.id.tv_tag, "回复了我的评论");
                    helper.getView(R.id.linear_my_comment).setVisibility(View.VISIBLE);
                } else if ("C_ARTICLE".equals(item.getShowType())) {
                    helper.setText(R.id.tv_tag, "评论了我的动态");
                    helper.getView(R.id.linear_my_comment).setVisibility(View.GONE);
                } else if ("AT_USER".equals(item.getShowType())) {
                    helper.setText(R.id.tv_tag, "在动态中@了你");
                    helper.getView(R.id.linear_my_comment).setVisibility(View.GONE);
                }
                break;
            case NOTIFYMSG://系统通知
                // System notices put the message title in the name slot and show the message
                // image, with no user info.
                helper.setText(R.id.new_attention_name, item.getMsgInfo().getTitle());
                Glide.with(helper.getView(R.id.img)).load(item.getMsgInfo().getMsgImg()).into((AppCompatImageView) helper.getView(R.id.img));
                break;
            case ARTCHECK:
                helper.setText(R.id.audit_notice_title, item.getMsgInfo().getTitle());
                helper.setText(R.id.title_audit, item.getMsgInfo().getContent());
                Glide.with(helper.getView(R.id.article_cover_image)).load(item.getMsgInfo().getMsgImg()).into((AppCompatImageView) helper.getView(R.id.article_cover_image));
                // A_CHECK hides the content line and A_NOT_PASS shows it. Any other show type
                // leaves its visibility unchanged.
                if (item.getShowType().equals("A_CHECK")) {
                    helper.getView(R.id.title_audit).setVisibility(View.GONE);
                } else if (item.getShowType().equals("A_NOT_PASS")) {
                    helper.getView(R.id.title_audit).setVisibility(View.VISIBLE);
                }
                break;

        }
    }
}
