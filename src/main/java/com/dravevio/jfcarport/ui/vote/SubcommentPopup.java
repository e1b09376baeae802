/*
 * Builds the popup header from the stored author, text and date. It then points the activity's
 * shared list views at this popup and wires refresh, load-more and result handlers that all page
 * through one root comment's replies.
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
 * Binds the replies popup for one root comment. The list, refresh layout and page number live on
 * the activity, so the listeners created here reach them through it, and the most recently opened
 * popup owns them. The header shows that comment's author, text and date.
 */
public class SubcommentPopup implements CenterPopup.OnPopupInflatedListener {
    /**
     * Holds the shared views, page number and presenter that every reply listener works through.
     */
    public final SubcommentOwnerActivity activity;
    public final String headPic;
    public final String userName;
    public final String content;
    public final String date;
    /**
     * The root comment whose replies are listed; the refresh and load-more listeners send it with
     * every page request.
     */
    public final String commentId;

    public SubcommentPopup(SubcommentOwnerActivity activity, String headPic, String userName, String content, String date, String commentId) {
        this.activity = activity;
        this.headPic = headPic;
        this.userName = userName;
        this.content = content;
        this.date = date;
        this.commentId = commentId;
    }

    @Override
    public void onPopupInflated(CenterPopup dialog, View view) {
        // These overwrite the activity's fields, so the newest popup takes over the list and
        // refresh layout.
        activity.subcommentRefresh = view.findViewById(R.id.review_details_smartrefreshlayout);
        activity.subcommentRv = view.findViewById(R.id.review_details_rv);
        TitleBar titleBar = view.findViewById(R.id.review_details_title);
        // The layout manager is set here; the adapter comes later from SubcommentLoadCallback.
        activity.subcommentRv.setLayoutManager(new LinearLayoutManager(activity.getActivity()));
        AppCompatTextView allComments = view.findViewById(R.id.all_comment);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the popup.
                dialog.dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }


        });

        AppCompatImageView user_img = view.findViewById(R.id.review_details_user_img);
        Glide.with(activity.getActivity()).load(headPic).apply(AppNavigator.circleHeadOptions).into(user_img);
        AppCompatTextView user_name = view.findViewById(R.id.review_details_user_name);
        user_name.setText(userName);

        AppCompatTextView user_content = view.findViewById(R.id.review_details_content);
        user_content.setText(content);

        AppCompatTextView user_date = view.findViewById(R.id.review_details_date);
        user_date.setText(date);

        // Load more stays off until SubcommentLoadCallback receives a full page.
        activity.subcommentRefresh.setEnableLoadMore(false);
        activity.childCommentPresenter.onCreate();
        // The first page comes from the refresh that autoRefresh starts, which
        // SubcommentRefreshListener serves at page 1.
        activity.subcommentRefresh.autoRefresh();
        activity.subcommentRefresh.setOnRefreshListener(new SubcommentRefreshListener(this));
        activity.subcommentRefresh.setOnLoadMoreListener(new SubcommentLoadMoreListener(this));
        // The all-comments view is passed in so each loaded page can attach the reply-to-root
        // listener to it.
        activity.childCommentPresenter.attachView(new SubcommentLoadCallback(this, allComments));
    }
}
