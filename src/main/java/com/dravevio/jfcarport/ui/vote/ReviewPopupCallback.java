/*
 * Fills the popup that lists replies to one root comment and connects its list to the activity's
 * child-comment presenter. onPopupInflated writes the header from the constructor values, then
 * wires the pull-to-refresh and load-more listeners and a load callback, which all reach back
 * through this object for the activity and commentId.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

import app.util.AppNavigator;

import app.widget.popup.custom.CenterPopup;

/**
 * Binds the subcomment popup for one root comment. It writes the popup's refresh layout and list
 * into the activity's fields, so the activity drives only the most recently opened popup. It is
 * the PK screen's SubcommentPopup, with its own refresh and load-more listeners.
 */
public class ReviewPopupCallback extends SubcommentPopup {

    /**
     * Kept here as well as passed to the superclass, so the listeners and load callback can reach
     * the activity and commentId through this object.
     */
    public final PKDetailActivity activity;
    public final String headPic;
    public final String userName;
    public final String content;
    public final String time;
    public final String commentId;

    public ReviewPopupCallback(PKDetailActivity activity, String headPic, String userName, String content, String time, String commentId) {
        super(activity, headPic, userName, content, time, commentId);
        this.activity = activity;
        this.headPic = headPic;
        this.userName = userName;
        this.content = content;
        this.time = time;
        this.commentId = commentId;
    }

    @Override
    public void onPopupInflated(CenterPopup dialogHelper, View view) {
        // The refresh listeners and load callback read these activity fields, so they are set
        // before any reply request is made.
        activity.subcommentRefresh = view.findViewById(R.id.review_details_smartrefreshlayout);
        activity.subcommentRv = view.findViewById(R.id.review_details_rv);
        TitleBar titleBar = view.findViewById(R.id.review_details_title);
        activity.subcommentRv.setLayoutManager(new LinearLayoutManager(activity.getContext()));

        AppCompatTextView allComment = view.findViewById(R.id.all_comment);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left title button does anything; it closes the popup.
                dialogHelper.dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        AppCompatImageView img = view.findViewById(R.id.review_details_user_img);
        Glide.with(activity.getContext()).load(headPic).apply(AppNavigator.circleHeadOptions).into(img);
        ((AppCompatTextView) view.findViewById(R.id.review_details_user_name)).setText(userName);
        ((AppCompatTextView) view.findViewById(R.id.review_details_content)).setText(content);
        ((AppCompatTextView) view.findViewById(R.id.review_details_date)).setText(time);

        // Load-more starts disabled, and the presenter is started before the first refresh is
        // requested.
        activity.subcommentRefresh.setEnableLoadMore(false);
        activity.childCommentPresenter.onCreate();
        activity.subcommentRefresh.autoRefresh();

        activity.subcommentRefresh.setOnRefreshListener(new ChildRefreshListener(this));

        activity.subcommentRefresh.setOnLoadMoreListener(new ChildLoadMoreListener(this));

        // The load callback is given this popup and the all_comment view.
        activity.childCommentPresenter.attachView(new SubcommentLoadCallback(this, allComment));
    }
}
