/*
 * Shows one article and its comments. The article id comes from the launch intent, and the detail
 * result fills the header, the HTML body, the car card, the liker avatars and the like count, then
 * starts the paged comment list. A like on the article or a follow of its author is flipped
 * locally first, sent to the server, and rolled back if the request fails. Likes on comments are
 * only cached in a list and sent together when the activity is destroyed. Replies are written in a
 * bottom-sheet dialog, and a popup, driven by the helper classes in this package, pages through
 * one comment's replies through this activity's public fields.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllCommentsApdter;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.CommentInfo;
import com.dravevio.jfcarport.presenter.LikePresenter;
import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;
import com.dravevio.jfcarport.presenter.article.CommentListAllPresenter;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.article.FollowPresenter;
import com.dravevio.jfcarport.presenter.article.ReplyCommentPresenter;
import com.dravevio.jfcarport.presenter.home.HomeArticleDetailPresenter;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.widget.dialog.ArticleReviewStatusDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.input.OnItemClickListener;
import app.ui.style.list.DetailResultCallback;
import app.ui.style.list.ReportCallback;
import app.list.view.DetailView;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.DateUtils2;
import app.util2.ShareHelper;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.common.ProtoCommon;
import app.proto.enums.ProtoEnums;
import app.widget.popup.custom.CenterPopup;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields such as subcommentRefresh, subcommentRv, subcommentAdapter, subcommentPage and
 * childCommentPresenter are public, and the popup helper classes read and replace them directly.
 */
public class ActivityBlogDetails extends MyActivity {

    /**
     * Receives the article HTML through bindContent as inline data, not as a URL.
     */
    @BindView(R.id.long_text_content)
    public WebView mContent;

    @BindView(R.id.long_text_attention)
    public AppCompatTextView longTextAttention;

    @BindView(R.id.long_text_title)
    public AppCompatTextView mTitle;

    @BindView(R.id.long_text_label_title)
    public AppCompatTextView textLableTitle;

    @BindView(R.id.long_text_date)
    public AppCompatTextView textDate;

    @BindView(R.id.long_text_user_name)
    public AppCompatTextView mTextUserName;

    @BindView(R.id.long_text_user_img)
    public AppCompatImageView mTextUserImg;

    @BindView(R.id.graphic_car_img)
    public AppCompatImageView graphicCarImg;

    @BindView(R.id.graphic_car_name)
    public AppCompatTextView graphicCarName;

    @BindView(R.id.graphic_car_price)
    public AppCompatTextView graphicCarPrice;

    /**
     * Shows likeCount with the like icon on its left; detailsLike shows the same count and icon on
     * top.
     */
    @BindView(R.id.graphic_like)
    public AppCompatTextView like;

    /**
     * Made visible once the detail lists five or more likers; tapping it opens the full liker
     * list.
     */
    @BindView(R.id.graphic_next)
    public ImageView graphicNext;

    @BindView(R.id.details_comment)
    public AppCompatTextView detailsComment;

    @BindView(R.id.favorite_users)
    public LinearLayout favoriteUsers;

    @BindView(R.id.details_like)
    public AppCompatTextView detailsLike;

    @BindView(R.id.bottom_cl)
    public ConstraintLayout bottom;

    @BindView(R.id.include_car)
    public ConstraintLayout includeCar;

