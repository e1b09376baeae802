/*
 * Shows a two-option vote post and lets the user vote, follow the author, like the post, like
 * comments and write comments or replies. initData reads the vote from the intent, then
 * loadVoteDetail fetches the detail and stores it in voteDetail before bindVote fills the views
 * from it; a successful vote reruns that fetch, so the screen is rebound from fresh data. Comments
 * load separately through commentListPresenter into commentInfos, paged by topCommentPage, and
 * "see all replies" opens a popup that drives the childCommentPresenter and page fields this
 * activity inherits. Post likes and follows are kept in voteDetail as rebuilt protobuf copies,
 * while comment likes are only queued in likedComments and sent as one batch in onDestroy.
 */
package com.dravevio.jfcarport.ui.vote;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllCommentsApdter;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;
import com.dravevio.jfcarport.apdter.banner.ImageNetAdapter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.CommentInfo;
import com.dravevio.jfcarport.model.vote.TextVoteEntity;
import com.dravevio.jfcarport.presenter.LikePresenter;
import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;
import com.dravevio.jfcarport.presenter.article.CommentListAllPresenter;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.article.FollowPresenter;
import com.dravevio.jfcarport.presenter.article.ReplyCommentPresenter;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.dravevio.jfcarport.ui.activity.selfdriving.ActivitySelfDriving;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.widget.dialog.ArticleReviewStatusDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;

import app.input.OnItemClickListener;
import app.network.RetrofitClient;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import app.proto.model.api.content.VoteProto;
import proto.server.api.message.article.VoteData;
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.ui.style.list.DetailResultCallback;
import app.ui.style.list.ReportCallback;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util2.DateUtils;
import app.util.DisplayUtil;
import app.util2.ClickGuard;
import app.util2.DateUtils2;
import app.util2.ShareHelper;

