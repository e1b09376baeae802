/*
 * Shows one picture-and-text post. loadData reads the post id from the launching intent, then
 * requests the post through the detail presenter and the first page of its comments. When the post
 * arrives, bindArticle fills the banner, author, text, tags, car card, liker avatars and like
 * count, and the banner height follows each picture's aspect ratio at screen width. The post is
 * held as an immutable proto in article and replaced with a rebuilt copy whenever a like or follow
 * toggles, while comment likes change only locally and wait in pendingLikes until onDestroy sends
 * them as one batch. Comments are written through a bottom sheet, and a full-screen popup pages
 * through one thread's replies.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllCommentsApdter;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;
import com.dravevio.jfcarport.apdter.banner.ImageNetAdapter;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import app.user.LoginUserBean;
import app.input.OnItemClickListener;
import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.util2.ClickGuard;
import app.util2.DateUtils2;
import app.util2.ShareHelper;
import app.ui.style.list.DetailResultCallback;
import app.ui.style.list.ProductListCallback;
import app.ui.style.list.ReportCallback;
import app.list.view.DetailView;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import proto.server.api.message.common.ProtoCommon;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityGraphicDetails extends MyActivity {

    @BindView(R.id.details_titleBar)
    public TitleBar details_titleBar;
    @BindView(R.id.details_banner)
    public Banner mBanner;
    /**
     * Refresh wrapper and list for top-level comments; they are found in initComments rather than
     * bound, so they stay null until that runs.
     */
    public SmartRefreshLayout commentRefresh;
    public RecyclerView commentRecycler;
    public AllCommentsApdter commentAdapter;
    /**
     * Loads the reply pages shown in the full-screen popup; the same presenter is reused for every
     * popup, with a fresh callback attached each time one opens.
     */
    public ChildCommentListPresenter childCommentPresenter = new ChildCommentListPresenter(getActivity());
    public SmartRefreshLayout reviewRefresh;
    public RecyclerView reviewRecycler;
    public AllSubcommentApdter subcommentAdapter;
    /**
     * Picture URLs split out of the post's artPicUrl; the banner pages read from it, and its first
     * entry is the share thumbnail. bindArticle appends to it without clearing it first.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public HomeArticleDetailPresenter articlePresenter = new HomeArticleDetailPresenter(getActivity());
    public CommentListAllPresenter commentPresenter = new CommentListAllPresenter(getActivity());
    public ReplyCommentPresenter replyPresenter = new ReplyCommentPresenter(getActivity());
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    public FollowPresenter followPresenter = new FollowPresenter(getActivity());
    /**
     * Latest post snapshot; null until the detail request succeeds, which is why OnClick ignores
     * post-dependent buttons before then. Protobuf messages are immutable, so every toggle builds
     * a new copy and reassigns this field.
     */
    public ArtProto.DetailItem article;
    /**
     * Display height in pixels for each banner page, parallel to imageUrls; 0 means not measured
     * yet, and prepareBanner fills only index 0.
     */
    public int[] imageHeights;
    public String articleId;
    /**
     * Users who liked the post, replaced from article in bindLikeUsers; the avatar click lambdas
     * index into this list.
     */
    public List<AttentionData.AttentionItem> likeUsers = new ArrayList<>();
    @BindView(R.id.favorite_users)
    public LinearLayout favorite_users;
    /**
     * Like count shown for the post: seeded from the server by refreshLikeView(true), then moved
     * by one on each confirmed toggle without refetching.
     */
    public long likeCount = 0;
    @BindView(R.id.details_like)
    public AppCompatTextView detailsLike;
    @BindView(R.id.details_comment)
    public AppCompatTextView detailComment;
    /**
     * 1-based page number of the reply popup, shared by its refresh, load-more and failure
     * handlers.
     */
    public int childPage = 1;
    /**
     * Most recent comment sheet; the success callback dismisses whatever this points to when the
     * reply lands.
     */
    public BottomSheetDialog commentDialog;
    @BindView(R.id.bottom_cl)
    public ConstraintLayout bottom;
    @BindView(R.id.graphic_like)
    public AppCompatTextView graphic_like;
    //头像
    @BindView(R.id.user_img)
    public AppCompatImageView user_img;
    //名称
    @BindView(R.id.user_name)
    public AppCompatTextView user_name;
    //关注
    @BindView(R.id.text_attention)
    public AppCompatTextView textAttention;
    @BindView(R.id.graphic_next)
    public ImageView graphicNext;
    @BindView(R.id.include_car)
    public ConstraintLayout car_layout;
    @BindView(R.id.graphic_car_img)
    public AppCompatImageView graphic_car_img;
    @BindView(R.id.graphic_car_name)
    public AppCompatTextView graphic_car_name;
    @BindView(R.id.graphic_car_price)
    public AppCompatTextView graphic_car_price;
    @BindView(R.id.graphic_label_title)
    public AppCompatTextView graphic_label_title;
    @BindView(R.id.details_date)
    public AppCompatTextView details_date;
    @BindView(R.id.post_title)
    public AppCompatTextView post_title;
    @BindView(R.id.hashtag)
    public AppCompatTextView hashtag;
    /**
     * Rows of the top-level comment list, one per thread, each holding the root comment and its
     * inline replies; the comment adapter is built around this list.
     */
    public List<CommentInfo> comments = new ArrayList<>();
    /**
     * Comment and reply like changes not yet sent, at most one per comment id (see
     * recordLikeChange); sent as one request in onDestroy.
     */
    public List<LikeRequests.LikeItem> pendingLikes = new ArrayList<>();
    public ShareHelper shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.ac_graphic_details;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void initView() {
        title = "图文详情";
    }

    @Override
    public void loadData() {
        // Each presenter's onCreate runs before it is attached or asked for data; the reply and
        // child-comment presenters are instead started where they are first used.
        followPresenter.onCreate();
        favoritePresenter.onCreate();
        shareHelper = new ShareHelper(getActivity());
        // The loading indicator stays up until the detail request returns, whether it succeeds or
        // fails.
        showLoading();
        // The id must be read before loadArticle and initComments, since both requests send it; a
        // missing extra leaves it null.
        articleId = getIntent().getStringExtra("articleId");
        articlePresenter.onCreate();
        loadArticle();
        initComments();

    }

    public final void loadArticle() {
        // The view is attached before the request is made so the response has a callback to land
        // on.
        articlePresenter.attachView(new DetailView() {
            @Override
            public void showDetail(ArtProto.DetailItem detailItem) {
                ActivityGraphicDetails.this.hideLoading();
                article = detailItem;
                // article is assigned before bindArticle because bindArticle and its helpers read
                // the field, not only the parameter.
                bindArticle(article);
            }

            @Override
            public void showFailure(String msg, int code) {
                ActivityGraphicDetails.this.hideLoading();
                // hideLoading also runs on failure, so a failed fetch does not leave the spinner
                // up; article stays null.
                handleError(code, msg);
            }
        });
        articlePresenter.getArticleDetail(articleId);
    }

    /**
     * 绑定数据
     */
    public final void bindArticle(final ArtProto.DetailItem detail) {
        // checkIdent "N" marks a post still under review: the bottom action bar is hidden, the
        // review dialog opens, and the follow button becomes a status label. OnClick compares the
        // button text with that label to block following.
        if ("N".equals(article.getCheckIdent())) {
            bottom.setVisibility(View.GONE);
            showReviewingDialog();
            textAttention.setText("审核中");
            textAttention.setTextColor(Color.parseColor("#222943"));
            textAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textAttention.setBackgroundResource(R.drawable.under_review_bg);
        } else {
            // For a reviewed post, the button reflects the author's follow flag.
            this.updateFollowButton();
        }
        // artPicUrl holds several URLs separated by '|'; the bar is escaped because split takes a
        // regular expression. For "a.jpg|b.jpg" this adds two entries.
        String[] picurls = detail.getArtPicUrl().split("\\|");
        for (int i = 0; i < picurls.length; i++) {
            imageUrls.add(picurls[i]);
        }
        // Banner setup waits for the first picture to download; see prepareBanner.
        prepareBanner(imageUrls);
        //绑定数据
        //头像
        Glide.with(getActivity()).load(detail.getUserInfo().getHeadPic()).apply(AppNavigator.circleHeadOptions).into(user_img);
        //名称
        user_name.setText(detail.getUserInfo().getUserName());
        //标题
        post_title.setText(ActivityShowGraphic.postText(detail.getArtContent()));
        //日期
        details_date.setText(DateUtils2.formatMillis(detail.getPubTime(), DateUtils2.monthDayFormat));
        //标签
        String carBrand = detail.getCarBrand().replaceAll(" ", "");
        // Spaces are stripped only to test for blank values; the label shows both fields
        // unmodified, joined with no separator, and is hidden if either is blank.
        String veType = detail.getVeType().replace(" ", "");
        if (!TextUtils.isEmpty(carBrand) && !TextUtils.isEmpty(veType)) {
            graphic_label_title.setText(detail.getCarBrand() + detail.getVeType());
        } else {
            graphic_label_title.setVisibility(View.GONE);
        }
        // The topic is shown as a hashtag, so "Travel" becomes "#Travel"; the view is hidden when
        // the topic is empty.
        if (!TextUtils.isEmpty(detail.getTopicName())) {
            hashtag.setText("#" + detail.getTopicName());
        } else {
            hashtag.setVisibility(View.GONE);
        }
        //车辆信息
        if (TextUtils.isEmpty(detail.getRentalCarInfo().getModelImg())) {
            // The car card depends only on a model image being present; without one, the other car
            // fields are not shown at all.
            car_layout.setVisibility(View.GONE);
        } else {
            car_layout.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(detail.getRentalCarInfo().getModelImg()).into(graphic_car_img);
            graphic_car_name.setText(detail.getRentalCarInfo().getBrand() + detail.getRentalCarInfo().getModel());
            // Rent is turned into text by string concatenation before it is set.
            graphic_car_price.setText("" + detail.getRentalCarInfo().getRent());
            //车辆信息布局点击事件
            car_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The car id is passed as a string.
                    VehicleDetailsActivity.start(getActivity(), detail.getRentalCarInfo().getId() + "", 1);
                }
            });
        }
        // The like views come last because refreshLikeView(true) seeds likeCount from the same
        // article.
        bindLikeUsers();
        refreshLikeView(true);
    }


    /**
     * Sizes the banner to the first picture before showing it: the first URL is downloaded as a
     * bitmap and, once its size is known, loadBanner is called with the scaled height. With an
     * empty list nothing is loaded and the banner keeps its layout height.
     */
    public final void prepareBanner(final List<String> imageUrls) {
        if (imageUrls.size() < 1) {
            return;
        }
        imageHeights = new int[imageUrls.size()];
        // Every slot starts at 0, meaning unmeasured; onPageScrolled skips interpolation while
        // either neighbour is still 0.
        for (int i = 0; i < imageHeights.length; i++) {
            imageHeights[i] = 0;
        }
        Glide.with(getActivity())
                .asBitmap()
                .load(imageUrls.get(0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        // Zero-sized bitmaps are ignored, which also avoids dividing by zero; in
                        // that case loadBanner is never called.
                        if (imageWidth > 0 && imageHeight > 0) {
                            float ratio = (imageHeight * 1.0f) / imageWidth;
                            // The picture is stretched to full screen width and its height keeps
                            // the ratio: a 1080x1440 bitmap on a 720-pixel-wide screen gives
                            // 1440/1080 = 1.333, times 720 = 960 pixels.
                            int realHeight = (int) (ratio * DisplayUtil.getDisplayMetrics().widthPixels);
                            imageHeights[0] = realHeight;
                            loadBanner(imageUrls, imageHeights[0]);
                        }
                    }
                });
    }

    /**
     * Applies the measured height, turns off auto-looping, and attaches the adapter and page
     * listener; it runs from the Glide callback, so only after the first picture has loaded.
     */
    public final void loadBanner(List<String> imageUrls, int imageHeight) {
        mBanner.getLayoutParams().height = imageHeight;
        mBanner.isAutoLoop(false);
        mBanner.setAdapter(new ImageNetAdapter(imageUrls, new ImageNetAdapter.ImageNetCallback() {
        }));
        mBanner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The modulo wraps the last page's neighbour to page 0, so the index stays in
                // range even while the last page scrolls.
                int nextPosition = (position + 1) % imageHeights.length;
                // Heights not measured yet are left alone, so a 0 never collapses the banner
                // mid-swipe.
                if (imageHeights[position] == 0 || imageHeights[nextPosition] == 0) {
                    return;
                }
                // Linear blend by swipe progress: heights 800 and 1200 at offset 0.25 give
                // 800*0.75 + 1200*0.25 = 900 pixels.
                int realHeight = (int) (imageHeights[position] * (1 - positionOffset) + imageHeights[nextPosition] * positionOffset);
                ViewGroup.LayoutParams params = mBanner.getLayoutParams();
                params.height = realHeight;
                mBanner.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // On each page selection the picture is fetched again as a bitmap and the banner
                // is resized to its ratio at screen width, with the same formula as prepareBanner;
                // the result is not stored in imageHeights.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(mBanner.getAdapter().getData(position))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int imageWidth = resource.getWidth();
                                int imageHeight = resource.getHeight();
                                if (imageWidth > 0 && imageHeight > 0) {
                                    float ratio = (imageHeight * 1.0f) / imageWidth;
                                    int realHeight = (int) (ratio * DisplayUtil.getDisplayMetrics().widthPixels);
                                    mBanner.getLayoutParams().height = realHeight;
                                    // The height is changed in place on the existing params, so a
                                    // layout pass is requested on the parent to make it take
                                    // effect.
                                    mBanner.getParent().requestLayout();
                                }
                            }
                        });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 绑定点赞人
     */
    public final void bindLikeUsers() {
        // Rebuilds the avatar row from scratch so repeated calls do not stack duplicate avatars.
        favorite_users.removeAllViews();
        // The list is taken again from the current article on each call.
        likeUsers = article.getLikeUser().getUserInfoList();
        //5个及以上显示右箭头
        if (likeUsers.size() >= 5) {
            // With 5 or more likers, the arrow to the full liker list appears; with fewer, it
            // keeps its layout visibility.
            graphicNext.setVisibility(View.VISIBLE);
        }
        if (likeUsers != null && likeUsers.size() > 0) {
            for (int i = 0; i < likeUsers.size(); i++) {
                // Each liker gets its own inflated item; null is passed as root, so the item gets
                // no parent layout params until addView.
                View view = getLayoutInflater().inflate(R.layout.favorite_users, null);
                //赞头像
                AppCompatImageView favorite_users_img = view.findViewById(R.id.favorite_users_img);
                Glide.with(getActivity()).load(likeUsers.get(i).getHeadPic()).apply(AppNavigator.circleHeadOptions).into(favorite_users_img);
                // A fresh local per iteration gives the lambda a fixed index, since the changing
                // loop variable i cannot be captured.
                int position = i;
                // Tapping an avatar opens that liker's profile.
                favorite_users_img.setOnClickListener(v -> AppNavigator.startOthersCenter(likeUsers.get(position).getUserId(), getActivity(), false));
                favorite_users.addView(view);
            }
        }
    }

    /**
     * 审核弹窗
     */
    public final void showReviewingDialog() {
        // Hiding the bar again does nothing extra when bindArticle already did; this method also
        // runs from the hashtag button.
        bottom.setVisibility(View.GONE);
        // Same title rule as in bindArticle: the text after the leading picture entries.
        String substring = ActivityShowGraphic.postText(article.getArtContent());
        ArticleReviewStatusDialog dialog = new ArticleReviewStatusDialog(getActivity());
        // The post's text is quoted inside the review notice.
        dialog.setReviewContent("您发布的图文《" + substring + "》正在审核中,请您耐心等待,感谢您的用心发布。");
        dialog.show();
    }

    /**
     * One handler for all bound buttons, dispatched on view id. Buttons that need the article are
     * ignored until it has loaded; back, both comment buttons and the liker arrow work before
     * then. Most branches check ClickGuard.isFastClick first and do nothing when it returns true.
     */
    @OnClick({R.id.go_back, R.id.share, R.id.details_like, R.id.details_comment, R.id.text_attention,
            R.id.graphic_next, R.id.comment_details, R.id.appCompatTextView2, R.id.user_img, R.id.hashtag})
    public void OnClick(View v) {
        if (article == null && (v.getId() == R.id.share || v.getId() == R.id.details_like || v.getId() == R.id.text_attention || v.getId() == R.id.appCompatTextView2 || v.getId() == R.id.user_img || v.getId() == R.id.hashtag)) return;
        switch (v.getId()) {
            case R.id.go_back:
                getActivity().finish();
                break;
            case R.id.share:
                if (!ClickGuard.isFastClick()) {
                    // The share title names the author; the description falls back to the post
                    // content when the title is empty, and the first banner URL is the thumbnail.
                    shareHelper.share("我分享了" + article.getUserInfo().getUserName() + "的文章",
                            "http://www.share.example/pages/appsharepage/#/artShare/" + articleId
                            , "星河旅程，感受精彩！", imageUrls.get(0), article.getUserInfo().getUserId(),
                            article.getArtId(), TextUtils.isEmpty(article.getArtTitle()) ?
                                    article.getArtContent() : article.getArtTitle());
                }
                break;
            // Both comment buttons open a top-level comment sheet with an empty target user and
            // comment id and type 0; logged-out users are sent to login instead.
            case R.id.details_comment:
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    showCommentDialog("", "", 0, "");
                }
                break;
            case R.id.comment_details:
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    showCommentDialog("", "", 0, "");
                }
                break;
            case R.id.details_like:
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    // The like is optimistic: article's ident flips before the request, and the
                    // new value is what is sent to getUpd. The old value is kept so the failure
                    // callback can restore it.
                    final String oldLikeIdent = article.getLikeIdent();
                    // Only "Y" and "N" are toggled; any other ident is sent unchanged.
                    if ("Y".equals(article.getLikeIdent())) {
                        ArtProto.DetailItem.Builder detailItem = ArtProto.DetailItem.newBuilder(article);
                        detailItem.setLikeIdent("N");
                        article = detailItem.build();
                    } else if ("N".equals(article.getLikeIdent())) {
                        ArtProto.DetailItem.Builder detailItem = ArtProto.DetailItem.newBuilder(article);
                        detailItem.setLikeIdent("Y");
                        article = detailItem.build();
                    }
                    // The count and icon move only on success, via refreshLikeView(false); for
                    // example, "N" with 12 likes becomes "Y" with 13.
                    favoritePresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            ActivityGraphicDetails.this.hideLoading();
                            refreshLikeView(false);
                        }

                        @Override
                        public void onRequestFailed(String msg, int code) {
                            ActivityGraphicDetails.this.hideLoading();
                            // Restoring the ident is enough, because the icon and count were not
                            // changed before the failure.
                            article = ArtProto.DetailItem.newBuilder(article).setLikeIdent(oldLikeIdent).build();
                            handleError(code, msg);
                        }
                    });
                    showLoading();
                    // The view is attached before this call so the response reaches the callbacks
                    // above.
                    favoritePresenter.getUpd(articleId, article.getLikeIdent());
                }
                break;
            case R.id.text_attention:
                if (!ClickGuard.isFastClick()) {
                    // The text is read before the login check; "审核中" is the label bindArticle sets
                    // for posts under review, which cannot be followed.
                    String attentionType = textAttention.getText().toString();
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    if (attentionType.equals("审核中")) {
                        return;
                    }
                    followPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            ActivityGraphicDetails.this.hideLoading();
                            // On success the local flag flips: "Y" or "R" becomes "N", and "N"
                            // becomes "Y". updateFollowButton then sets the label.
                            if ("Y".equals(article.getUserInfo().getFlag()) || "R".equals(article.getUserInfo().getFlag())) {
                                ArtProto.DetailItem.Builder detailItem = ArtProto.DetailItem.newBuilder(article);
                                AttentionData.AttentionItem.Builder attentionItem = AttentionData.AttentionItem.newBuilder(article.getUserInfo());
                                attentionItem.setFlag("N");
                                detailItem.setUserInfo(attentionItem);
                                article = detailItem.build();
                            } else if ("N".equals(article.getUserInfo().getFlag())) {
                                ArtProto.DetailItem.Builder detailItem = ArtProto.DetailItem.newBuilder(article);
                                AttentionData.AttentionItem.Builder attentionItem = AttentionData.AttentionItem.newBuilder(article.getUserInfo());
                                attentionItem.setFlag("Y");
                                detailItem.setUserInfo(attentionItem);
                                article = detailItem.build();
                            }
                            updateFollowButton();
                        }

                        @Override
                        public void onRequestFailed(String msg, int code) {
                            ActivityGraphicDetails.this.hideLoading();
                            handleError(code, msg);
                        }
                    });
                    showLoading();
                    // The request carries the flag as it was before the toggle, tagged with the
                    // article page source.
                    followPresenter.getFollow(article.getUserInfo().getUserId(), article.getUserInfo().getFlag(), ProtoEnums.PageSource.ARTICLE);
                }
                break;
            case R.id.graphic_next:
                if (!ClickGuard.isFastClick()) {
                    // Opens the full list of users who liked this post.
                    AppNavigator.startPeopleWhoLikeIt(articleId, getActivity(), false);
                }
                break;
            case R.id.appCompatTextView2:
                if (!ClickGuard.isFastClick()) {
                    // Opens the self-driving screen for the linked car's brand and model.
                    ActivitySelfDriving.start(getActivity(), article.getRentalCarInfo().getBrand(), article.getRentalCarInfo().getModel());
                }
                break;
            case R.id.user_img:
                // Logged-out users see the author's profile page; a logged-in author tapping their
                // own avatar gets the personal center instead.
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        AppNavigator.startOthersCenter(article.getUserInfo().getUserId(), getActivity(), false);
                        return;
                    }
                    if (article.getUserInfo().getUserId().equals(LoginUserBean.getInstance().getUserId())) {
                        ActivityPersonalCenter.launch(getActivity());
                    } else {
                        AppNavigator.startOthersCenter(article.getUserInfo().getUserId(), getActivity(), false);
                    }
                }
                break;
            case R.id.hashtag:
                if (!ClickGuard.isFastClick()) {
                    // A post under review shows the review notice again instead of opening the
                    // topic.
                    if ("N".equals(article.getCheckIdent())) {
                        showReviewingDialog();
                        return;
                    }
                    AppNavigator.startTopicDetails(article.getPartTopic(), getActivity(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the author's follow flag to the button: "Y" shows 已关注 with no icon, "N" shows 关注 with
     * the follow icon, and any other flag, such as "R", shows 已互关.
     */
    public final void updateFollowButton() {
        if ("Y".equals(article.getUserInfo().getFlag())) {
            textAttention.setText("已关注");
            textAttention.setCompoundDrawables(null, null, null, null);
            textAttention.setTextColor(Color.parseColor("#A7A9B4"));
        } else if ("N".equals(article.getUserInfo().getFlag())) {
            textAttention.setText("关注");
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.article_focus_icon);
            // setCompoundDrawables uses the drawable's bounds as given, so the icon is sized to
            // its own minimum size before it is set.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            textAttention.setCompoundDrawables(drawableLeft, null, null, null);
            textAttention.setTextColor(Color.parseColor("#E82127"));
        } else {
            textAttention.setText("已互关");
            textAttention.setCompoundDrawables(null, null, null, null);
            textAttention.setTextColor(Color.parseColor("#A7A9B4"));
        }
    }


    //初始化评论
    public void initComments() {
        commentPresenter.onCreate();
        // The callback is attached before any request, since reloadComments at the end of this
        // method sends the first one.
        commentPresenter.attachView(new DetailResultCallback() {
            @Override
            public void onDetailResultLoaded(CommentData.CommentPage CommentPage) {
                // A full page holds 10 thread groups; any other count, such as 7, marks the list
                // as ended, while exactly 10 enables load-more.
                if (CommentPage.getMapMap().size() != 10) {
                    commentRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    commentRefresh.setEnableLoadMore(true);
                }
                // Page 1 replaces the rows; later pages are appended.
                if (page == 1) {
                    bindCommentList(CommentPage, true);
                } else {
                    bindCommentList(CommentPage, false);
                }
                // Both finish calls run, so whichever gesture started the load stops its
                // indicator.
                commentRefresh.finishRefresh();
                commentRefresh.finishLoadMore();
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                // Undoing the increment from onLoadMore lets the next load-more retry the same
                // page; page 1 is never stepped below 1.
                if (page > 1) {
                    page--;
                }
                commentRefresh.finishRefresh();
                commentRefresh.finishLoadMore();
                handleError(code, msg);
            }
        });
        // These views are looked up after the callback is attached but before reloadComments sends
        // the first request.
        commentRefresh = findViewById(R.id.comments_smartrefreshlayout);
        commentRecycler = findViewById(R.id.comments_rv);
        commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh stays off, and load-more is off until a full page of results enables it.
        commentRefresh.setEnableLoadMore(false);
        commentRefresh.setEnableRefresh(false);
        commentRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; the failure handler steps it back.
                page++;
                commentPresenter.getAllComment(articleId, page);
            }
        });
        //评论
        reloadComments();
    }

    //刷新评论
    public final void reloadComments() {
        // Restarting at page 1 also clears the no-more-data state, so load-more can work again
        // after a new comment is posted.
        page = 1;
        commentRefresh.setNoMoreData(false);
        commentPresenter.getAllComment(articleId, page);
    }

    //绑定评论数据
    public final void bindCommentList(CommentData.CommentPage data, boolean isReFresh) {
        // Each map entry is one thread: its first root comment becomes the row's parent and every
        // later entry an inline reply. A group of comments A, B, C gives one row with parent A and
        // children B and C.
        Map<String, CommentData.CommentGroup> threads = data.getMapMap();
        if (isReFresh) {
            // Only a refresh clears the rows; later pages append to them.
            comments.clear();
        }
        CommentInfo curParent = null;
        for (CommentData.CommentGroup thread : threads.values()) {
            for (int i = 0; i < thread.getRootCommentList().size(); i++) {
                if (i == 0) {
                    curParent = new CommentInfo();
                    curParent.flag = (thread.getFlag());
                    curParent.parent = (thread.getRootComment(i));
                } else {
                    CommentData.SubcommentInfo child = thread.getRootComment(i);
                    curParent.childList.add(child);
                }
            }
            comments.add(curParent);
        }
        // The total comment count from the response goes on the bottom bar.
        detailComment.setText(data.getCount() + "");
        // The adapter and its listeners are created once, on the first result; later results only
        // notify the adapter that was built around comments.
        if (commentAdapter == null) {
            commentAdapter = new AllCommentsApdter(R.layout.include_comment, comments);
            commentRecycler.setAdapter(commentAdapter);
            //评论item的监听
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    // Replying to a top-level comment passes an empty user id and the comment's
                    // own id as the target.
                    String userId = "";
                    String userName = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                    int type = 1;
                    String commentId = commentAdapter.getData().get(position).parent.getCommentId();
                    showCommentDialog(userId, userName, type, commentId);
                }
            });

            //评论条目子评论下的回复按钮的监听
            commentAdapter.setReplyListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int parentPosition) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    // Replying to an inline reply targets its author and its root comment id, so
                    // the new comment joins the same thread.
                    String userId = commentAdapter.getData().get(parentPosition).childList.get(position).getCommUser().getUserId();
                    String userName = commentAdapter.getData().get(parentPosition).childList.get(position).getCommUser().getUserName();
                    int type = 1;
                    String commentId = commentAdapter.getData().get(parentPosition).childList.get(position).getRootCommentId();
                    showCommentDialog(userId, userName, type, commentId);
                }
            });
            // 条目上子控件的监听
            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.like:
                            if (!LoginUserBean.getInstance().isLogin()) {
                                openLogin();
                                return;
                            }
                            // Comment likes update the row at once: the flag flips and the points
                            // move by one, so "Y" with 5 points becomes "N" with 4. The server
                            // sees the change only through pendingLikes at onDestroy.
                            CommentData.SubcommentInfo parent = comments.get(position).parent;
                            String childListFlag;
                            int points = parent.getPoints();
                            if (parent.getFlag().equals("Y")) {
                                points--;
                                childListFlag = "N";
                            } else {
                                points++;
                                childListFlag = "Y";
                            }
                            CommentData.SubcommentInfo.Builder sCom =
                                    CommentData.SubcommentInfo.newBuilder(parent);
                            sCom.setFlag(childListFlag);
                            sCom.setPoints(points);
                            CommentData.SubcommentInfo newItem =
                                    sCom.build();
                            // The rebuilt message replaces the old one in the row, because
                            // protobuf messages cannot be edited in place.
                            comments.get(position).parent = newItem;
                            commentAdapter.notifyDataSetChanged();
                            LikeRequests.LikeItem.Builder updLike = LikeRequests.LikeItem.newBuilder();
                            updLike.setAcId(newItem.getCommentId());
                            // The like item carries the id of the comment's author from commUser.
                            updLike.setUserId(newItem.getCommUser().getUserId());
                            updLike.setChoice(newItem.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                            recordLikeChange(updLike.build());
                            break;
                        case R.id.see_all_replies_tv:
                            String comoId = commentAdapter.getData().get(position).parent.getCommentId();
                            String content = commentAdapter.getData().get(position).parent.getContent();
                            String userId = commentAdapter.getData().get(position).parent.getCommUser().getUserId();
                            String userName = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                            String headPic = commentAdapter.getData().get(position).parent.getCommUser().getHeadPic();
                            // The popup receives the parent comment's fields already formatted,
                            // including the month-day date.
                            String timestamp = DateUtils2.formatMillis(commentAdapter.getData().get(position).parent.getTimestamp(), DateUtils2.monthDayFormat);
                            showReviewPopup(comoId, content, userId, userName, headPic, timestamp);
                            break;
                    }
                }
            });
            // 子评论点赞的监听
            commentAdapter.setLikeListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int parentPosition) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }
                    // Same toggle as for a parent comment, applied to the reply at position inside
                    // the row at parentPosition.
                    CommentData.SubcommentInfo childListInfo = comments.get(parentPosition).childList.get(position);
                    String childListFlag;
                    int points = childListInfo.getPoints();
                    if (childListInfo.getFlag().equals("Y")) {
                        points--;
                        childListFlag = "N";
                    } else {
                        points++;
                        childListFlag = "Y";
                    }
                    CommentData.SubcommentInfo.Builder sCom =
                            CommentData.SubcommentInfo.newBuilder(childListInfo);
                    sCom.setFlag(childListFlag);
                    sCom.setPoints(points);
                    CommentData.SubcommentInfo newItem =
                            sCom.build();
                    // The rebuilt reply replaces the old one at the same index in childList.
                    comments.get(parentPosition).childList.set(position, newItem);
                    commentAdapter.notifyDataSetChanged();
                    LikeRequests.LikeItem.Builder updLike = LikeRequests.LikeItem.newBuilder();
                    updLike.setAcId(newItem.getCommentId());
                    updLike.setUserId(newItem.getCommUser().getUserId());
                    updLike.setChoice(newItem.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                    recordLikeChange(updLike.build());
                }
            });
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a new bottom sheet with its own input on each call; a non-empty userName becomes a "回复
     * <name>" hint. userId and commentId go to the reply request when the user sends.
     */
    public final void showCommentDialog(String userId, String userName, int type, String commentId) {
        commentDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.comment_dialog_layout, null);
        EditText commentEt = v.findViewById(R.id.dialog_comment_et);
        TextView commentBt = v.findViewById(R.id.dialog_comment_bt);
        //顶部提示信息
        if (!TextUtils.isEmpty(userName)) {
            commentEt.setHint("回复 " + userName);
        }
        commentDialog.setContentView(v);
        //拿到控件后，将键盘强制打开
        commentEt.requestFocus();
        commentEt.setCursorVisible(true);
        // The keyboard is forced open at once so the user can type without tapping the field.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        // The sheet's behavior belongs to the container that setContentView placed v in, so this
        // lookup must come after setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v.getParent());
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural height, which becomes
        // the peek height so the whole input shows at once.
        v.measure(0, 0);
        //dialog初始显示的高度
        behavior.setPeekHeight(v.getMeasuredHeight());
        commentBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty and is rejected with a
                // toast.
                String commentContent = commentEt.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    // 评论的接口
                    replyPresenter.onCreate();
                    replyPresenter.setCommnet(articleId, userId, commentContent, commentId);
                    replyPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            toast("评论成功");
                            // After a successful post, the comment list reloads from page 1 and
                            // the sheet closes; on failure the sheet stays open with the text.
                            reloadComments();
                            commentDialog.dismiss();
                        }

                        @Override
                        public void onRequestFailed(String msg, int code) {
                            handleError(code, msg);
                        }
                    });
                } else {
                    toast("评论内容不能为空");
                }
            }
        });
        commentDialog.show();
    }

    public final void openLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    /**
     * Keeps one queued change per comment id, the latest one: liking and then unliking comment c1
     * leaves a single item for c1 with choice N. The old entry is removed and the new one
     * appended, so the order follows the last change.
     */
    public final void recordLikeChange(LikeRequests.LikeItem like) {
        //cope w/ multi clicks
        int idx = -1;
        //search for the item which in the cache
        for (int i = 0; i < pendingLikes.size(); i++) {
            if (pendingLikes.get(i).getAcId().equals(like.getAcId())) {
                idx = i;
                break;
            }
        }
        if (idx != -1) {
            pendingLikes.remove(idx);
        }
        //add a new item
        pendingLikes.add(like);
    }

    /**
     * With isInit, the count is read from the article and only the icon is set. Otherwise the
     * current ident is taken as just toggled, and the count moves by one in that direction. Both
     * text views show the same number.
     */
    public final void refreshLikeView(boolean isInit) {
        if (isInit) {
            likeCount = article.getLikeUser().getLikeCount();
        }
        if ("Y".equals(article.getLikeIdent())) {
            if (!isInit) {
                likeCount++;
            }
            Drawable likeDrawable = getResources().getDrawable(
                    R.mipmap.old_grey_like_yes_icon);
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, likeDrawable, null, null);
        } else if ("N".equals(article.getLikeIdent())) {
            if (!isInit) {
                likeCount--;
            }
            Drawable likeDrawable = getResources().getDrawable(
                    R.mipmap.old_grey_like_icon);
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, likeDrawable, null, null);
        }
        graphic_like.setText(likeCount + "");
        detailsLike.setText(likeCount + "");
    }

    /**
     * Opens a full-screen popup for one comment thread: the header shows the given parent fields,
     * and the list pages replies through childCommentPresenter. Each opening rebinds the shared
     * popup fields and reattaches the presenter's callback.
     */
    public final void showReviewPopup(String commentId, String content, String userId, String userName, String userImg, String timeSamp) {
        FullScreenDialog.show(getActivity(), R.layout.all_subcomment_popup, new FullScreenDialog.OnBindView() {
            @Override
            public void onBind(FullScreenDialog dialog, View view) {
                reviewRefresh = view.findViewById(R.id.review_details_smartrefreshlayout);
                reviewRecycler = view.findViewById(R.id.review_details_rv);
                TitleBar details_titleBar = view.findViewById(R.id.review_details_title);
                reviewRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                AppCompatTextView all_comment=view.findViewById(R.id.all_comment);
                details_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        dialog.doDismiss();
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {

                    }
                });
                //头像
                AppCompatImageView details_img=view.findViewById(R.id.review_details_user_img);
                Glide.with(getActivity()).load(userImg).apply(AppNavigator.circleHeadOptions).into(details_img);
                ((AppCompatTextView) view.findViewById(R.id.review_details_user_name)).setText(userName);
                ((AppCompatTextView) view.findViewById(R.id.review_details_content)).setText(content);
                ((AppCompatTextView) view.findViewById(R.id.review_details_date)).setText(timeSamp);
                reviewRefresh.setEnableLoadMore(false);
                childCommentPresenter.onCreate();
                // autoRefresh starts the refresh that triggers onRefresh below, which loads page
                // 1.
                reviewRefresh.autoRefresh();
                // 刷新
                reviewRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        reviewRefresh.setNoMoreData(false);
                        // A refresh restarts paging at 1 and clears the no-more-data state.
                        childPage = 1;
                        childCommentPresenter.getChildCommnetList(commentId, childPage);
                    }
                });
                // 加载更多
                reviewRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        childPage++;
                        childCommentPresenter.getChildCommnetList(commentId, childPage);
                    }
                });
                childCommentPresenter.attachView(new ProductListCallback() {
                    @Override
                    public void onProductListLoaded(List<CommentData.SubcommentInfo> datas) {
                        // The presenter's list is compared with 10 per page loaded so far: on page
                        // 2, 20 items keep load-more on, while 15 end the list.
                        if (datas.size() != 10 * childPage) {
                            reviewRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            reviewRefresh.setEnableLoadMore(true);
                        }
                        reviewRefresh.finishRefresh();
                        reviewRefresh.finishLoadMore();
                        // Each successful load builds a new adapter from the returned list, every
                        // page so far, and sets it on the list.
                        subcommentAdapter = new AllSubcommentApdter(R.layout.item_all_subcomment, datas);
                        reviewRecycler.setAdapter(subcommentAdapter);
                        // The all-comments button replies to the thread itself, with type 2 and no
                        // target user.
                        all_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCommentDialog("", "", 2, commentId);
                            }
                        });
                        subcommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String userId = subcommentAdapter.getData().get(position).getCommUser().getUserId();
                                String userName = subcommentAdapter.getData().get(position).getCommUser().getUserName();
                                // A reply to a reply targets the replier and the thread's root
                                // comment id.
                                String commentId = subcommentAdapter.getData().get(position).getRootCommentId();
                                int type = 2;
                                showCommentDialog(userId, userName, type, commentId);
                            }
                        });
                    }

                    @Override
                    public void onRequestFailed(String msg, int code) {
                        // Stepping back after a failed load-more lets the next attempt request the
                        // same page again.
                        if (childPage > 1) {
                            childPage--;
                        }
                        reviewRefresh.finishRefresh();
                        reviewRefresh.finishLoadMore();
                        handleError(code, msg);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenters are torn down first; the pending likes are then sent as one ClickRequest
        // through the static LikePresenter call, not through this activity's presenters.
        super.onDestroy();
        childCommentPresenter.onDestory();
        commentPresenter.onDestory();
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        replyPresenter.onDestory();
        articlePresenter.onDestory();
        // Nothing is sent when no comment like was toggled.
        if (pendingLikes.size() > 0) {
            LikeRequests.ClickRequest.Builder reqs =
                    LikeRequests.ClickRequest.newBuilder();
            reqs.addAllItems(pendingLikes);
            LikePresenter.getLikeClick(reqs.build());
        }

    }
}
