/*
 * Shows the message center: three badge counts (likes, follows, comments) and three summary rows
 * (push, system, review), each of which opens the matching news list when tapped. initData creates
 * both presenters, attaches a callback to msgPresenter and asks for counts through
 * refreshMsgCount. onResume calls refreshMsgCount again, so the counts update each time the screen
 * comes back. The callback writes counts, latest content and relative times into the views, then
 * posts the summed unread total on the default EventBus. onDestroy tears the presenters down after
 * the base class has run.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyLazyFragment;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.presenter.msg.MsgListPresenter;
import com.dravevio.jfcarport.presenter.msg.MsgPresenter;

import app.network.RetrofitClient;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import com.blankj.utilcode.util.TimeUtils;
import app.ui.style.generic.GenericCallback;
import app.proto.enums.ProtoEnums;
import app.proto.api.message.data.MessageData;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息
 */

public class HomeMsgFragment extends MyLazyFragment<MainActivity> {

    /**
     * Like badge: the count callback shows it with the number when the like count is above zero
     * and hides it (GONE) otherwise. The follow and comment badges below follow the same rule.
     */
    @BindView(R.id.like_count)
    public TextView like_count;
    @BindView(R.id.fellow_count)
    public TextView fellow_count;
    @BindView(R.id.comment_count)
    public TextView comment_count;
    /**
     * Push row container: the callback fills its child views push_message_content, unread_quantity
     * and time by id. msg_system and msg_check use the same child ids, so each lookup must go
     * through its own container.
     */
    @BindView(R.id.msg_push)
    public View msg_push;
    @BindView(R.id.msg_system)
    public View msg_system;
    @BindView(R.id.msg_check)
    public View msg_check;

    public MsgPresenter msgPresenter = new MsgPresenter(getActivity());

    public MsgListPresenter msgListPresenter = new MsgListPresenter(getActivity());

