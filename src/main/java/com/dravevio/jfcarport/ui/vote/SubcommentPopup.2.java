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
 * Fills the "all replies" popup for one top-level comment. The header shows that comment's author,
 * text and date. The popup's list views are wired into the activity's subcomment fields.
 */
public class SubcommentPopup implements CenterPopup.OnPopupInflatedListener {
    public final TextVoteDetailActivity activity;
        public final String avatarUrl;
        public final String userName;
        public final String content;
        public final String date;
        public final String commentId;

        public SubcommentPopup(TextVoteDetailActivity activity, String avatarUrl, String userName, String content, String date, String commentId) {
            this.activity = activity;
            this.avatarUrl = avatarUrl;
            this.userName = userName;
            this.content = content;
            this.date = date;
            this.commentId = commentId;
        }

        @Override
        public void onPopupInflated(CenterPopup popup, View view) {
            // The popup's views are stored on the activity so the listeners and callback below
            // reach them through popup.activity. Opening another popup replaces them.
            activity.subcommentRefresh = view.findViewById(R.id.review_details_smartrefreshlayout);
            activity.subcommentRv = view.findViewById(R.id.review_details_rv);
            TitleBar titleBar = view.findViewById(R.id.review_details_title);
            activity.subcommentRv.setLayoutManager(new LinearLayoutManager(activity.getActivity()));
            AppCompatTextView reviewText = view.findViewById(R.id.all_comment);
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    popup.dismiss();
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                }
            });
            AppCompatImageView tvUserImg = view.findViewById(R.id.review_details_user_img);
            Glide.with(activity.getActivity()).load(avatarUrl).apply(AppNavigator.circleHeadOptions).into(tvUserImg);
            AppCompatTextView tvUserName = view.findViewById(R.id.review_details_user_name);
            tvUserName.setText(userName);
            AppCompatTextView tvUserContent = view.findViewById(R.id.review_details_content);
            tvUserContent.setText(content);
            AppCompatTextView tvdate = view.findViewById(R.id.review_details_date);
            tvdate.setText(date);
            activity.subcommentRefresh.f(false);
            activity.childCommentPresenter.onCreate();
            activity.subcommentRefresh.a();
            // Refresh restarts at page 1, and load-more advances activity.commentPage. Both fetch
            // replies to this popup's commentId.
            activity.subcommentRefresh.a(new SubcommentRefreshListener(this));
            activity.subcommentRefresh.a(new SubcommentLoadMoreListener(this));
            activity.childCommentPresenter.attachView(new SubcommentDataCallback(this, reviewText));
        }
}
