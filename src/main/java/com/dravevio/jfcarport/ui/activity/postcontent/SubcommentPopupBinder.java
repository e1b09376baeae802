/*
 * Fills the reply popup once CenterPopup has inflated it, then starts loading its replies. It
 * stores the popup's list views in the activity's shared fields and shows the parent comment's
 * avatar, author, text and date. The title bar's left button closes the popup. The refresh,
 * load-more and result handlers it attaches all work through those shared fields and the stored
 * commentId.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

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

public class SubcommentPopupBinder implements CenterPopup.OnPopupInflatedListener {
    public final ActivityBlogDetails activity;
    public final String avatarUrl;
    public final String userName;
    public final String content;
    public final String date;
    public final String commentId;

    public SubcommentPopupBinder(ActivityBlogDetails activity, String avatarUrl, String userName, String content, String date, String commentId) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.content = content;
        this.date = date;
        this.commentId = commentId;
    }

    @Override
    public void onPopupInflated(CenterPopup helper, View view) {
        // The activity keeps only the latest popup's views, and the listeners read them from there
        // at each call.
        activity.subcommentRefresh = view.findViewById(R.id.review_details_smartrefreshlayout);
        activity.subcommentRv = view.findViewById(R.id.review_details_rv);

        TitleBar titleBar = view.findViewById(R.id.review_details_title);
        activity.subcommentRv.setLayoutManager(new LinearLayoutManager(activity.getActivity()));
        AppCompatTextView commentButtonTv = view.findViewById(R.id.all_comment);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                helper.dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        AppCompatImageView userImg = view.findViewById(R.id.review_details_user_img);
        //头像
        Glide.with(activity.getActivity())
                .load(avatarUrl)
                .apply(AppNavigator.circleHeadOptions)
                .into(userImg);

        AppCompatTextView userNameTv = view.findViewById(R.id.review_details_user_name);
        userNameTv.setText(userName);

        AppCompatTextView contentTv = view.findViewById(R.id.review_details_content);
        contentTv.setText(content);

        AppCompatTextView timeTv = view.findViewById(R.id.review_details_date);
        timeTv.setText(date);

        // Load-more stays off until SubcommentLoadCallback receives a full set of replies.
        activity.subcommentRefresh.setEnableLoadMore(false);
        activity.childCommentPresenter.onCreate();
        activity.subcommentRefresh.autoRefresh();
        activity.subcommentRefresh.setOnRefreshListener(new ReviewRefreshListener(this));
        activity.subcommentRefresh.setOnLoadMoreListener(new ReviewLoadMoreListener(this));

        // Each time replies arrive, the callback also wires the popup's comment button found
        // above.
        activity.childCommentPresenter.attachView(new SubcommentLoadCallback(this, commentButtonTv));


    }
}