    /**
     * Each bound id maps to one PushType in the switch below, so adding an entry means adding both
     * an id here and a case there; an id with no case does nothing.
     */
    @OnClick({
            R.id.news_like,
            R.id.news_attention,
            R.id.news_comment,
            R.id.msg_push,
            R.id.msg_system,
            R.id.msg_check
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.news_like://点赞
                AppNavigator.startForwardNews(ProtoEnums.PushType.BELIKE, getActivity(), false);
                break;
            case R.id.news_attention://关注
                AppNavigator.startForwardNews(ProtoEnums.PushType.NEWFOLLOW, getActivity(), false);
                break;
            case R.id.news_comment://评论
                AppNavigator.startForwardNews(ProtoEnums.PushType.COMENTAT, getActivity(), false);
                break;
            case R.id.msg_push://推送
                AppNavigator.startForwardNews(ProtoEnums.PushType.PUSHMSG, getActivity(), false);
                break;
            case R.id.msg_system://系统通知
                AppNavigator.startForwardNews(ProtoEnums.PushType.NOTIFYMSG, getActivity(), false);
                break;
            case R.id.msg_check://审核提示
                AppNavigator.startForwardNews(ProtoEnums.PushType.ARTCHECK, getActivity(), false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_news;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both presenters are created before the callback is attached and before the first request
        // goes out in refreshMsgCount.
        msgPresenter.onCreate();
        msgListPresenter.onCreate();
        msgPresenter.attachView(new GenericCallback<MessageData.MessageCount>() {
            @Override
            public void onSuccess(MessageData.MessageCount model) {
                RetrofitClient.register(model);
                // Zero or negative counts hide the badge; e.g. a like count of 3 shows "3", while
                // 0 hides it.
                if (model.getLikeCount() > 0) {//点赞
                    like_count.setText(model.getLikeCount() + "");
                    like_count.setVisibility(View.VISIBLE);
                } else {
                    like_count.setVisibility(View.GONE);
                }
                if (model.getFollowCount() > 0) {//关注
                    fellow_count.setText(model.getFollowCount() + "");
                    fellow_count.setVisibility(View.VISIBLE);
                } else {
                    fellow_count.setVisibility(View.GONE);
                }
                if (model.getCommentAtCount() > 0) {//评论
                    comment_count.setText(model.getCommentAtCount() + "");
                    comment_count.setVisibility(View.VISIBLE);
                } else {
                    comment_count.setVisibility(View.GONE);
                }
                ((AppCompatTextView) msg_push.findViewById(R.id.push_message_content)).setText(model.getPushContent());
                ((AppCompatTextView) msg_push.findViewById(R.id.unread_quantity)).setText(model.getPushCount() + "");
                // The time text is written only for a positive timestamp, so a zero time leaves
                // whatever the view already shows.
                if(model.getPushTime() > 0){
                    ((AppCompatTextView) msg_push.findViewById(R.id.time)).setText(TimeUtils.getFriendlyTimeSpanByNow(model.getPushTime()) + "");
                }
                // The unread number is set as text above even when it is zero, but the view is
                // shown only when the number is positive.
                if (model.getPushCount() > 0) {//推送
                    msg_push.findViewById(R.id.unread_quantity).setVisibility(View.VISIBLE);
                } else {
                    msg_push.findViewById(R.id.unread_quantity).setVisibility(View.GONE);
                }

                ((AppCompatTextView) msg_system.findViewById(R.id.push_message_content)).setText(model.getSystemContent());
                ((AppCompatTextView) msg_system.findViewById(R.id.unread_quantity)).setText(model.getSystemCount() + "");
                if(model.getSystemTime() > 0){
                    ((AppCompatTextView) msg_system.findViewById(R.id.time)).setText(TimeUtils.getFriendlyTimeSpanByNow(model.getSystemTime()) + "");
                }
                if (model.getSystemCount() > 0) {//系统
                    msg_system.findViewById(R.id.unread_quantity).setVisibility(View.VISIBLE);
                } else {
                    msg_system.findViewById(R.id.unread_quantity).setVisibility(View.GONE);
                }

                ((AppCompatTextView) msg_check.findViewById(R.id.push_message_content)).setText(model.getCheckContent());
                ((AppCompatTextView) msg_check.findViewById(R.id.unread_quantity)).setText(model.getCheckRead() + "");
                if(model.getCheckTime() > 0){
                    ((AppCompatTextView) msg_check.findViewById(R.id.time)).setText(TimeUtils.getFriendlyTimeSpanByNow(model.getCheckTime()) + "");
                }
                // The review row uses getCheckRead as its unread count, both for this badge and in
                // the total below.
                if (model.getCheckRead() > 0) {//审核
                    msg_check.findViewById(R.id.unread_quantity).setVisibility(View.VISIBLE);
                } else {
                    msg_check.findViewById(R.id.unread_quantity).setVisibility(View.GONE);
                }

                // Example: likes 2, follows 1, comments 0, push 4, system 0 and review 1 give 8,
                // which is posted with event code 1004 to subscribers of that event type.
                int msgs = model.getLikeCount() + model.getFollowCount() + model.getCommentAtCount() + model.getPushCount() + model.getSystemCount() + model.getCheckRead();
                EventBus.getDefault().post(new EventType(1004, msgs));


            }

            @Override
            public void onRequestFailed(String errMsg, int hashCode) {
                // Failures go to the base class's onRequestError with the request hash code and
                // message; no view is changed.
                HomeMsgFragment.this.onRequestError(hashCode, errMsg);
            }
        });
        // First fetch; later fetches come from onResume.
        refreshMsgCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        msgPresenter.onDestory();
        msgListPresenter.onDestory();
    }

    @Override
    public boolean isLazyLoad() {
        // Returning true marks this fragment for lazy loading in MyLazyFragment.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMsgCount();
    }

    /**
     * 刷新消息数量
     */
    public void refreshMsgCount() {
        // Guests never trigger a request, so the views keep whatever they last showed.
        if (!LoginUserBean.getInstance().isLogin()) return;
        msgPresenter.mainMsg();
    }
}