    /**
     * Used by every comment dialog. Each send runs onCreate again and attaches a fresh callback
     * before posting.
     */
    public ReplyCommentPresenter replyPresenter = new ReplyCommentPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.ac_blog_text_details;
    }

    public AllCommentsApdter commentAdapter;
    public RecyclerView commentsRv;

    public AllSubcommentApdter subcommentAdapter;
    public RecyclerView subcommentRv;

    public ShareHelper shareHelper;

    /**
     * Null until the detail request succeeds, and OnClick ignores the buttons that read it until
     * then. A like or follow flip replaces it with a rebuilt copy, because proto messages are
     * changed only through builders.
     */
    public ArtProto.DetailItem articleDetail;

    public HomeArticleDetailPresenter articleDetailPresenter = new HomeArticleDetailPresenter(getActivity());
    public CommentListAllPresenter commentListPresenter = new CommentListAllPresenter(getActivity());
    public ChildCommentListPresenter childCommentPresenter = new ChildCommentListPresenter(getActivity());
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    public FollowPresenter followPresenter = new FollowPresenter(getActivity());
    /**
     * Replaced by the detail's liker list in fillLikeUsers; the avatar click lambdas read it by
     * index.
     */
    public List<AttentionData.AttentionItem> attentionUsers = new ArrayList<>();

    /**
     * Count shown in both like views. bindArticle sets it from the server, and each confirmed
     * toggle then moves it by one.
     */
    public long likeCount = 0L;

    public SmartRefreshLayout commentsRefresh;
    public SmartRefreshLayout subcommentRefresh;
    /**
     * Page number of the reply popup, starting at 1. The load-more listener raises it, the refresh
     * listener resets it, and the load callback lowers it again when a request fails.
     */
    public int subcommentPage = 1;

    /**
     * Holds only the most recently opened dialog; the reply success callback dismisses whatever is
     * stored here.
     */
    public BottomSheetDialog commentDialog;

    @Override
    public void initView() {
        title = "博客详情";
    }

    /**
     * Read from the "articleId" intent extra in loadData; the detail, comment, like and share
     * requests all use it.
     */
    public String articleId;

    /**
     * Restarts the comment list at page 1 and clears the no-more-data state, so load-more works
     * again. It needs commentsRefresh, which initCommentList assigns, so it must not run before
     * that. It is also called after a reply is posted.
     */
    public final void reloadComments() {
        page = 1;
        commentsRefresh.setNoMoreData(false);
        commentListPresenter.getAllComment(articleId, page);
    }

    /**
     * Asks for the article and routes the answer through a DetailView callback. On success it
     * hides the loading view, stores the item in articleDetail and binds the whole page; on
     * failure it hides loading and shows the error.
     */
    public final void loadArticleDetail() {
        articleDetailPresenter.getArticleDetail(articleId);
        articleDetailPresenter.attachView(new DetailView() {
            @Override
            public void showDetail(ArtProto.DetailItem detailItem) {
                hideLoading();
                articleDetail = detailItem;
                bindArticle(articleDetail);
            }

            @Override
            public void showFailure(String msg, int errCode) {
                hideLoading();
                showError(errCode, msg);
            }
        });
    }

    //赞的人群
    public final void fillLikeUsers() {
        // Builds one avatar per liker in the detail. Each tap opens that user's page. The
        // container is cleared first, so a repeated bind does not stack duplicate avatars.
        favoriteUsers.removeAllViews();
        attentionUsers = articleDetail.getLikeUser().getUserInfoList();
        // Five or more likers show the arrow that leads to the full liker list.
        if (attentionUsers.size() >= 5) {
            graphicNext.setVisibility(View.VISIBLE);
        }
        if (attentionUsers != null && attentionUsers.size() > 0) {
            for (int i = 0; i < attentionUsers.size(); i++) {
                View userView = getLayoutInflater().inflate(R.layout.favorite_users, null);
                AppCompatImageView userImg = userView.findViewById(R.id.favorite_users_img);
                Glide.with(getActivity())
                        .load(attentionUsers.get(i).getHeadPic())
                        .apply(AppNavigator.circleHeadOptions)
                        .into(userImg);
                // Copies the loop index into a local that the click lambda can capture.
                int index = i;
                userImg.setOnClickListener(v -> AppNavigator.startOthersCenter(attentionUsers.get(index).getUserId(), getActivity(), false));
                favoriteUsers.addView(userView);
            }
        }
    }

    /**
     * A single handler for every bound button, split by view id. Most branches drop repeated fast
     * taps through ClickGuard before doing anything.
     */
    @OnClick({R.id.go_back, R.id.details_comment, R.id.long_text_attention, R.id.appCompatTextView2,
            R.id.details_like, R.id.graphic_next, R.id.comment_details, R.id.share, R.id.long_text_user_img})
    public void OnClick(View view) {
        // Five of the buttons read articleDetail, so they do nothing until the detail has loaded.
        // Back, the two comment buttons and the liker arrow are not blocked.
        if (articleDetail == null && (view.getId() == R.id.share || view.getId() == R.id.details_like || view.getId() == R.id.appCompatTextView2 || view.getId() == R.id.long_text_user_img || view.getId() == R.id.long_text_attention)) return;
        switch (view.getId()) {
            case R.id.details_comment:
            case R.id.comment_details:
                if (ClickGuard.isFastClick()) return;
                if (!LoginUserBean.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                // Empty arguments open a top-level comment with no reply target and the default
                // hint.
                showCommentDialog("", "", 0, "");
                break;
            case R.id.share:
                if (ClickGuard.isFastClick()) return;
                // The last argument falls back to the article body when the title is empty.
                shareHelper.share("我分享了" + articleDetail.getUserInfo().getUserName() + "的文章",
                        "http://www.share.example/pages/appsharepage/#/artShare/" + articleId,
                        "示例旅途，感受精彩！",
                        articleDetail.getArtPicUrl(),
                        articleDetail.getUserInfo().getUserId(),
                        articleDetail.getArtId(),
                        TextUtils.isEmpty(articleDetail.getArtTitle()) ? articleDetail.getArtContent() : articleDetail.getArtTitle());
                break;
            case R.id.details_like:
                if (ClickGuard.isFastClick()) return;
                if (!LoginUserBean.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                // Optimistic like: the old identifier is saved, Y and N are swapped in a rebuilt
                // detail, and the request carries the new value. Any other value is left as it is
                // and sent unchanged.
                String previousLike = articleDetail.getLikeIdent();
                if ("Y".equals(articleDetail.getLikeIdent())) {
                    ArtProto.DetailItem.Builder builder = ArtProto.DetailItem.newBuilder(articleDetail);
                    builder.setLikeIdent("N");
                    articleDetail = builder.build();
                } else if ("N".equals(articleDetail.getLikeIdent())) {
                    ArtProto.DetailItem.Builder builder = ArtProto.DetailItem.newBuilder(articleDetail);
                    builder.setLikeIdent("Y");
                    articleDetail = builder.build();
                }
                // Each tap replaces the previous callback. On success updateLikeState(false)
                // redraws the icons and moves the count by one. On failure the saved identifier is
                // put back and the icons and count were never touched.
                favoritePresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        updateLikeState(false);
                    }

                    @Override
                    public void onRequestFailed(String msg, int errCode) {
                        hideLoading();
                        articleDetail = ArtProto.DetailItem.newBuilder(articleDetail).setLikeIdent(previousLike).build();
                        showError(errCode, msg);
                    }
                });
                showLoading();
                favoritePresenter.getUpd(articleId, articleDetail.getLikeIdent());
                break;
            case R.id.go_back:
                getActivity().finish();
                break;
            case R.id.appCompatTextView2:
                if (ClickGuard.isFastClick()) return;
                //自驾车
                ActivitySelfDriving.start(getActivity(),
                        articleDetail.getRentalCarInfo().getBrand(),
                        articleDetail.getRentalCarInfo().getModel());
                break;
            //点赞的人群
            case R.id.graphic_next:
                if (ClickGuard.isFastClick()) return;
                AppNavigator.startPeopleWhoLikeIt(articleId, getActivity(), false);
                break;
            case R.id.long_text_user_img:
                //头像
                if (ClickGuard.isFastClick()) return;
                // Guests always go to the author's page through startOthersCenter. A signed-in
                // user who is the author goes to the personal center instead.
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOthersCenter(articleDetail.getUserInfo().getUserId(), getActivity(), false);
                    return;
                }
                if (articleDetail.getUserInfo().getUserId().equals(LoginUserBean.getInstance().getUserId())) {
                    ActivityPersonalCenter.launch(getActivity());
                } else {
                    AppNavigator.startOthersCenter(articleDetail.getUserInfo().getUserId(), getActivity(), false);
                }
                break;
            //关注#点击#
            case R.id.long_text_attention:
                if (ClickGuard.isFastClick()) return;
                // The button text doubles as state: bindArticle writes 审核中 for an article still
                // under review, and taps are ignored while the button shows it.
                String state = longTextAttention.getText().toString();
                if (!LoginUserBean.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                //判断当前是否是正在审核中
                if (state.equals("审核中")) {
                    return;
                }
                // The old flag is kept for rollback and is also the value sent to the server. Y
                // and R both become N, N becomes Y, and anything else is left unchanged. Example:
                // flag R, tap, local flag N, request sends R.
                String flag = articleDetail.getUserInfo().getFlag();
                if ("Y".equals(articleDetail.getUserInfo().getFlag()) ||
                        "R".equals(articleDetail.getUserInfo().getFlag())) {
                    ArtProto.DetailItem.Builder builder = ArtProto.DetailItem.newBuilder(articleDetail);
                    AttentionData.AttentionItem.Builder attentionBuilder = AttentionData.AttentionItem.newBuilder(articleDetail.getUserInfo());
                    attentionBuilder.setFlag("N");
                    builder.setUserInfo(attentionBuilder);
                    articleDetail = builder.build();
                } else if ("N".equals(articleDetail.getUserInfo().getFlag())) {
                    ArtProto.DetailItem.Builder builder = ArtProto.DetailItem.newBuilder(articleDetail);
                    AttentionData.AttentionItem.Builder attentionBuilder = AttentionData.AttentionItem.newBuilder(articleDetail.getUserInfo());
                    attentionBuilder.setFlag("Y");
                    builder.setUserInfo(attentionBuilder);
                    articleDetail = builder.build();
                }
                // On success the button is redrawn from the new flag. On failure the old flag is
                // restored, and the button never changed because it is only redrawn on success.
                followPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        updateAttentionButton();
                    }

                    @Override
                    public void onRequestFailed(String msg, int errCode) {
                        hideLoading();
                        articleDetail = ArtProto.DetailItem.newBuilder(articleDetail).setUserInfo(AttentionData.AttentionItem.newBuilder(articleDetail.getUserInfo()).setFlag(flag)).build();
                        showError(errCode, msg);
                    }
                });
                showLoading();
                followPresenter.getFollow(articleDetail.getUserInfo().getUserId(), flag, ProtoEnums.PageSource.ARTICLE);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every presenter before the cached comment likes are flushed.
        childCommentPresenter.onDestory();
        commentListPresenter.onDestory();
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        replyPresenter.onDestory();
        articleDetailPresenter.onDestory();
        // Comment likes tapped on this screen were only cached until now. They go out here as one
        // ClickRequest, with at most one item per comment; nothing is sent when no like was
        // tapped.
        if (listLike.size() > 0) {
            LikeRequests.ClickRequest.Builder builder = LikeRequests.ClickRequest.newBuilder();
            builder.addAllItems(listLike);
            LikePresenter.getLikeClick(builder.build());
        }
    }


    /**
     * Redraws the follow button from the author flag. Y shows 已关注 in grey with no icon, N shows 关注
     * in red with the follow icon, and any other value, R included, shows 已互关 in grey.
     */
    public final void updateAttentionButton() {
        if ("Y".equals(articleDetail.getUserInfo().getFlag())) {
            longTextAttention.setText("已关注");
            longTextAttention.setCompoundDrawables(null, null, null, null);
            longTextAttention.setTextColor(Color.parseColor("#A7A9B4"));
            // Y代表关注  N代表未关注

        } else if ("N".equals(articleDetail.getUserInfo().getFlag())) {
            longTextAttention.setText("关注");
            Drawable drawable = getResources().getDrawable(R.mipmap.article_focus_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // natural size first; without bounds the icon would be drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            longTextAttention.setCompoundDrawables(drawable, null, null, null);
            longTextAttention.setTextColor(Color.parseColor("#E82127"));
        } else {//R代表互关
            longTextAttention.setText("已互关");
            longTextAttention.setCompoundDrawables(null, null, null, null);
            longTextAttention.setTextColor(Color.parseColor("#A7A9B4"));
        }
    }

    //初始化评论列表
    public void initCommentList() {
        // Sets up the paged comment list in a fixed order: attach the page callback, look up the
        // views, then load page 1. Refresh and load-more both start disabled, and only a full page
        // turns load-more on.
        commentListPresenter.onCreate();
        commentListPresenter.attachView(new DetailResultCallback() {
            @Override
            public void onDetailResultLoaded(CommentData.CommentPage commentPage) {
                // A full page holds 10 comment groups, and any other size is taken as the last
                // page. Example: page 2 returns 4 groups, so load-more ends with no more data.
                if (commentPage.getMapMap().size() != 10) {
                    commentsRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    commentsRefresh.setEnableLoadMore(true);
                }
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    renderComments(commentPage, true);
                } else {
                    renderComments(commentPage, false);
                }
                commentsRefresh.finishRefresh();
                commentsRefresh.finishLoadMore();
            }

            @Override
            public void onRequestFailed(String msg, int errCode) {
                // Undoes the increment made by load-more, so the next pull asks for the same page
                // again. Example: page 3 fails, page goes back to 2, and the next pull requests 3.
                if (page > 1) page--;
                commentsRefresh.finishRefresh();
                commentsRefresh.finishLoadMore();
                showError(errCode, msg);
            }
        });
        // These views are looked up here rather than bound, and they must be set before
        // reloadComments below uses commentsRefresh.
        commentsRefresh = findViewById(R.id.comments_smartrefreshlayout);
        commentsRv = findViewById(R.id.comments_rv);
        commentsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentsRefresh.setEnableLoadMore(false);
        commentsRefresh.setEnableRefresh(false);

        commentsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the page before asking; the failure callback lowers it back.
                page++;
                commentListPresenter.getAllComment(articleId, page);
            }
        });
        reloadComments();
    }

    /**
     * Opens the one-key login screen; every sign-in check on this page goes through here.
     */
    public final void goToLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    public void bindContent(String content) {
        // The HTML is turned into UTF-8 bytes and passed base64 encoded, so characters such as #
        // and % in the markup reach the WebView unchanged. The MIME type names UTF-8, so Chinese
        // text decodes correctly.
        mContent.loadData(Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
    }

    /**
     * Fills every part of the page from one detail item, then starts the comment list, the liker
     * row and the like count. It runs each time a detail result arrives.
     */
    public final void bindArticle(ArtProto.DetailItem articleDetail) {
        // An article not yet approved hides the bottom bar, shows the review dialog, and turns the
        // follow button into a 审核中 label that OnClick then refuses to act on.
        if ("N".equals(articleDetail.getCheckIdent())) {
            bottom.setVisibility(View.GONE);
            //审核中显示弹窗
            String title = articleDetail.getArtTitle();
            ArticleReviewStatusDialog dialog = new ArticleReviewStatusDialog(getActivity());
            dialog.setReviewContent("您发布的长文《" + title + "》正在审核中,请您耐心等待,感谢您的用心发布。");
            dialog.show();
            longTextAttention.setText("审核中");
            longTextAttention.setTextColor(Color.parseColor("#222943"));
            longTextAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            longTextAttention.setBackgroundResource(R.drawable.under_review_bg);
        } else {
            updateAttentionButton();
        }
        detailsComment.setText(articleDetail.getCommentCount12() + "");
        //设置头像
        Glide.with(getActivity())
                .load(articleDetail.getUserInfo().getHeadPic())
                .apply(AppNavigator.circleHeadOptions)
                .into(mTextUserImg);
        mTextUserName.setText(articleDetail.getUserInfo().getUserName());
        mTitle.setText(articleDetail.getArtTitle());
        String content = articleDetail.getArtContent();
        bindContent(content);

        textDate.setText(DateUtils2.formatMillis(articleDetail.getPubTime(), DateUtils2.monthDayFormat));
        // The car card is shown only when the rental car has a model image. Tapping it opens
        // vehicle details with the car id as text and the value 1.
        if (TextUtils.isEmpty(articleDetail.getRentalCarInfo().getModelImg())) {
            includeCar.setVisibility(View.GONE);
        } else {
            includeCar.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(articleDetail.getRentalCarInfo().getModelImg()).into(graphicCarImg);
            graphicCarName.setText(articleDetail.getRentalCarInfo().getModel());
            graphicCarPrice.setText(articleDetail.getRentalCarInfo().getRent() + "");
            includeCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VehicleDetailsActivity.start(getActivity(), articleDetail.getRentalCarInfo().getId() + "", 1);
                }
            });
        }
        // Brand and type are checked with spaces removed, so values made only of spaces hide the
        // label, but the label shows them as received. Example: brand " " and type "SUV" hides it;
        // "Audi" and "A4" shows "AudiA4".
        String brand = articleDetail.getCarBrand().replaceAll(" ", "");
        String modelSpace = articleDetail.getVeType().replace(" ", "");
        if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(modelSpace)) {
            textLableTitle.setVisibility(View.GONE);
        } else {
            textLableTitle.setText(articleDetail.getCarBrand() + articleDetail.getVeType());
        }


        // The comment list, liker avatars and like count all read articleDetail, so they run last.
        // updateLikeState(true) takes the count straight from the server.
        initCommentList();
        fillLikeUsers();
        updateLikeState(true);
    }


    /**
     * With isCreate true the count is reset from the server and the icons are drawn. With false it
     * runs after a confirmed toggle; articleDetail already holds the new identifier, so Y adds one
     * and N removes one. Example: 12 likes, the user likes, identifier Y, count 13. An identifier
     * other than Y or N changes neither the icons nor the count.
     */
    public final void updateLikeState(boolean isCreate) {
        if (isCreate) {
            likeCount = articleDetail.getLikeUser().getLikeCount();
        }
        if ("Y".equals(articleDetail.getLikeIdent())) {//已点赞
            if (!isCreate) {
                likeCount++;
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.old_grey_like_yes_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //会对你在布局中指定的图片大小产生影响，为了避免这种现象，可以设置图片大小和占位
            like.setCompoundDrawables(drawable, null, null, null);
            detailsLike.setCompoundDrawables(null, drawable, null, null);
        } else if ("N".equals(articleDetail.getLikeIdent())) {//未点赞
            if (!isCreate) {
                likeCount--;
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.old_grey_like_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //会对你在布局中指定的图片大小产生影响，为了避免这种现象，可以设置图片大小和占位
            like.setCompoundDrawables(drawable, null, null, null);
            detailsLike.setCompoundDrawables(null, drawable, null, null);
        }
        like.setText(likeCount + "");
        detailsLike.setText(likeCount + "");
    }

    //展开评论弹窗
    public final void showCommentDialog(String replyUserId, String replyUserName, int flag, String replyCommentId) {
        // Opens a new bottom sheet for writing a comment. An empty replyUserName keeps the default
        // hint, and replyUserId and replyCommentId go to the reply request as given.
        commentDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.comment_dialog_layout, null);
        EditText dialogEt = view.findViewById(R.id.dialog_comment_et);
        TextView dialogBt = view.findViewById(R.id.dialog_comment_bt);
        if (!TextUtils.isEmpty(replyUserName)) {
            dialogEt.setHint("回复 " + replyUserName);
        }
        commentDialog.setContentView(view);
        // Focuses the input and forces the soft keyboard open, so typing can start at once.
        dialogEt.requestFocus();
        dialogEt.setCursorVisible(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

        // The sheet behavior belongs to the content view's parent, which exists only after
        // setContentView above. Measuring with unspecified sizes gives the view's natural height,
        // and using that as the peek height opens the sheet with the whole input showing.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        dialogBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, after trimming, only shows a toast and sends nothing.
                String content = dialogEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // Each send sets up the presenter again and attaches a new callback. Success
                    // reloads comments from page 1 and closes the dialog. Failure leaves the
                    // dialog open with the text still in it.
                    replyPresenter.onCreate();
                    replyPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            toast("评论成功");
                            reloadComments();
                            commentDialog.dismiss();
                        }

                        @Override
                        public void onRequestFailed(String msg, int errCode) {
                            showError(errCode, msg);
                        }
                    });
                    replyPresenter.setCommnet(articleId, replyUserId, content, replyCommentId);
                } else {
                    toast("评论内容不能为空");
                }
            }
        });
        commentDialog.show();
    }

    /**
     * Opens the centered reply popup. The binder fills it in once it is inflated and starts
     * loading replies for commentId.
     */
    public final void showSubcommentPopup(String commentId,
                                          String content,
                                          String commentUserId,
                                          String commentUserName,
                                          String commentUserHead,
                                          String commentDate) {
        CenterPopup.show(getActivity(), R.layout.all_subcomment_popup,
                new SubcommentPopupBinder(this, commentUserHead, commentUserName, content, commentDate, commentId));
    }

    /**
     * Holds one entry per comment group. It is the same list object the adapter displays, so
     * changes made here show after notifyDataSetChanged.
     */
    public List<CommentInfo> commentInfos = new ArrayList<>();

    //填充评论
    public final void renderComments(CommentData.CommentPage commentPages, boolean isCreate) {
        // Turns a page into CommentInfo entries. In each group the first root comment becomes the
        // parent, the rest go into childList, and the group flag is copied. When isCreate is true
        // the old entries are cleared first.
        CommentInfo groupsInfo;
        Map<String, CommentData.CommentGroup> commentGroupMap = commentPages.getMapMap();
        if (isCreate) {
            commentInfos.clear();
        }
        groupsInfo = null;

        for (CommentData.CommentGroup commentGroup : commentGroupMap.values()) {
            for (int i = 0; i < commentGroup.getRootCommentList().size(); i++) {
                if (i == 0) {
                    groupsInfo = new CommentInfo();
                    groupsInfo.flag = commentGroup.getFlag();
                    groupsInfo.parent = commentGroup.getRootComment(i);
                } else {
                    CommentData.SubcommentInfo child = commentGroup.getRootComment(i);
                    groupsInfo.childList.add(child);
                }
            }
            commentInfos.add(groupsInfo);
        }
        // The adapter and its four listeners are created only on the first render; later pages
        // only notify it.
        if (commentAdapter == null) {
            commentAdapter = new AllCommentsApdter(R.layout.include_comment, commentInfos);
            commentsRv.setAdapter(commentAdapter);
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // Tapping a comment replies to it: no user id, its author's name for the hint,
                    // and its own comment id.
                    showCommentDialog("",
                            commentAdapter.getData().get(position).parent.getCommUser().getUserName(),
                            1,
                            commentAdapter.getData().get(position).parent.getCommentId());
                }
            });
            commentAdapter.setReplyListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition, int groupPosition) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // Tapping a reply targets that reply's author and its root comment id.
                    String userId = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getCommUser().getUserId();
                    String userName = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getCommUser().getUserName();
                    String rootCommentId = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getRootCommentId();
                    showCommentDialog(userId, userName, 1, rootCommentId);
                }
            });
            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.like) {
                        if (!LoginUserBean.getInstance().isLogin()) {
                            goToLogin();
                            return;
                        }
                        // Optimistic like on a top comment. The flag flips and points move by one
                        // in a rebuilt copy stored back at the same position. The choice is cached
                        // for onDestroy rather than sent now. Example: flag Y with 4 points
                        // becomes N with 3.
                        CommentData.SubcommentInfo comment = commentInfos.get(position).parent;
                        String newState;
                        int points = comment.getPoints();
                        if (comment.getFlag().equals("Y")) {//选中状态
                            newState = "N";
                            points--;
                        } else {//未选中状态
                            newState = "Y";
                            points++;
                        }
                        CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(comment);
                        builder.setFlag(newState);
                        builder.setPoints(points);
                        comment = builder.build();
                        commentInfos.get(position).parent = comment;
                        commentAdapter.notifyDataSetChanged();
                        cacheLikeRequest(LikeRequests.LikeItem.newBuilder()
                                .setAcId(comment.getCommentId())
                                .setUserId(comment.getCommUser().getUserId())
                                .setChoice(comment.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N)
                                .build());
                    } else if (viewId == R.id.see_all_replies_tv) {
                        // Gathers the parent comment's id, text, author details and formatted time
                        // for the reply popup.
                        String commentId = commentAdapter.getData().get(position).parent.getCommentId();
                        String title = commentAdapter.getData().get(position).parent.getContent();
                        String commentUserId = commentAdapter.getData().get(position).parent.getCommUser().getUserId();
                        String name = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                        String headPic = commentAdapter.getData().get(position).parent.getCommUser().getHeadPic();
                        String formatTime = DateUtils2.formatMillis(commentAdapter.getData().get(position).parent.getTimestamp(), DateUtils2.monthDayFormat);
                        showSubcommentPopup(commentId, title, commentUserId, name, headPic, formatTime);
                    }
                }
            });
            commentAdapter.setLikeListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition, int groupPosition) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // The same toggle for a reply inside a group; the rebuilt reply replaces the
                    // old one in its childList.
                    CommentData.SubcommentInfo comment = commentInfos.get(groupPosition).childList.get(childPosition);
                    String newState;
                    int points = comment.getPoints();
                    if (comment.getFlag().equals("Y")) {//选中状态
                        newState = "N";
                        points--;
                    } else {//未选中状态
                        newState = "Y";
                        points++;
                    }
                    CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(comment);
                    builder.setFlag(newState);
                    comment = builder.setPoints(points).build();
                    commentInfos.get(groupPosition).childList.set(childPosition, comment);
                    commentAdapter.notifyDataSetChanged();
                    cacheLikeRequest(LikeRequests.LikeItem.newBuilder()
                            .setAcId(comment.getCommentId())
                            .setUserId(comment.getCommUser().getUserId())
                            .setChoice(comment.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N)
                            .build());
                }
            });
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Comment likes waiting to be sent in onDestroy.
     */
    public List<LikeRequests.LikeItem> listLike = new ArrayList<>();

    //点击前先缓存数据
    public final void cacheLikeRequest(LikeRequests.LikeItem likeItem) {
        // Keeps at most one item per comment id. An earlier item with the same id is removed and
        // the new one appended, so the latest choice wins. Example: liking then unliking comment
        // c1 leaves one item for c1 with choice N.
        for (int i = 0; i < listLike.size(); i++) {
            if (listLike.get(i).getAcId().equals(likeItem.getAcId())) {
                listLike.remove(i);
                break;
            }
        }
        listLike.add(likeItem);
    }

    /**
     * Prepares the follow and like presenters and the share helper, shows loading, and reads
     * articleId before the detail request that needs it.
     */
    @Override
    public void loadData() {
        followPresenter.onCreate();
        favoritePresenter.onCreate();
        shareHelper = new ShareHelper(getActivity());
        showLoading();
        articleId = getIntent().getStringExtra("articleId");
        articleDetailPresenter.onCreate();
        loadArticleDetail();
    }
}
