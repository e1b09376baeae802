/*
 * Shows the message centre: three counters (likes, new follows, comments) and three preview rows
 * (push, system, review), and tapping any of them opens the matching message list. initData starts
 * both presenters, attaches a callback to messagePresenter and calls mainMsg to request the
 * counts. onResume calls mainMsg again, so the figures refresh each time the screen comes back to
 * the front. The callback writes each result straight into the bound views, and onDestroy shuts
 * both presenters down after the activity itself.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.presenter.msg.MsgListPresenter;
import com.dravevio.jfcarport.presenter.msg.MsgPresenter;

import app.ui.style.generic.GenericCallback;
import app.util.AppNavigator;
import com.blankj.utilcode.util.TimeUtils;
import app.proto.api.message.data.MessageData;
import app.proto.enums.ProtoEnums;

/**
 * Description ：消息中心
 */
public class ActivityMessage extends MyActivity {

    /**
     * Delivers the MessageCount summary that fills this screen; it is started in initData and
     * stopped in onDestroy.
     */
    public MsgPresenter messagePresenter = new MsgPresenter(this);
    public MsgListPresenter msgListPresenter = new MsgListPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.ac_news;
    }

    /**
     * Six clickable areas share this handler, and the binding class wires each of these same ids
     * to it.
     */
    @OnClick({R.id.news_like, R.id.news_attention, R.id.news_comment, R.id.msg_push, R.id.msg_system, R.id.msg_check})
    public void OnClick(View v) {
        // Each case passes one PushType to AppNavigator.startForwardNews with the same false flag.
        // Adding a row therefore means adding its id above and a case here; a listed id with no
        // case does nothing.
        switch (v.getId()) {
            case R.id.news_like://【点赞】
                AppNavigator.startForwardNews(ProtoEnums.PushType.BELIKE, getContext(),false);
                break;
            case R.id.news_attention://【新的关注】
                AppNavigator.startForwardNews(ProtoEnums.PushType.NEWFOLLOW, getContext(),false);
                break;
            case R.id.news_comment://【评论】
                AppNavigator.startForwardNews(ProtoEnums.PushType.COMENTAT, getContext(),false);
                break;
            case R.id.msg_push://【推送】
                AppNavigator.startForwardNews(ProtoEnums.PushType.PUSHMSG, getContext(),false);
                break;
            case R.id.msg_system://【系统】
                AppNavigator.startForwardNews(ProtoEnums.PushType.NOTIFYMSG, getContext(),false);
                break;
            case R.id.msg_check://【审核】
                AppNavigator.startForwardNews(ProtoEnums.PushType.ARTCHECK, getContext(),false);
                break;
        }
    }

    @BindView(R.id.like_count)
    public TextView like_count;
    @BindView(R.id.fellow_count)
    public TextView fellow_count;
    @BindView(R.id.comment_count)
    public TextView comment_count;
    /**
     * Each of the three row containers below holds children with the same ids (unread_quantity,
     * push_message_content, time). That is why those children are always looked up through the row
     * view and never through the activity.
     */
    @BindView(R.id.msg_push)
    public View msg_push;
    @BindView(R.id.msg_system)
    public View msg_system;
    @BindView(R.id.msg_check)
    public View msg_check;

    @Override
    public void initData() {
        messagePresenter.onCreate();
        msgListPresenter.onCreate();

        // Attached before the first mainMsg call below, so the callback is already registered when
        // that request is issued.
        messagePresenter.attachView(new GenericCallback<MessageData.MessageCount>() {
            @Override
            public void onSuccess(MessageData.MessageCount messageData) {
                // A counter is shown only for a positive count. A like count of 3 sets the text
                // "3" and makes it visible, while 0 or less hides it with GONE so it takes no
                // space.
                if (messageData.getLikeCount() > 0) {
                    like_count.setText(messageData.getLikeCount() + "");
                    like_count.setVisibility(View.VISIBLE);
                } else {
                    like_count.setVisibility(View.GONE);
                }
                if (messageData.getFollowCount() > 0) {
                    fellow_count.setText(messageData.getFollowCount() + "");
                    fellow_count.setVisibility(View.VISIBLE);
                } else {
                    fellow_count.setVisibility(View.GONE);
                }
                if (messageData.getCommentAtCount() > 0) {
                    comment_count.setText(messageData.getCommentAtCount() + "");
                    comment_count.setVisibility(View.VISIBLE);
                } else {
                    comment_count.setVisibility(View.GONE);
                }
                //推送消息
                if (messageData.getPushCount() > 0) {
                    // For a positive push count, the badge shows the number, the preview line
                    // shows the latest push content, and the time field shows a span relative to
                    // now from TimeUtils. For example, a count of 2 shows "2" beside that content.
                    msg_push.findViewById(R.id.unread_quantity).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) msg_push.findViewById(R.id.push_message_content)).setText(messageData.getPushContent());
                    ((AppCompatTextView) msg_push.findViewById(R.id.unread_quantity)).setText(messageData.getPushCount() + "");
                    ((AppCompatTextView) msg_push.findViewById(R.id.time)).setText(TimeUtils.getFriendlyTimeSpanByNow(messageData.getPushTime()) + "");
                } else {
                    // With no unread push messages only the badge is hidden; the preview text and
                    // time keep whatever an earlier result set.
                    msg_push.findViewById(R.id.unread_quantity).setVisibility(View.GONE);
                }
                //系统消息
                if (messageData.getSystemCount() > 0) {
                    msg_system.findViewById(R.id.unread_quantity).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) msg_system.findViewById(R.id.push_message_content)).setText(messageData.getSystemContent());
                    ((AppCompatTextView) msg_system.findViewById(R.id.unread_quantity)).setText(messageData.getSystemCount() + "");
                    ((AppCompatTextView) msg_system.findViewById(R.id.time)).setText(TimeUtils.getFriendlyTimeSpanByNow(messageData.getSystemTime()) + "");
                } else {
                    msg_system.findViewById(R.id.unread_quantity).setVisibility(View.GONE);
                }
                //审核消息
                if (messageData.getCheckRead() > 0) {
                    msg_check.findViewById(R.id.unread_quantity).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) msg_check.findViewById(R.id.push_message_content)).setText(messageData.getCheckContent());
                    ((AppCompatTextView) msg_check.findViewById(R.id.unread_quantity)).setText(messageData.getCheckRead() + "");
                    ((AppCompatTextView) msg_check.findViewById(R.id.time)).setText(TimeUtils.getFriendlyTimeSpanByNow(messageData.getCheckTime()) + "");
                } else {
                    msg_check.findViewById(R.id.unread_quantity).setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestFailed(String errorMsg, int code) {
                // Failures go to the shared showError, with the code passed first.
                showError(code, errorMsg);
            }
        });
        messagePresenter.mainMsg();
    }

    @Override
    public void initTitle() {
        title = "消息";
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then each presenter's onDestory releases it.
        super.onDestroy();
        messagePresenter.onDestory();
        msgListPresenter.onDestory();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests the counts again on every resume, so returning from a list screen refreshes the
        // badges. This can follow the request already made in initData.
        messagePresenter.mainMsg();
    }
}