import app.widget.popup.custom.CenterPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PKDetailActivity extends SubcommentOwnerActivity {

    @BindView(R.id.include_car)
    public ConstraintLayout car_layout;
    @BindView(R.id.graphic_car_img)
    public AppCompatImageView graphic_car_img;
    @BindView(R.id.graphic_car_name)
    public AppCompatTextView graphic_car_name;
    @BindView(R.id.graphic_car_price)
    public AppCompatTextView graphic_car_price;
    /**
     * Not bound by ButterKnife; initComments looks it up, and the comment callbacks use it, so it
     * is null until initComments has run.
     */
    public SmartRefreshLayout commentsRefresh;
    @BindView(R.id.graphic_label_title)
    public AppCompatTextView graphic_label_title;

    /**
     * Read from the launching intent in initData; its voteId and voteType build the detail
     * request.
     */
    public TextVoteEntity voteEntity;
    public int[] bannerHeights; // 存储每张图片的高度，默认为0
    public CommentListAllPresenter commentListPresenter = new CommentListAllPresenter(getContext());
    public ReplyCommentPresenter replyPresenter = new ReplyCommentPresenter(getContext()); // 回复
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getContext()); // 点赞
    public FollowPresenter followPresenter = new FollowPresenter(getContext()); // 关注
    /**
     * Null until the first detail response is parsed; OnClick ignores the clicks that read it
     * while it is null, and the click handlers replace it with rebuilt copies when like or follow
     * state changes.
     */
    public VoteProto.VoteDetail voteDetail;
    public String voteId;
    public RecyclerView commentsRecycler;
    public BottomSheetDialog commentDialog;
    /**
     * Backing list handed to commentAdapter, so changes here show after notifyDataSetChanged; page
     * 1 clears it, later pages append.
     */
    public List<CommentInfo> commentInfos = new ArrayList<>();
    public AllCommentsApdter commentAdapter;
    /**
     * Pending comment like changes, at most one per comment id, sent together in onDestroy.
     */
    public List<LikeRequests.LikeItem> likedComments = new ArrayList<>();
    /**
     * Image URLs taken from the vote content; the first one is also the share thumbnail.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Replaced by the server list each time showFavoriteUsers runs.
     */
    public List<AttentionData.AttentionItem> favoriteUsers = new ArrayList<>();

    public ShareHelper shareHelper;

    /**
     * Local post like count; set from the server on bind and then adjusted by one per successful
     * like toggle.
     */
    public long likeCount = 0;

    @BindView(R.id.details_banner)
    public Banner mBanner;

    @BindView(R.id.user_img)
    public AppCompatImageView user_img;

    @BindView(R.id.text_attention)
    public AppCompatTextView textAttention;

    @BindView(R.id.user_name)
    public AppCompatTextView user_name;

    @BindView(R.id.details_date)
    public AppCompatTextView details_date;

    @BindView(R.id.post_title)
    public AppCompatTextView post_title;

    @BindView(R.id.post_detail)
    public AppCompatTextView postDetail;

    @BindView(R.id.details_like)
    public AppCompatTextView detailsLike;

    @BindView(R.id.details_comment)
    public AppCompatTextView detailComment;

    @BindView(R.id.graphic_like)
    public AppCompatTextView graphic_like;


    @BindView(R.id.bottom_cl)
    public ConstraintLayout bottom;

    @BindView(R.id.favorite_users)
    public LinearLayout favorite_users;

    @BindView(R.id.graphic_next)
    public ImageView graphicNext;

    @BindView(R.id.hashtag)
    public AppCompatTextView hashtag;


    @BindView(R.id.layout_vote_end)
    public View layoutVoteEnd;
    @BindView(R.id.layout_vote_start)
    public LinearLayout layoutVoteStart;
    @BindView(R.id.tv_vote_over_date)
    public TextView tvVoteOverDate;
    @BindView(R.id.tv_vote_people_count)
    public TextView tvVotePeopleCount;

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_pk_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The launching intent must carry a TextVoteEntity under AppNavigator.voteExtraKey; its
        // fields are read straight away on the next line.
        voteEntity = (TextVoteEntity) getIntent().getSerializableExtra(AppNavigator.voteExtraKey);
        voteId = voteEntity.voteId;

        // Both presenters are started here because the follow and like click handlers only attach
        // a view and send requests.
        followPresenter.onCreate();
        favoritePresenter.onCreate();

        shareHelper = new ShareHelper(getContext());


        // The loading indicator is hidden in both the success and error callbacks of
        // loadVoteDetail.
        showLoading();
        loadVoteDetail();

        // Comment loading starts right away without waiting for the detail, since it needs only
        // voteId.
        initComments();
    }

    /**
     * Requests the vote detail by id and type; it runs at start-up and again after every
     * successful vote.
     */
    public final void loadVoteDetail() {
        VoteData.VoteDetailRequest.Builder voteDetailRequestBuilder = VoteData.VoteDetailRequest.newBuilder();
        voteDetailRequestBuilder.setVoteId(voteId);
        voteDetailRequestBuilder.setVoteType(voteEntity.voteType);

        final VoteData.VoteDetailRequest voteDetailRequest = voteDetailRequestBuilder.build();


        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                try {
                    // The detail is the first data entry of the response, parsed from its bytes.
                    final VoteProto.VoteDetail voteDetail = VoteProto.VoteDetail.parseFrom(response.getData(0).getValue());
                    // Stored before bindVote because bindVote and the helpers it calls read the
                    // field rather than the parameter.
                    PKDetailActivity.this.voteDetail = voteDetail;
                    bindVote(voteDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String message, int error) {
                hideLoading();
                showError(error, message);
            }
        }, RequestHelper.service.voteDetail(voteDetailRequest));
    }

    /**
     * Fills the screen from a detail; the order matters only in that voteDetail must already hold
     * the same detail.
     */
    public final void bindVote(VoteProto.VoteDetail voteDetail) {
        RetrofitClient.unregister(voteDetail);

        //投票人数和时间
        int totalCount = 0;
        // The participant count is the sum of every option's count, e.g. 12 and 30 give 42.
        for (VoteProto.VoteOption option : voteDetail.getOptionsList()) {
            totalCount += option.getOptionCount();
        }
        tvVotePeopleCount.setText("" + totalCount);
        String overTimeStr = "";
        // IsEnd "Y" shows the ended text; otherwise the days left until EndTime are shown with a
        // suffix.
        if ("Y".equals(voteDetail.getIsEnd())) {
            overTimeStr = "已结束";
        } else {
            overTimeStr = DateUtils.daysUntil(voteDetail.getEndTime()) + "天后结束";
        }
        tvVoteOverDate.setText(overTimeStr);

        // Exactly one of the two vote areas ends up visible: the buttons while voting is open and
        // unvoted, the result bar otherwise.
        initVoteOptions();
        showVoteResult();

        // CheckIdent "N" is the under-review state: the bottom bar is hidden, the review dialog
        // opens and the follow button becomes an under-review label, which the follow click
        // handler checks by its text.
        if ("N".equals(this.voteDetail.getCheckIdent())) {
            bottom.setVisibility(View.GONE);
            showReviewingDialog();
            textAttention.setText("审核中");
            textAttention.setTextColor(Color.parseColor("#222943"));
            textAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textAttention.setBackgroundResource(R.drawable.under_review_bg);
        } else {
            refreshAttentionText();
        }

        // Content is pipe-separated; segments containing the jf@picUrl marker are images and the
        // rest is text.
        String[] voteContentStr = voteDetail.getVoteContent().split("\\|");

        // Only the first segment can become the body text, and only when it is not an image; e.g.
        // "Hi|jf@picUrlA|jf@picUrlB" shows "Hi" and yields images A and B.
        if (voteContentStr.length > 0) {
            if (voteContentStr[0].indexOf("jf@picUrl") == -1) {
                String para = "" + voteContentStr[0];
                postDetail.setText(para);
            }

        }

        // Cleared first because bindVote runs again after voting and would otherwise repeat the
        // URLs.
        imageUrls.clear();
        for (int i = 0; i < voteContentStr.length; i++) {
            if (voteContentStr[i].indexOf("jf@picUrl") != -1) {
                String url = voteContentStr[i].replace("jf@picUrl", "");
                imageUrls.add(url);
            }
        }

        // With no images the banner is left untouched.
        loadBannerImages(imageUrls);

        Glide.with(getContext())
                .load(voteDetail.getUserInfo().getHeadPic())
                .apply(AppNavigator.circleHeadOptions)
                .into(user_img);
        user_name.setText(voteDetail.getUserInfo().getUserName());
        post_title.setText(voteDetail.getVoteTitle());
        String date = DateUtils2.formatMillis(voteDetail.getPubTime(), DateUtils2.monthDayFormat);
        details_date.setText(date);

        // Spaces are removed only for the emptiness test; the label itself shows brand and type
        // with their original spacing, and is hidden if either is empty.
        String carBrand = voteDetail.getCarBrand().replaceAll(" ", "");
        String carName = voteDetail.getVeType().replace(" ", "");

        if (!TextUtils.isEmpty(carBrand) && !TextUtils.isEmpty(carName)) {
            graphic_label_title.setText(voteDetail.getCarBrand() + voteDetail.getVeType());
        } else {
            graphic_label_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(voteDetail.getTopicName())) {
            hashtag.setText("#" + voteDetail.getTopicName());
        } else {
            hashtag.setVisibility(View.GONE);
        }


        // The rental car card shows only when the car has a model image; tapping it opens that
        // car's details.
        if (TextUtils.isEmpty(voteDetail.getRentalCarInfo().getModelImg())) {
            car_layout.setVisibility(View.GONE);
        } else {
            car_layout.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(voteDetail.getRentalCarInfo().getModelImg()).into(graphic_car_img);
            graphic_car_name.setText(voteDetail.getRentalCarInfo().getBrand() + voteDetail.getRentalCarInfo().getModel());
            graphic_car_price.setText("" + voteDetail.getRentalCarInfo().getRent());
            car_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VehicleDetailsActivity.start(getContext(), "" + voteDetail.getRentalCarInfo().getId(), 1);
                }
            });
        }

        // Redrawn from the liker list in voteDetail.
        showFavoriteUsers();

        // true resets likeCount from the server count instead of adjusting it.
        refreshLikeState(true);
    }

    // 显示点赞过该文章的用户(头像)
    public final void showFavoriteUsers() {
        // Cleared first because this runs on every rebind; without it avatars would pile up after
        // a vote.
        favorite_users.removeAllViews();
        favoriteUsers = voteDetail.getLikeUser().getUserInfoList();

        int favoriteUsersSize = favoriteUsers.size();

        // The arrow to the full liker list is shown for five or more likers; this method only
        // makes it visible.
        if (favoriteUsersSize >= 5) {
            graphicNext.setVisibility(View.VISIBLE);
        }

        if (favoriteUsers != null && favoriteUsers.size() > 0) {
            for (int i = 0; i < favoriteUsers.size(); i++) {
                // Inflated without a parent, then added to favorite_users below.
                View view = getLayoutInflater().inflate(R.layout.favorite_users, null);
                AppCompatImageView users = view.findViewById(R.id.favorite_users_img);
                Glide.with(getContext()).load(favoriteUsers.get(i).getHeadPic())
                        .apply(AppNavigator.circleHeadOptions).into(users);
                // A final copy of the index for the lambda, which opens that user's profile.
                int finalI = i;
                users.setOnClickListener(v -> AppNavigator.startOthersCenter(favoriteUsers.get(finalI).getUserId(), getContext(), false));
                favorite_users.addView(view);
            }
        }
    }

    /**
     * Sizes the banner from the first image's aspect ratio before showing it, so the banner
     * appears only after that image loads.
     */
    public final void loadBannerImages(List<String> imageUrls) {
        if (imageUrls.size() < 1) return;

        // 初始化高度数组
        bannerHeights = new int[imageUrls.size()];
        // Every slot starts at 0, which the scroll listener treats as an unknown height.
        for (int i = 0; i < bannerHeights.length; i++) {
            bannerHeights[i] = 0;
        }

        // 加载第一张图片以设置初始高度
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrls.get(0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        if (imageWidth > 0 && imageHeight > 0) {
                            // Height is the image's aspect ratio times the screen width, e.g. a
                            // 1080x720 image on a 1440 px wide screen gives 960.
                            int desiredHeight = (int) (((float) imageHeight / (float) imageWidth) * DisplayUtil.getDisplayMetrics().widthPixels);
                            bannerHeights[0] = desiredHeight;
                            // Bitmaps with a zero width or height never reach setupBanner, so the
                            // banner stays unset.
                            setupBanner(imageUrls, desiredHeight);
                        }
                    }
                });
    }

    /**
     * Shows the images without auto-looping and keeps the banner height following the image in
     * view.
     */
    public final void setupBanner(List<String> imageUrls, int initialHeight) {
        mBanner.getLayoutParams().height = initialHeight;
        mBanner.isAutoLoop(false);
        mBanner.setAdapter(new ImageNetAdapter(imageUrls, new ImageNetAdapter.ImageNetCallback() {
        }));

        // Scrolling blends between the heights of the current and next page, and a selected page
        // sets its own height.
        mBanner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The modulo wraps the last page to page 0, e.g. position 2 of 3 pairs with page
                // 0.
                int nextPosition = (position + 1) % bannerHeights.length;
                // Nothing is blended while either height is still unknown.
                if (bannerHeights[position] == 0 || bannerHeights[nextPosition] == 0) {
                    return;
                }

                // Linear blend by scroll offset, e.g. heights 600 and 900 at offset 0.25 give
                // 600*0.75 + 900*0.25 = 675.
                int height = (int) (bannerHeights[position] * (1 - positionOffset) + bannerHeights[nextPosition] * positionOffset);
                ViewGroup.LayoutParams params = mBanner.getLayoutParams();
                params.height = height;
                mBanner.setLayoutParams(params);
            }

            // Loads the selected page's image again and sets the banner to its scaled height once
            // it arrives.
            @Override
            public void onPageSelected(int position) {
                // 当页面被选中时，加载该页面的图片以设置高度
                Glide.with(getContext())
                        .asBitmap()
                        .load(mBanner.getAdapter().getData(position))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int imageWidth = resource.getWidth();
                                int imageHeight = resource.getHeight();
                                if (imageWidth > 0 && imageHeight > 0) {
                                    int desiredHeight = (int) (((float) imageHeight / (float) imageWidth) * DisplayUtil.getDisplayMetrics().widthPixels);
                                    // Same width-scaled height as in loadBannerImages, set
                                    // directly on the banner's layout params.
                                    mBanner.getLayoutParams().height = desiredHeight;
                                    // Layout is requested on the parent so the surrounding views
                                    // move to the new banner height.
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
     * Binds the first two options into the vote buttons; the buttons are hidden once the vote has
     * ended or the user has already voted.
     */
    public final void initVoteOptions() {
        // A VoteOptionId above 0 marks an option the user already chose.
        if ("Y".equals(voteDetail.getIsEnd()) || voteDetail.getVoteOptionId() > 0) {
            layoutVoteStart.setVisibility(View.GONE);
        } else {
            layoutVoteStart.setVisibility(View.VISIBLE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Repeated quick taps are dropped so one tap sends one vote.
                if (ClickGuard.isFastClick()) return;

                // Guests are sent to login instead of voting.
                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLoginPage();
                    return;
                }

                // The chosen option comes from the tag set on each button below, so one listener
                // serves both buttons.
                VoteProto.VoteOption voteOption = (VoteProto.VoteOption) view.getTag();
                VoteData.VotingRequest.Builder voteRequestBuilder = VoteData.VotingRequest.newBuilder();
                // The detail's vote type string is turned into the enum by name.
                voteRequestBuilder.setVoteType(ProtoEnums.VoteType.valueOf(voteDetail.getVoteType()));  //投票类型
                voteRequestBuilder.setVoteId(voteDetail.getVoteId());
                voteRequestBuilder.setOptionId(voteOption.getOptionId());  //选择的id
                final VoteData.VotingRequest voteRequest = voteRequestBuilder.build();
                submitVote(voteRequest);
            }
        };
        List<VoteProto.VoteOption> optionsList = voteDetail.getOptionsList();
        // Fewer than two options leaves the buttons unbound and without listeners.
        if (optionsList.size() < 2) {
            return;
        }

        VoteProto.VoteOption voteOption1 = optionsList.get(0);
        System.out.println(voteOption1.getOptionContent());
        // Option content is split at "|jf@picUrl": the part before is the title and the part after
        // is the image URL, each with other pipes removed, e.g. "Red|jf@picUrlX" gives title "Red"
        // and image X.
        String title1 = voteOption1.getOptionContent().split("\\|jf@picUrl")[0].replace("|", "");
        String img1 = voteOption1.getOptionContent().split("\\|jf@picUrl")[1].replace("|", "");
        TextView tv1 = findViewById(R.id.tv1);
        tv1.setText("" + title1);
        ImageView image1 = findViewById(R.id.image1);
        Glide.with(getContext()).load(img1).into(image1);

        VoteProto.VoteOption voteOption2 = optionsList.get(1);
        String title2 = voteOption2.getOptionContent().split("\\|jf@picUrl")[0].replace("|", "");
        String img2 = voteOption2.getOptionContent().split("\\|jf@picUrl")[1].replace("|", "");
        TextView tv2 = findViewById(R.id.tv2);
        tv2.setText("" + title2);
        ImageView image2 = findViewById(R.id.image2);
        Glide.with(getContext()).load(img2).into(image2);


        // Only the first two options get buttons; any further options are counted in totals but
        // not shown.
        findViewById(R.id.tv_btn1).setTag(voteOption1);
        findViewById(R.id.tv_btn2).setTag(voteOption2);
        findViewById(R.id.tv_btn1).setOnClickListener(onClickListener);
        findViewById(R.id.tv_btn2).setOnClickListener(onClickListener);
    }

    /**
     * Sends a vote and, on code 200, reloads the detail so counts, buttons and the result bar are
     * rebound.
     */
    public final void submitVote(final VoteData.VotingRequest voteRequest) {
        showLoading();
        RequestHelper.subscribe(new ResultCallback() {

            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();

                if (response.getCode() == 200) {
                    loadVoteDetail(); //投票后刷新
                } else {
                    // A delivered response with any other code is shown as an error.
                    showError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String message, int error) {
                hideLoading();
                showError(error, message);
            }
        }, RequestHelper.service.voting(voteRequest));
    }

    /**
     * Shows the result bar once the vote has ended or the user has voted, the reverse of
     * initVoteOptions' test.
     */
    public final void showVoteResult() {
        if ("Y".equals(voteDetail.getIsEnd()) || voteDetail.getVoteOptionId() > 0) {
            layoutVoteEnd.setVisibility(View.VISIBLE);
        } else {
            layoutVoteEnd.setVisibility(View.GONE);
            return;
        }

        List<VoteProto.VoteOption> optionsList = voteDetail.getOptionsList();
        // With fewer than two options the bar is shown but left unfilled.
        if (optionsList.size() < 2) {
            return;
        }
        int totalCount = 0;
        for (VoteProto.VoteOption option : optionsList) {
            totalCount += option.getOptionCount();
        }
        ProgressBar progressBar = layoutVoteEnd.findViewById(R.id.id_progress);
        // The bar is option 1's share of all votes in percent, e.g. 30 of 120 gives 25; when the
        // total is 0 the float division gives NaN and the cast yields 0.
        int progressOption1 = (int) ((optionsList.get(0).getOptionCount() * 100f) / (float) totalCount);
        progressBar.setProgress(progressOption1);
        TextView leftCount = layoutVoteEnd.findViewById(R.id.tv_left);
        leftCount.setText("" + optionsList.get(0).getOptionCount());
        TextView rightCount = layoutVoteEnd.findViewById(R.id.tv_right);
        rightCount.setText("" + optionsList.get(1).getOptionCount());
    }

    @Override
    public void initTitle() {
        title = "文字投票详情";

    }

    /**
     * One handler for the detail screen's buttons; most actions need a loaded detail and many need
     * a logged-in user.
     */
    @OnClick({R.id.comment_details, R.id.details_comment, R.id.appCompatTextView2, R.id.details_like, R.id.text_attention,
            R.id.share, R.id.user_img, R.id.graphic_next, R.id.go_back, R.id.hashtag})
    public void OnClick(View view) {
        // Clicks that read voteDetail are dropped until the detail has loaded; back, comment and
        // liker list work without it.
        if (voteDetail == null && (view.getId() == R.id.share || view.getId() == R.id.text_attention || view.getId() == R.id.details_like || view.getId() == R.id.user_img || view.getId() == R.id.appCompatTextView2 || view.getId() == R.id.hashtag)) return;
        switch (view.getId()) {
            case R.id.share:
                if (ClickGuard.isFastClick()) return;

                // The first image URL, if any, is the share thumbnail; without images an empty
                // thumbnail is passed. The description is the vote title, or the raw content when
                // the title is empty.
                shareHelper.share("我分享了" + voteDetail.getUserInfo().getUserName() + "的文章",
                        "http://www.carshare.example/pages/appsharepage/#/artShare/" + voteId,
                        "示例旅途，感受精彩！",
                        imageUrls.isEmpty() ? "" : imageUrls.get(0),
                        voteDetail.getUserInfo().getUserId(),
                        voteDetail.getVoteId(),
                        !TextUtils.isEmpty(voteDetail.getVoteTitle())
                                ? voteDetail.getVoteTitle()
                                : voteDetail.getVoteContent());
                break;
            // Follow toggles the author's follow state; it does nothing for the under-review
            // label.
            case R.id.text_attention:
                if (ClickGuard.isFastClick()) return;
                // The label text tells whether bindVote switched the button to the under-review
                // state.
                String s = textAttention.getText().toString();

                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLoginPage();
                    return;
                } else if (s.equals("审核中")) {
                    return;
                }

                // The callback is attached before the request is sent below so the result reaches
                // it.
                followPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        // On success the flag is flipped locally: "Y" or "R" becomes "N" and "N"
                        // becomes "Y"; the message is rebuilt because protobuf messages are
                        // immutable.
                        if ("Y".equals(voteDetail.getUserInfo().getFlag())
                                || "R".equals(voteDetail.getUserInfo().getFlag())) {
                            VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                            AttentionData.AttentionItem.Builder userInfo = AttentionData.AttentionItem.newBuilder(voteDetail.getUserInfo());
                            userInfo.setFlag("N");
                            builder.setUserInfo(userInfo);
                            voteDetail = builder.build();
                        } else if ("N".equals(voteDetail.getUserInfo().getFlag())) {
                            VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                            AttentionData.AttentionItem.Builder userInfo = AttentionData.AttentionItem.newBuilder(voteDetail.getUserInfo());
                            userInfo.setFlag("Y");
                            builder.setUserInfo(userInfo);
                            voteDetail = builder.build();
                        }
                        // Redraws the button from the flipped flag.
                        refreshAttentionText();
                    }

                    @Override
                    public void onRequestFailed(String message, int code) {
                        hideLoading();
                        showError(code, message);
                    }
                });

                showLoading();
                // The request carries the flag as it was before the toggle, since the flip happens
                // only in the success callback.
                followPresenter.getFollow(voteDetail.getUserInfo().getUserId(), voteDetail.getUserInfo().getFlag(), ProtoEnums.PageSource.ARTICLE);
                break;
            // Post like updates the state optimistically, sends it, and rolls back on failure.
            case R.id.details_like:
                if (ClickGuard.isFastClick()) return;

                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLoginPage();
                    return;
                }
                // Saved so a failed request can restore the previous state.
                final String previousLikeIdent = voteDetail.getLikeIdent();
                // Only "Y" and "N" flip; any other value is sent unchanged.
                if ("Y".equals(voteDetail.getLikeIdent())) {
                    VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                    builder.setLikeIdent("N");
                    voteDetail = builder.build();
                } else if ("N".equals(voteDetail.getLikeIdent())) {
                    VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                    builder.setLikeIdent("Y");
                    voteDetail = builder.build();
                }
                favoritePresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        // On success refreshLikeState(false) moves the count by one in the
                        // direction of the new state, e.g. 10 becomes 11 after "N" to "Y".
                        hideLoading();

                        //点赞
                        refreshLikeState(false);
                    }

                    @Override
                    public void onRequestFailed(String message, int code) {
                        hideLoading();
                        // Restores the saved state; likeCount was not changed before the request,
                        // so it needs no rollback.
                        VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                        builder.setLikeIdent(previousLikeIdent);
                        voteDetail = builder.build();
                        showError(code, message);
                    }
                });

                showLoading();
                // Sends the state after the toggle.
                favoritePresenter.getUpd(voteId, voteDetail.getLikeIdent());
                break;

            // Guests always go to the author's public profile; a logged-in user who is the author
            // goes to their own center.
            case R.id.user_img:
                if (ClickGuard.isFastClick()) return;

                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOthersCenter(voteDetail.getUserInfo().getUserId(), getContext(), false);
                    return;
                }

                if (voteDetail.getUserInfo().getUserId().equals(LoginUserBean.getInstance().getUserId())) {
                    // 我的主页
                    ActivityPersonalCenter.launch(getContext());
                } else {
                    // TA的主页
                    AppNavigator.startOthersCenter(voteDetail.getUserInfo().getUserId(), getContext(), false);
                }
                break;

            case R.id.details_comment:
            case R.id.comment_details:
                if (ClickGuard.isFastClick()) return;

                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLoginPage();
                    return;
                }

                // An empty target user and comment id with request code 0 make a top-level comment
                // on the vote.
                showCommentDialog("", "", 0, "");
                break;

            case R.id.appCompatTextView2:
                if (ClickGuard.isFastClick()) return;
                // Opens the self-driving list filtered by the rental car's brand and model.
                ActivitySelfDriving.start(getContext(), voteDetail.getRentalCarInfo().getBrand(), voteDetail.getRentalCarInfo().getModel());
                break;
            case R.id.go_back:
                getContext().finish();
                break;

            case R.id.hashtag:
                if (ClickGuard.isFastClick()) return;
                // Under review, the topic cannot be opened and the review dialog is shown again.
                if ("N".equals(voteDetail.getCheckIdent())) {
                    showReviewingDialog();
                    return;
                }
                AppNavigator.startTopicDetails(voteDetail.getPartTopic(), getContext(), false);
                break;
            // Opens the full list of users who liked this vote; it needs only voteId.
            case R.id.graphic_next:
                if (ClickGuard.isFastClick()) return;
                AppNavigator.startPeopleWhoLikeIt(voteId, getContext(), false);
                break;
        }
    }

    /**
     * Hides the bottom bar and shows a dialog naming the vote title while the vote is under
     * review.
     */
    public final void showReviewingDialog() {
        bottom.setVisibility(View.GONE);
        String vote = voteDetail.getVoteTitle();
        ArticleReviewStatusDialog articleReviewStatusDialog = new ArticleReviewStatusDialog(getContext());
        String dialogStr = "您发布的投票" + "《" + vote + "》正在审核中,请您耐心等待,感谢您的用心发布。";
        articleReviewStatusDialog.setReviewContent(dialogStr);
        articleReviewStatusDialog.show();
    }

    /**
     * Draws the follow button from the author flag: "Y" followed, "N" follow with an icon, and any
     * other value, such as "R", mutual follow.
     */
    public final void refreshAttentionText() {
        if ("Y".equals(voteDetail.getUserInfo().getFlag())) {
            textAttention.setText("已关注");
            textAttention.setCompoundDrawables(null, null, null, null);
            textAttention.setTextColor(Color.parseColor("#A7A9B4"));
        } else if ("N".equals(voteDetail.getUserInfo().getFlag())) {
            textAttention.setText("关注");
            Drawable drawable = getResources().getDrawable(R.mipmap.article_focus_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textAttention.setCompoundDrawables(drawable, null, null, null);
            textAttention.setTextColor(Color.parseColor("#E82127"));
        } else {
            textAttention.setText("已互关");
            textAttention.setCompoundDrawables(null, null, null, null);
            textAttention.setTextColor(Color.parseColor("#A7A9B4"));
        }
    }

    // 刷新点赞状态
    public final void refreshLikeState(boolean init) {
        // On bind the server count is taken as is; afterwards the count moves by one each call, so
        // this must run once per toggle.
        if (init) {
            likeCount = voteDetail.getLikeUser().getLikeCount();
        }

        if ("Y".equals(voteDetail.getLikeIdent())) {
            // The change follows the state already set, e.g. a state of "N" after a toggle lowers
            // 11 to 10.
            if (!init) {
                likeCount++;
            }
            Drawable icon = getResources().getDrawable(R.mipmap.old_grey_like_yes_icon);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, icon, null, null);
        } else if ("N".equals(voteDetail.getLikeIdent())) {
            if (!init) {
                --likeCount;
            }
            Drawable icon = getResources().getDrawable(R.mipmap.old_grey_like_icon);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, icon, null, null);
        }
        graphic_like.setText(likeCount + "");
        detailsLike.setText(likeCount + "");
    }


    /**
     * Sets up the comment list: one callback handles every page, load-more requests the next page,
     * and refreshComments asks for page 1.
     */
    public void initComments() {
        commentListPresenter.onCreate();
        // The callback is attached before the first request in refreshComments.
        commentListPresenter.attachView(new DetailResultCallback() {
            @Override
            public void onDetailResultLoaded(CommentData.CommentPage result) {

                // A page with exactly 10 groups is taken as full and enables load-more; any other
                // size ends paging, e.g. 7 groups means no further pages.
                if (result.getMapMap().size() != 10) {
                    commentsRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    commentsRefresh.setEnableLoadMore(true);
                }

                // Page 1 replaces the list, later pages append.
                if (topCommentPage == 1) {
                    showComments(result, true);
                } else {
                    showComments(result, false);
                }
                // Both finish calls run so whichever gesture is active stops its indicator.
                commentsRefresh.finishRefresh();
                commentsRefresh.finishLoadMore();
            }

            @Override
            public void onRequestFailed(String message, int code) {
                // A failed later page rolls the counter back so the next pull asks for the same
                // page again, e.g. a failed page 3 leaves the counter at 2.
                if (topCommentPage > 1) {
                    topCommentPage--;
                }
                commentsRefresh.finishRefresh();
                commentsRefresh.finishLoadMore();
                showError(code, message);
            }
        });

        // Looked up here, after attachView but before refreshComments, so the callback finds these
        // views when the first page arrives.
        commentsRefresh = findViewById(R.id.comments_smartrefreshlayout);
        commentsRecycler = findViewById(R.id.comments_rv);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh stays off and load-more stays off until a full page arrives.
        commentsRefresh.setEnableLoadMore(false);
        commentsRefresh.setEnableRefresh(false);
        commentsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request and is rolled back by onRequestFailed.
                topCommentPage++;
                commentListPresenter.getAllComment(voteId, topCommentPage);
            }
        });

        refreshComments();
    }

    /**
     * Restarts comments at page 1; used at start-up and after a comment or reply is posted.
     */
    public final void refreshComments() {
        topCommentPage = 1;
        // Clears the no-more-data state so load-more can work again once a full page arrives.
        commentsRefresh.setNoMoreData(false);
        commentListPresenter.getAllComment(voteId, topCommentPage);
    }

    /**
     * Turns a page of comment groups into CommentInfo entries and binds the adapter on first use;
     * clear decides whether earlier pages are kept.
     */
    public final void showComments(CommentData.CommentPage commentPage, boolean clear) {
        Map<String, CommentData.CommentGroup> commentGroups = commentPage.getMapMap();

        if (clear) {
            commentInfos.clear();
        }

        CommentInfo commentInfo = null;
        // In a group's root list the first entry becomes the parent and the rest its replies, e.g.
        // entries [A, B, C] give parent A with replies B and C.
        for (CommentData.CommentGroup commentGroup : commentGroups.values()) {
            for (int i = 0; i < commentGroup.getRootCommentList().size(); i++) {
                if (i == 0) {
                    commentInfo = new CommentInfo();
                    commentInfo.flag = commentGroup.getFlag();
                    commentInfo.parent = commentGroup.getRootComment(i);
                } else {
                    CommentData.SubcommentInfo commentItem = commentGroup.getRootComment(i);
                    commentInfo.childList.add(commentItem);
                }
            }

            commentInfos.add(commentInfo);
        }

        // The counter shows the page's total count, not the number of groups shown.
        detailComment.setText(commentPage.getCount() + "");
        // The adapter and its listeners are created once; later pages only notify it of the
        // changed list.
        if (null == commentAdapter) {
            commentAdapter = new AllCommentsApdter(R.layout.include_comment, commentInfos);
            commentsRecycler.setAdapter(commentAdapter);
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        gotoLoginPage();
                        return;
                    }

                    // Tapping a comment replies to its root comment, with an empty target user id.
                    showCommentDialog("", commentAdapter.getData().get(position).parent.getCommUser().getUserName(),
                            1,
                            commentAdapter.getData().get(position).parent.getCommentId());
                }
            });

            // 子评论点击
            commentAdapter.setReplyListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childIndex, int groupIndex) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        gotoLoginPage();
                        return;
                    }

                    // Tapping a reply targets that reply's author but attaches to its root comment
                    // id.
                    String targetUserId = commentAdapter.getData().get(groupIndex).childList.get(childIndex).getCommUser().getUserId();
                    String targetUserName = commentAdapter.getData().get(groupIndex).childList.get(childIndex).getCommUser().getUserName();
                    String commentId = commentAdapter.getData().get(groupIndex).childList.get(childIndex).getRootCommentId();
                    showCommentDialog(targetUserId, targetUserName, 1, commentId);
                }
            });

            // 点赞; 查看更多回复
            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // 点赞
                        case R.id.like:
                            if (!LoginUserBean.getInstance().isLogin()) {
                                gotoLoginPage();
                                return;
                            }

                            // The like toggle flips the flag and moves points by one locally, e.g.
                            // "N" with 4 points becomes "Y" with 5.
                            int likeCount = commentInfos.get(position).parent.getPoints();
                            String ChoiceCode = commentInfos.get(position).parent.getFlag();
                            if (commentInfos.get(position).parent.getFlag().equals("Y")) {
                                ChoiceCode = "N";
                                likeCount--;
                            } else {
                                ChoiceCode = "Y";
                                likeCount++;
                            }

                            // The parent is rebuilt and swapped in because protobuf messages are
                            // immutable.
                            CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(commentInfos.get(position).parent);
                            builder.setFlag(ChoiceCode);
                            builder.setPoints(likeCount);//点赞数量
                            CommentData.SubcommentInfo parse = builder.build();
                            commentInfos.get(position).parent = parse;
                            // The change is shown at once; the server only learns of it through
                            // the batch sent in onDestroy.
                            commentAdapter.notifyDataSetChanged();

                            // The queued item records the comment id, the comment author's user id
                            // and the new choice.
                            LikeRequests.LikeItem.Builder builder1 = LikeRequests.LikeItem.newBuilder();
                            builder1.setAcId(parse.getCommentId());
                            builder1.setUserId(parse.getCommUser().getUserId());
                            builder1.setChoice(parse.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                            updateLikedComment(builder1.build()); // 点赞
                            break;

                        // 查看更多回复
                        case R.id.see_all_replies_tv:
                            // 显示回复
                            String commentId = commentAdapter.getData().get(position).parent.getCommentId();
                            // The popup is given the root comment's text, author, avatar and
                            // formatted date for its header.
                            String comment = commentAdapter.getData().get(position).parent.getContent();
                            String commentUserId = commentAdapter.getData().get(position).parent.getCommUser().getUserId();
                            String commentUserName = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                            String commentUserImg = commentAdapter.getData().get(position).parent.getCommUser().getHeadPic();
                            String commentDate = DateUtils2.formatMillis(commentAdapter.getData().get(position).parent.getTimestamp(), DateUtils2.monthDayFormat);
                            showSubcommentPopup(commentId, comment, commentUserId, commentUserName, commentUserImg, commentDate);
                            break;
                    }
                }
            });

            // 点赞子评论
            commentAdapter.setLikeListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childIndex, int groupIndex) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        gotoLoginPage();
                        return;
                    }
                    // Same toggle as a root comment, applied to one reply inside its group.
                    int likeCount = commentInfos.get(groupIndex).childList.get(childIndex).getPoints();
                    String ChoiceCode = commentInfos.get(groupIndex).childList.get(childIndex).getFlag();
                    if ("Y".equals(commentInfos.get(groupIndex).childList.get(childIndex).getFlag())) {
                        ChoiceCode = "N";
                        likeCount--;
                    } else {
                        ChoiceCode = "Y";
                        likeCount++;
                    }

                    CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(commentInfos.get(groupIndex).childList.get(childIndex));
                    builder.setFlag(ChoiceCode);
                    builder.setPoints(likeCount);
                    CommentData.SubcommentInfo parse = builder.build();
                    // The rebuilt reply replaces the old one in place so the group keeps its
                    // order.
                    commentInfos.get(groupIndex).childList.set(childIndex, parse);
                    commentAdapter.notifyDataSetChanged();

                    LikeRequests.LikeItem.Builder builder1 = LikeRequests.LikeItem.newBuilder();
                    builder1.setAcId(parse.getCommentId());
                    builder1.setUserId(parse.getCommUser().getUserId());
                    builder1.setChoice(parse.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                    updateLikedComment(builder1.build());
                }
            });
        } else {
            // Later pages reuse the adapter; notifying it redraws the list that now holds the new
            // page.
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the centered popup for one root comment's replies; ReviewPopupCallback fills it and
     * wires the reply list.
     */
    public final void showSubcommentPopup(String commentId, String comment,
                                          String commentUserId, String commentUserName,
                                          String commentUserImg, String commentDate) {

        CenterPopup.show(getContext(), R.layout.all_subcomment_popup, new ReviewPopupCallback(this, commentUserImg, commentUserName, comment, commentDate, commentId));
    }

    /**
     * Shows a bottom sheet for writing a comment or reply; targetUserId and commentId are passed
     * to the reply request, and targetUserName only sets the hint.
     */
    public final void showCommentDialog(String targetUserId, String targetUserName, int requestCode, String commentId) {
        // A new dialog is made each call, and the field then points to the latest one, which the
        // success callback dismisses.
        commentDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetStyle);
        View commentDialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.comment_dialog_layout, null);
        EditText editText = commentDialogLayout.findViewById(R.id.dialog_comment_et);
        TextView commentButton = commentDialogLayout.findViewById(R.id.dialog_comment_bt);
        // With no target name the layout's own hint stays.
        if (!TextUtils.isEmpty(targetUserName)) {
            editText.setHint("回复 " + targetUserName);
        }
        commentDialog.setContentView(commentDialogLayout);
        editText.requestFocus();
        editText.setCursorVisible(true);
        //InputMethodManager是打开或关闭软键盘功能的类
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens together with the focused input.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // The parent exists only after setContentView, which is why this comes after it.
        View parent = (View) commentDialogLayout.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 specs means unspecified size, so the peek height equals the layout's
        // natural height and the whole input shows.
        commentDialogLayout.measure(0, 0);
        behavior.setPeekHeight(commentDialogLayout.getMeasuredHeight());

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                // Text is trimmed, so input of only spaces shows the empty warning instead of
                // being sent.
                if (!TextUtils.isEmpty(text)) {
                    // The presenter is started on every send before the request and callback are
                    // set.
                    replyPresenter.onCreate();
                    replyPresenter.setCommnet(voteId, targetUserId, text, commentId);
                    replyPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            showToast("评论成功");
                            // After a successful post the list reloads from page 1 so the new
                            // comment appears, then the dialog closes.
                            refreshComments();
                            commentDialog.dismiss();
                        }

                        @Override
                        public void onRequestFailed(String message, int code) {
                            showError(code, message);
                        }
                    });
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });
        commentDialog.show();
    }

    /**
     * Queues a comment like change, keeping only the latest item for each comment id, e.g. like
     * then unlike of the same comment leaves one "N" item.
     */
    public final void updateLikedComment(LikeRequests.LikeItem likeItem) {
        for (int i = 0; i < likedComments.size(); i++) {
            if (likedComments.get(i).getAcId().equals(likeItem.getAcId())) {
                likedComments.remove(i);
                break;
            }
        }
        // The new item goes at the end after any older item for the same id is removed.
        likedComments.add(likeItem);
    }

    /**
     * Every action that needs a login sends guests here.
     */
    public final void gotoLoginPage() {
        AppNavigator.startOneKeyLogin(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The child comment presenter is stopped too, since the reply popups created from this
        // screen use it.
        childCommentPresenter.onDestory();
        commentListPresenter.onDestory();
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        replyPresenter.onDestory();

        // 点赞
        if (likedComments.size() > 0) {
            // All queued comment like changes go out in one request when the screen closes.
            LikeRequests.ClickRequest.Builder builder = LikeRequests.ClickRequest.newBuilder();
            builder.addAllItems(likedComments);
            LikePresenter.getLikeClick(builder.build());
        }
    }
}
