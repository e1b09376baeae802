/*
 * Shows one image vote with two options. initData loads the vote detail and the first comment page
 * in parallel, both by the vote id taken from the intent's TextVoteEntity. Once the detail
 * arrives, bindVoteDetail fills the header, text, banner, car card, follow button and like count,
 * then shows either the two vote buttons or the result bar. Each change rebuilds the immutable
 * voteDetail proto and stores it back in the field, and most click handlers return early while it
 * is still null. Comment likes are applied locally and collected in likeUpdates, then sent
 * together in one request when the activity is destroyed.
 */
package com.dravevio.jfcarport.ui.vote;

import android.content.Context;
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

import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import app.proto.model.api.content.VoteProto;
import proto.server.api.message.article.VoteData;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;
import app.proto.enums.ProtoEnums;
import app.util.AppNavigator;
import app.util2.DateUtils;
import app.util.DisplayUtil;
import app.util2.ClickGuard;
import app.util2.DateUtils2;
import app.util2.ShareHelper;
import app.ui.style.list.DetailResultCallback;
import app.ui.style.list.ReportCallback;
import app.input.OnItemClickListener;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.user.LoginUserBean;
import app.widget.popup.custom.CenterPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//纯图片投票
public class ImageVoteDetailActivity extends SubcommentOwnerActivity {

    /**
     * Created in initData and used only by the share click.
     */
    public ShareHelper shareHelper;
    /**
     * Replaced with voteDetail's like-user list on each showFavoriteUsers call; the avatar click
     * lambdas read it by index.
     */
    public List<AttentionData.AttentionItem> favoriteUsers = new ArrayList<>();
    /**
     * Banner image addresses taken from the vote content's marked segments. bindVoteDetail clears
     * and refills the list, so reloading the detail after a vote does not add duplicates.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    //1.声明图片高度
    public int[] imageHeights;
    /**
     * Created when the field is initialised, and released in onDestroy together with the other
     * presenters.
     */
    public CommentListAllPresenter commentPresenter = new CommentListAllPresenter(getActivity());
    public ReplyCommentPresenter replyPresenter = new ReplyCommentPresenter(getActivity());
    public SmartRefreshLayout commentsRefreshLayout;
    public RecyclerView commentsRecyclerView;
    /**
     * Built on the first bindComments call around the comments list; later pages only notify it of
     * changes.
     */
    public AllCommentsApdter commentAdapter;
    /**
     * The most recent bottom-sheet comment dialog, replaced on each showCommentDialog call and
     * dismissed after a successful post.
     */
    public BottomSheetDialog commentScenario;
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    public FollowPresenter followPresenter = new FollowPresenter(getActivity());
    /**
     * Local like total. It is seeded from the server on the first bind, then moved by one on each
     * like toggle.
     */
    public long likeCount = 0;
    /**
     * The same list object is handed to the adapter, so bindComments changes it in place and then
     * notifies the adapter.
     */
    public List<CommentInfo> comments = new ArrayList<>();
    /**
     * Pending comment like changes, holding at most one entry per comment id (see
     * updateLikeCache), flushed in onDestroy.
     */
    public List<LikeRequests.LikeItem> likeUpdates = new ArrayList<>();
    @BindView(R.id.graphic_label_title)
    public AppCompatTextView graphic_label_title;
    @BindView(R.id.details_banner)
    public Banner mBanner;
    @BindView(R.id.user_img)
    public AppCompatImageView user_img;
    @BindView(R.id.user_name)
    public AppCompatTextView user_name;
    @BindView(R.id.text_attention)
    public AppCompatTextView textAttention;
    @BindView(R.id.post_detail)
    public AppCompatTextView postDetail;
    @BindView(R.id.hashtag)
    public AppCompatTextView hashtag;


    @BindView(R.id.details_date)
    public AppCompatTextView details_date;
    @BindView(R.id.details_like)
    public AppCompatTextView detailsLike;
    @BindView(R.id.details_comment)
    public AppCompatTextView detailComment;
    @BindView(R.id.favorite_users)
    public LinearLayout favorite_users;  // 喜欢该文章的用户头像
    @BindView(R.id.graphic_next)
    public ImageView graphicNext; // 更多喜欢该文章的按钮

    @BindView(R.id.bottom_cl)
    public ConstraintLayout bottom;

    @BindView(R.id.graphic_car_img)
    public AppCompatImageView graphic_car_img; // 车辆图片
    @BindView(R.id.graphic_car_name)
    public AppCompatTextView graphic_car_name; // 车辆名称
    @BindView(R.id.graphic_car_price)
    public AppCompatTextView graphic_car_price; // 车辆价格

    @BindView(R.id.include_car)
    public ConstraintLayout car_layout;
    @BindView(R.id.graphic_like)
    public AppCompatTextView graphic_like;
    @BindView(R.id.post_title)
    public AppCompatTextView post_title;
    @BindView(R.id.layout_vote_start)
    public LinearLayout layoutVoteStart;
    @BindView(R.id.layout_vote_end)
    public View layoutVoteEnd;
    /**
     * Copied from the intent's voteEntity in initData and used by every detail, like, comment and
     * share request.
     */
    public String voteId;
    /**
     * Stays null until the first detail response parses; later it is replaced by each toggle,
     * follow change or reload.
     */
    public VoteProto.VoteDetail voteDetail;
    @BindView(R.id.tv_vote_people_count)
    public TextView tvVotePeopleCount;
    @BindView(R.id.tv_vote_over_date)
    public TextView tvVoteOverDate;
    /**
     * Read from the intent in initData; its voteType goes into each detail request.
     */
    public TextVoteEntity voteEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are wired only by this call, so they are
        // null before it.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Each presenter is released, including childCommentPresenter, which is inherited and used
        // by the replies popup.
        super.onDestroy();
        childCommentPresenter.onDestory();
        commentPresenter.onDestory();
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        replyPresenter.onDestory();

        // All queued comment like changes go out in one ClickRequest through the static
        // LikePresenter call. Nothing is sent when no comment like was toggled.
        if (likeUpdates.size() > 0) {
            LikeRequests.ClickRequest.Builder message = LikeRequests.ClickRequest.newBuilder();
            message.addAllItems(likeUpdates);
            LikePresenter.getLikeClick(message.build());
        }
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_image_vote_detail;
    }

    @Override
    public void initData() {
        // The extra is required: without it voteEntity is null and the next line throws.
        voteEntity = (TextVoteEntity) getIntent().getSerializableExtra(AppNavigator.voteExtraKey);
        voteId = voteEntity.voteId;
        followPresenter.onCreate();
        favoritePresenter.onCreate();
        shareHelper = new ShareHelper(getActivity());
        // The loading indicator is hidden by loadVoteDetail's callback, on both success and error.
        showLoading();
        loadVoteDetail();
        // Comments need only voteId, so they load without waiting for the detail.
        initComments();
    }

    @Override
    public void initTitle() {
        title = "文字投票详情";
    }

    @OnClick({
            R.id.go_back, R.id.share, R.id.text_attention, R.id.user_img, R.id.details_like,
            R.id.details_comment, R.id.comment_details, R.id.graphic_next, R.id.hashtag, R.id.appCompatTextView2
    })
    public void OnClick(View view) {
        // The car, like, topic, share, follow and avatar taps all read voteDetail, so they are
        // ignored until it has loaded. Back, comment and like-list taps still work.
        if (voteDetail == null && (view.getId() == R.id.appCompatTextView2 || view.getId() == R.id.details_like || view.getId() == R.id.hashtag || view.getId() == R.id.share || view.getId() == R.id.text_attention || view.getId() == R.id.user_img)) return;
        switch (view.getId()) {
            case R.id.appCompatTextView2: //点击车型
                // Repeated taps that ClickGuard reports as too fast are dropped; the same check is
                // used by the other cases.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                ActivitySelfDriving.start(getActivity(),voteDetail.getRentalCarInfo().getBrand(),voteDetail.getRentalCarInfo().getModel());
                break;
            case R.id.go_back:
                getActivity().finish();
                break;

            case R.id.comment_details: //发布评论
            case R.id.details_comment: //发布评论
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!LoginUserBean.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }
                // A top-level comment on the vote: no reply user, no name for the hint, and an
                // empty comment id.
                showCommentDialog("", "", 0, "");
                break;

            case R.id.details_like: //点赞 喜欢
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!LoginUserBean.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }
                // The like flips Y↔N before the request, and the old value is kept so
                // onRequestFailed can restore it. Any value other than Y or N is left as it is.
                final String previousLikeIdent = voteDetail.getLikeIdent();
                if ("Y".equals(voteDetail.getLikeIdent())) {
                    VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                    builder.setLikeIdent("N");
                    voteDetail = builder.build();

                } else if ("N".equals(voteDetail.getLikeIdent())) {
                    VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                    builder.setLikeIdent("Y");
                    voteDetail = builder.build();
                }

                // A new callback is attached on each tap, so only the latest tap's success or
                // failure updates the page.
                favoritePresenter.attachView(new ReportCallback() {

                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse details) {
                        hideLoading();
                        // With isInit false the count moves by one toward the new state; for
                        // example 12 becomes 13 after flipping to Y.
                        updateLikeState(false);
                    }

                    @Override
                    public void onRequestFailed(String msg, int code) {
                        hideLoading();
                        VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                        builder.setLikeIdent(previousLikeIdent);
                        voteDetail = builder.build();
                        showError(code, msg);
                    }
                });
                showLoading();
                // Sends the state after the flip, which is the state the user asked for.
                favoritePresenter.getUpd(voteId, voteDetail.getLikeIdent());
                break;

            case R.id.graphic_next: //点击喜欢该贴的用户头像列表
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AppNavigator.startPeopleWhoLikeIt(voteId, getActivity(), false);
                break;

            case R.id.hashtag: //点击话题
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // While the vote is under review (checkIdent N), tapping the topic shows the
                // review dialog instead of opening the topic.
                if ("N".equals(voteDetail.getCheckIdent())) {
                    showReviewingDialog();
                    return;
                }
                AppNavigator.startTopicDetails(voteDetail.getPartTopic(), getActivity(), false);
                break;

            case R.id.share: //分享
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // The first banner image, if any, is used as the share thumbnail. The share text is the
                // vote title, or the vote content when the title is empty.
                shareHelper.share("我分享了" + voteDetail.getUserInfo().getUserName() + "的文章", "http://www.carshare.example/pages/appsharepage/#/artShare/" + voteId, "蓝鲸租车，感受精彩！", imageUrls.isEmpty() ? "" : imageUrls.get(0), voteDetail.getUserInfo().getUserId(), voteDetail.getVoteId(),
                        TextUtils.isEmpty(voteDetail.getVoteTitle()) ? voteDetail.getVoteContent() : voteDetail.getVoteTitle());
                break;

            case R.id.text_attention: //关注按钮
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // This reads the label that bindVoteDetail sets to the under-review text; the
                // check below compares against it.
                String attentionText = textAttention.getText().toString();

                if (!LoginUserBean.getInstance().isLogin()) {
                    openLoginPage();
                    return;
                }

                //审核中点击关注按钮 不起作用
                if (attentionText.equals("审核中")) {
                    return;
                }
                //关注功能处理
                followPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse details) {
                        hideLoading();
                        // Unlike the like toggle, the follow flag changes only after the server
                        // succeeds. Y or R becomes N and N becomes Y, and the button is then
                        // redrawn from the new flag.
                        if ("Y".equals(voteDetail.getUserInfo().getFlag()) || "R".equals(voteDetail.getUserInfo().getFlag())) { //点击已关注按钮（相互关注）取消关注
                            AttentionData.AttentionItem.Builder userBuilder = AttentionData.AttentionItem.newBuilder(voteDetail.getUserInfo());
                            userBuilder.setFlag("N");
                            VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                            builder.setUserInfo(userBuilder);
                            voteDetail = builder.build();
                        } else if ("N".equals(voteDetail.getUserInfo().getFlag())) { //点击关注按钮（单方关注）关注
                            AttentionData.AttentionItem.Builder userBuilder = AttentionData.AttentionItem.newBuilder(voteDetail.getUserInfo());
                            userBuilder.setFlag("Y");
                            VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                            builder.setUserInfo(userBuilder);
                            voteDetail = builder.build();
                        }
                        refreshFollowButton();
                    }

                    @Override
                    public void onRequestFailed(String msg, int code) {
                        hideLoading();
                        showError(code, msg);
                    }
                });
                showLoading();
                // Sends the flag from before the change, so the request carries the current
                // relation rather than the target one.
                followPresenter.getFollow(voteDetail.getUserInfo().getUserId(), voteDetail.getUserInfo().getFlag(), ProtoEnums.PageSource.ARTICLE);
                break;

            case R.id.user_img: //点击别人头像
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Users who are not logged in always go to the author's public page. A logged-in
                // user tapping their own avatar goes to the personal center instead.
                if (!LoginUserBean.getInstance().isLogin()) {
                    AppNavigator.startOthersCenter(voteDetail.getUserInfo().getUserId(), getActivity(), false);
                    return;
                }
                if (voteDetail.getUserInfo().getUserId().equals(LoginUserBean.getInstance().getUserId())) {  //点击自己头像
                    ActivityPersonalCenter.launch(getActivity());
                    return;
                }
                AppNavigator.startOthersCenter(voteDetail.getUserInfo().getUserId(), getActivity(), false);
                break;
        }
    }

    public final void openLoginPage() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    /**
     * Y shows the followed label, N shows the follow label with its icon, and any other flag, such
     * as R, shows the mutual label. setBounds is needed because setCompoundDrawables draws using
     * the drawable's bounds.
     */
    public final void refreshFollowButton() {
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

    public final void showFavoriteUsers() {
        // Old avatars are removed first, so rebinding after a vote reload does not stack rows.
        favorite_users.removeAllViews();
        favoriteUsers = voteDetail.getLikeUser().getUserInfoList();
        // The more button is shown at five or more users; nothing here hides it again.
        if (favoriteUsers.size() >= 5) {
            graphicNext.setVisibility(View.VISIBLE);
        }

        if (favoriteUsers != null && favoriteUsers.size() > 0) {
            for (int i = 0; i < favoriteUsers.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.favorite_users, null);
                ImageView imageView = view.findViewById(R.id.favorite_users_img);

                Glide.with(getActivity()).load(favoriteUsers.get(i).getHeadPic()).apply(AppNavigator.circleHeadOptions).into(imageView);
                // A final copy of the index for the click lambda, which looks up the user when
                // tapped.
                int finalI = i;
                imageView.setOnClickListener((v) -> {
                    AppNavigator.startOthersCenter(favoriteUsers.get(finalI).getUserId(), getActivity(), false);
                });
                favorite_users.addView(view);
            }
        }
    }

    public final void showReviewingDialog() {
        // The bottom bar is hidden whenever the review dialog opens, whether from the topic tap or
        // from binding.
        bottom.setVisibility(View.GONE);
        String voteTitle = voteDetail.getVoteTitle();
        ArticleReviewStatusDialog dialog = new ArticleReviewStatusDialog(getActivity());
        dialog.setReviewContent("您发布的投票《" + voteTitle +
                "》正在审核中,请您耐心等待,感谢您的用心发布。");
        dialog.show();
    }


    public void initComments() {
        commentPresenter.onCreate();
        commentPresenter.attachView(new DetailResultCallback() {
            @Override
            public void onDetailResultLoaded(CommentData.CommentPage detail) {
                // A page with exactly 10 groups may have more after it, so load more is enabled;
                // any other size ends paging. For example, 7 groups marks no more data.
                if (detail.getMapMap().size() != 10) {
                    commentsRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更事件
                } else {
                    commentsRefreshLayout.setEnableLoadMore(true);
                }
                // page is inherited; page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    bindComments(detail, true);
                } else {
                    bindComments(detail, false);
                }
                // Both are finished because either a refresh or a load more may be pending.
                commentsRefreshLayout.finishRefresh();
                commentsRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestFailed(String msg, int code) {
                // Steps page back so the next load more asks for the same page again; page 1 is
                // left as it is.
                if (page > 1) {
                    page--;
                }
                commentsRefreshLayout.finishRefresh();
                commentsRefreshLayout.finishLoadMore();
                showError(code, msg);
            }
        });

        // These views are looked up directly rather than bound with annotations.
        commentsRefreshLayout = findViewById(R.id.comments_smartrefreshlayout);
        commentsRecyclerView = findViewById(R.id.comments_rv);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentsRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        commentsRefreshLayout.setEnableRefresh(false);//禁止刷新
        commentsRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the next page; a failed load steps page back.
                page++;
                commentPresenter.getAllComment(voteId, page);
            }
        });
        reloadComments();
    }


    public final void reloadComments() {
        // Resetting the no-more-data flag lets a list that had ended page again. This is also
        // called after a comment is posted.
        page = 1;
        commentsRefreshLayout.setNoMoreData(false);
        commentPresenter.getAllComment(voteId, page);
    }

    // 为投票详情页面控件动态绑定Tag信息
    public final void bindVoteOptions() {
        // The vote buttons are hidden once the vote has ended or the user has already picked an
        // option (voteOptionId > 0). updateVoteResult shows the result bar under the same
        // condition, so exactly one of the two is visible.
        if ("Y".equals(voteDetail.getIsEnd())
                ||voteDetail.getVoteOptionId() > 0) {
            layoutVoteStart.setVisibility(View.GONE);
        } else {
            layoutVoteStart.setVisibility(View.VISIBLE);
        }
        View.OnClickListener temp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickGuard.isFastClick()){
                    return;
                }
                if(!LoginUserBean.getInstance().isLogin()){
                    openLoginPage();
                    return;
                }
                VoteProto.VoteOption tag = (VoteProto.VoteOption) v.getTag();
                VoteData.VotingRequest.Builder addVote = VoteData.VotingRequest.newBuilder();
                addVote.setVoteType(ProtoEnums.VoteType.valueOf(voteDetail.getVoteType()));
                addVote.setVoteId(voteDetail.getVoteId());
                addVote.setOptionId(tag.getOptionId());
                VoteData.VotingRequest request = addVote.build();
                submitVote(request); //点击按钮

            }
        };
        List<VoteProto.VoteOption> options = voteDetail.getOptionsList();
        // With fewer than two options nothing is bound and the buttons keep no listener.
        if(options.size() < 2){
            return;
        }

        VoteProto.VoteOption item1 = options.get(0);
        System.out.println(item1.getOptionContent());
        // Option content is a title, then the |jf@picUrl marker, then the image address. For
        // example, "A|jf@picUrl|u" splits into "A" and "|u", and removing the '|' gives title "A"
        // and address "u".
        String title1 = item1.getOptionContent().split("\\|jf@picUrl")[0].replace("|","");
        String url1 = item1.getOptionContent().split("\\|jf@picUrl")[1].replace("|","");
        ((TextView) findViewById(R.id.tv1)).setText("" + title1);
        Glide.with(getActivity()).load(url1).into((ImageView) findViewById(R.id.image1));

        VoteProto.VoteOption item2 = options.get(1);
        String title2 = item2.getOptionContent().split("\\|jf@picUrl")[0].replace("|","");
        String url2 = item2.getOptionContent().split("\\|jf@picUrl")[1].replace("|","");
        ((TextView) findViewById(R.id.tv2)).setText("" + title2);
        Glide.with(getActivity()).load(url2).into((ImageView) findViewById(R.id.image2));

        // Both buttons share one listener, which tells them apart by this tag.
        findViewById(R.id.tv_btn1).setTag(item1);
        findViewById(R.id.tv_btn2).setTag(item2);

        findViewById(R.id.tv_btn1).setOnClickListener(temp);
        findViewById(R.id.tv_btn2).setOnClickListener(temp);
    }

    //点击按钮
    public final void submitVote(VoteData.VotingRequest request) {
        showLoading();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse protoResponse) {
                hideLoading();
                // Only code 200 counts as success; it reloads the detail so the counts and the
                // vote/result layouts refresh. Any other code is shown as an error.
                if(protoResponse.getCode() == 200){
                    loadVoteDetail();
                } else {
                    showError(protoResponse.getCode(),protoResponse.getMsg());
                }
            }

            @Override
            public void onError(String s, int i) {
                hideLoading();
                showError(i,s);
            }

        }, RequestHelper.service.voting(request));
    }


    public final void loadVoteDetail() {
        VoteData.VoteDetailRequest.Builder getDetail = VoteData.VoteDetailRequest.newBuilder();
        getDetail.setVoteId(voteId);
        getDetail.setVoteType(voteEntity.voteType);
        VoteData.VoteDetailRequest request = getDetail.build();

        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse protoResponse) {
                hideLoading();
                try {
                    // The detail is the bytes of the response's first data entry. A missing entry
                    // or bad bytes throws, is caught, and shows the response's code and message
                    // instead.
                    VoteProto.VoteDetail voteInfo = VoteProto.VoteDetail.parseFrom(protoResponse.getData(0).getValue());
                    voteDetail = voteInfo;
                    // The field is set before binding because the bind helpers read voteDetail
                    // rather than their parameter.
                    bindVoteDetail(voteDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(protoResponse.getCode(),protoResponse.getMsg());
                }
            }

            @Override
            public void onError(String s, int i) {
                hideLoading();
                showError(i,s);
            }

        }, RequestHelper.service.voteDetail(request));
    }

    // 设置投票详情
    public final void bindVoteDetail(VoteProto.VoteDetail info) {
        //计算选项总数
        int total = 0;
        // The participant count is the sum of all option counts; for example 3 and 5 give 8.
        for (VoteProto.VoteOption option : info.getOptionsList()) {
            total += option.getOptionCount();
        }
        tvVotePeopleCount.setText("" + total);
        if ("Y".equals(info.getIsEnd())) {
            tvVoteOverDate.setText("已结束");
        } else {
            // Days remaining until the end time are computed by DateUtils.daysUntil.
            tvVoteOverDate.setText(DateUtils.daysUntil(info.getEndTime()) + "天后结束");
        }
        // Both use the voteDetail field, which loadVoteDetail has already set.
        bindVoteOptions();
        updateVoteResult();

        //审核中：隐藏底部栏并弹出提示
        if ("N".equals(voteDetail.getCheckIdent())) {
            bottom.setVisibility(View.GONE);
            showReviewingDialog();
            textAttention.setText("审核中");
            textAttention.setTextColor(Color.parseColor("#222943"));
            textAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textAttention.setBackgroundResource(R.drawable.under_review_bg);

        } else {
            refreshFollowButton();
        }

        //设置文字内容并提取图片地址
        String[] content = info.getVoteContent().split("\\|");
        if (content.length>0 && content[0].indexOf("jf@picUrl") == -1 ) {
            postDetail.setText("" + content[0]);
        }

        // Cleared first so each bind starts from this response's images only.
        imageUrls.clear();
        for (int i = 0; i < content.length; i++) {
            if (content[i].indexOf("jf@picUrl") != -1) {
                String url = content[i].replace("jf@picUrl", "");
                imageUrls.add(url);
            }
        }

        // The banner is set up only after the first image loads and its height is known.
        loadBannerHeight(imageUrls);
        Glide.with(getActivity()).load(info.getUserInfo().getHeadPic()).apply(AppNavigator.circleHeadOptions).into(user_img);
        user_name.setText(info.getUserInfo().getUserName());
        post_title.setText(info.getVoteTitle());
        details_date.setText(DateUtils2.formatMillis(info.getPubTime(), DateUtils2.monthDayFormat));

        // Spaces are removed only to test for emptiness; the label shows the brand and type
        // unchanged.
        String carName = info.getCarBrand().replaceAll(" ", "");
        String carModel = info.getVeType().replace(" ", "");
        if (TextUtils.isEmpty(carName) || TextUtils.isEmpty(carModel)) {
            graphic_label_title.setVisibility(View.GONE);
        } else {
            graphic_label_title.setText(info.getCarBrand() + info.getVeType());
        }
        if (!TextUtils.isEmpty(info.getTopicName())) {
            hashtag.setText("#" + info.getTopicName());
        } else {
            hashtag.setVisibility(View.GONE);
        }


        // The car card is shown only when a model image exists; tapping it opens that rental car's
        // detail.
        if (TextUtils.isEmpty(info.getRentalCarInfo().getModelImg())) {
            car_layout.setVisibility(View.GONE);
        } else {
            car_layout.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(info.getRentalCarInfo().getModelImg()).into(graphic_car_img);
            graphic_car_name.setText(info.getRentalCarInfo().getBrand() + info.getRentalCarInfo().getModel());
            graphic_car_price.setText("" + info.getRentalCarInfo().getRent());
            car_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleDetailsActivity.start(getActivity(), info.getRentalCarInfo().getId() + "", 1);
                }
            });

        }


        showFavoriteUsers(); //显示喜欢该文章的用户
        // isInit true takes the server's like count instead of moving the local one.
        updateLikeState(true); //首次进入设置点赞数量
    }

    public final void loadBannerHeight(List<String> uriList) {
        // With no images the banner is never set up and imageHeights stays unset.
        if (uriList.size() < 1){
            return;
        }
        //2. 初始化imageHeights和其值
        imageHeights = new int[uriList.size()];
        for (int i = 0; i < imageHeights.length; i++) {
            imageHeights[i] = 0;//这一行可有可无，因为int数组默认就是值0
        }

        // Loads the first image as a bitmap only to read its size; the banner adapter is attached
        // in this callback.
        Glide.with(getActivity()).asBitmap().load(uriList.get(0)).into(new SimpleTarget<Bitmap>(){
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 获取图片宽高
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();
                // Zero-sized bitmaps are skipped, which avoids dividing by zero width.
                if (bitmapWidth > 0 && bitmapHeight > 0) {
                    // 计算图片高度适配屏幕宽度
                    int displayHeight = (int) (bitmapHeight * 1.0f / bitmapWidth * DisplayUtil.getDisplayMetrics().widthPixels);
                    // 设置第一张图片的固定高度
                    imageHeights[0] = displayHeight;
                    // 用实际高度初始化banner
                    setupBanner(uriList, displayHeight);
                }
            }
        });
    }

    public final void setupBanner(List<String> imageUrls, int firstImageHeight) {
        // Starts at the first image's scaled height.
        mBanner.getLayoutParams().height = firstImageHeight;
        // Auto-loop is turned off, so pages change only when swiped.
        mBanner.isAutoLoop(false);
        mBanner.setAdapter(new ImageNetAdapter(imageUrls, new ImageNetAdapter.ImageNetCallback() {}));
        mBanner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 获取下一张图片索引 (循环)
                int nextPosition = (position + 1) % imageHeights.length;

                if (imageHeights[position] != 0 && imageHeights[nextPosition] != 0) {

                    // Blends the two heights linearly by scroll offset; for example 540 and 810 at
                    // offset 0.5 give 675.
                    int displayHeight = (int) (imageHeights[position] * (1 - positionOffset) + imageHeights[nextPosition] * positionOffset);
                    ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
                    layoutParams.height = displayHeight;
                    mBanner.setLayoutParams(layoutParams);

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page loads its own bitmap and sets the banner to that image's
                // scaled height. The parent's requestLayout applies the new height, because the
                // layout params were changed in place.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(mBanner.getAdapter().getData(position))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                if (bitmapWidth > 0 && bitmapHeight > 0) {
                                    int scaledHeight = (int) (bitmapHeight * 1.0f / bitmapWidth * DisplayUtil.getDisplayMetrics().widthPixels);
                                    mBanner.getLayoutParams().height = scaledHeight;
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
    //刷新点赞数量
    public final void updateLikeState(boolean isInit) {
        if (isInit) {
            // Only the first call takes the server count. Later calls assume the ident has just
            // flipped and move the count by one.
            likeCount = voteDetail.getLikeUser().getLikeCount();
        }
        //点赞逻辑
        if ("Y".equals(voteDetail.getLikeIdent())) {
            if (!isInit) { //刷新页面不进入
                likeCount = likeCount + 1;
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.old_grey_like_yes_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, drawable, null, null);
        } else if ("N".equals(voteDetail.getLikeIdent())) {

            if (!isInit) { //刷新页面不进入
                likeCount = likeCount - 1;
            }
            Drawable drawable = getResources().getDrawable(R.mipmap.old_grey_like_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, drawable, null, null);
        }
        // Both like views always show the same number.
        graphic_like.setText("" + likeCount);
        detailsLike.setText("" + likeCount);
    }

    public final void showSubcomments(String commentId, String commentContent, String userId, String userName, String headPic, String commentDate) {
        // The popup binds itself through SubcommentPopup, which takes over this activity's shared
        // list, refresh layout and page number.
        CenterPopup
                .show(getActivity(), R.layout.all_subcomment_popup,
                        new SubcommentPopup(
                                ImageVoteDetailActivity.this,
                                headPic, userName, commentContent, commentDate, commentId
                        )
                );
    }

    public final void bindComments(CommentData.CommentPage commentList, boolean isRefresh) {
        Map<String, CommentData.CommentGroup> articlesMap = commentList.getMapMap();
        CommentInfo item = null;

        //刷新时清空旧数据
        if (isRefresh) {
            // A refresh (page 1) drops the old groups; later pages append to them.
            comments.clear();
        }

        // Each group becomes one entry: element 0 is the root comment and the rest are its
        // replies. For example, a group of 3 gives one root with 2 children.
        for (CommentData.CommentGroup group : articlesMap.values()) {
            for (int i = 0; i < group.getRootCommentList().size(); i++) {
                if (i == 0) {
                    item = new CommentInfo();
                    item.flag = group.getFlag();
                    item.parent = group.getRootComment(0); //设置根评论
                } else {
                    CommentData.SubcommentInfo comment = group.getRootComment(i); //其余为子评论
                    item.childList.add(comment);
                }
            }
            comments.add(item);
        }
        // Shows the server's total comment count, not the number of loaded groups.
        detailComment.setText("" + commentList.getCount());

        //首次加载时创建adapter
        if (commentAdapter == null) {
            commentAdapter = new AllCommentsApdter(R.layout.include_comment, comments);
            commentsRecyclerView.setAdapter(commentAdapter);
            //跟评论监听
            commentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLoginPage();
                        return;
                    }
                    // Replies to the root comment: the author's name fills the hint, no reply user
                    // id is sent, and the root comment id is the target.
                    showCommentDialog("", commentAdapter.getData().get(position).parent.getCommUser().getUserName(), 1, commentAdapter.getData().get(position).parent.getCommentId());
                }
            });
            //评论回复监听
            commentAdapter.setReplyListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int subPosition, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLoginPage();
                        return;
                    }
                    // Replying to a child uses that child's author and its root comment id, so the
                    // reply stays in the same thread.
                    String replyUserId = commentAdapter.getData().get(position).childList.get(subPosition).getCommUser().getUserId();
                    String replyUserName = commentAdapter.getData().get(position).childList.get(subPosition).getCommUser().getUserName();
                    String rootComment = commentAdapter.getData().get(position).childList.get(subPosition).getRootCommentId();
                    showCommentDialog(replyUserId, replyUserName, 1, rootComment);
                }
            });
            //评论子控件点击
            commentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.like: //评论喜欢
                            if (!LoginUserBean.getInstance().isLogin()) {
                                openLoginPage();
                                return;
                            }
                            // The root comment's like is toggled locally and the server is told
                            // only in onDestroy. For example, points 4 with flag Y become 3 with
                            // flag N.
                            CommentData.SubcommentInfo info = comments.get(position).parent;
                            int points = info.getPoints();
                            String flag;
                            if (info.getFlag().equals("Y")) {
                                points -= 1;
                                flag = "N";
                            } else {
                                points += 1;
                                flag = "Y";
                            }
                            CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(info);
                            builder.setFlag(flag);
                            builder.setPoints(points);
                            info = builder.build();
                            // The proto is immutable, so the rebuilt copy is stored back into the
                            // entry before the adapter redraws.
                            comments.get(position).parent = info;
                            commentAdapter.notifyDataSetChanged();
                            LikeRequests.LikeItem.Builder builder2 = LikeRequests.LikeItem.newBuilder();
                            builder2.setAcId(info.getCommentId());
                            builder2.setUserId(info.getCommUser().getUserId());
                            // The queued choice follows the new flag.
                            builder2.setChoice(info.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                            updateLikeCache(builder2.build());
                            break;
                        case R.id.see_all_replies_tv: //查看全部回复
                            String commentId = commentAdapter.getData().get(position).parent.getCommentId();
                            String commentContent = commentAdapter.getData().get(position).parent.getContent();
                            String userId = commentAdapter.getData().get(position).parent.getCommUser().getUserId();
                            String userName = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                            String url = commentAdapter.getData().get(position).parent.getCommUser().getHeadPic();
                            // The date is formatted here for the popup header.
                            String time = DateUtils2.formatMillis(commentAdapter.getData().get(position).parent.getTimestamp(), DateUtils2.monthDayFormat);
                            showSubcomments(commentId, commentContent, userId, userName, url, time);
                            break;
                    }
                }
            });
            //评论喜欢监听
            commentAdapter.setLikeListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int subPosition, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        openLoginPage();
                        return;
                    }
                    // Same toggle as for root likes, applied to the reply at subPosition and
                    // stored back into that slot of childList.
                    CommentData.SubcommentInfo info = comments.get(position).childList.get(subPosition);

                    int points = info.getPoints();
                    String flag;
                    if (info.getFlag().equals("Y")) {
                        points -= 1;
                        flag = "N";
                    } else {
                        points += 1;
                        flag = "Y";
                    }
                    CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(info);
                    builder.setFlag(flag);
                    builder.setPoints(points);
                    info = builder.build();
                    comments.get(position).childList.set(subPosition, info);
                    commentAdapter.notifyDataSetChanged();
                    LikeRequests.LikeItem.Builder builder2 = LikeRequests.LikeItem.newBuilder();
                    builder2.setAcId(info.getCommentId());
                    builder2.setUserId(info.getCommUser().getUserId());
                    builder2.setChoice(info.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                    updateLikeCache(builder2.build());
                }
            });
        } else {
            commentAdapter.notifyDataSetChanged();
        }

    }

    public final void showCommentDialog(String userId, String userName, int type, String commentId) {
        // A new dialog is built on each call; commentScenario points at the latest one.
        commentScenario = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.comment_dialog_layout, null);
        EditText dialogEditText = view.findViewById(R.id.dialog_comment_et);
        TextView dialogButton = view.findViewById(R.id.dialog_comment_bt);
        // The hint changes only when a user name is given, that is, for replies.
        if (!TextUtils.isEmpty(userName)) {
            dialogEditText.setHint("回复 " + userName);
        }
        commentScenario.setContentView(view);
        dialogEditText.requestFocus();//获取焦点 光标出现
        dialogEditText.setCursorVisible(true);//强制显示光标
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens with the dialog.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The content view's parent exists only after setContentView, so this lookup must come
        // after it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        //获取view控件的高度
        int w = 0;
        int h = 0;
        // Measuring with 0 for both specs, which is UNSPECIFIED, yields the view's natural height;
        // using that as the peek height shows the whole input when the dialog opens.
        view.measure(w, h);
        h = view.getMeasuredHeight();
        behavior.setPeekHeight(h);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty or only whitespace is rejected with a toast and nothing is
                // sent.
                String trim = dialogEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) { //不为空
                    // On success the comments reload from page 1 and the dialog closes; on failure
                    // an error is shown and the dialog stays open with its text.
                    replyPresenter.onCreate();
                    replyPresenter.setCommnet(voteId, userId, trim, commentId);
                    replyPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse protoResponse) {
                            showToast("评论成功");
                            reloadComments();
                            commentScenario.dismiss();
                        }

                        @Override
                        public void onRequestFailed(String errMsg, int code) {
                            showError(code, errMsg);
                        }
                    });
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });
        commentScenario.show();
    }

    public final void updateLikeCache(LikeRequests.LikeItem item) {
        // Any earlier entry for the same comment is removed, so only the latest choice is sent.
        // For example, a like and then an unlike on one comment leave a single N entry.
        for (int i = 0; i < likeUpdates.size(); i++) {
            if (likeUpdates.get(i).getAcId().equals(item.getAcId())) {
                likeUpdates.remove(i);
                break;
            }
        }
        likeUpdates.add(item);
    }

    public final void updateVoteResult(){
        // The condition matches bindVoteOptions, so the result bar appears exactly when the vote
        // buttons are hidden.
        if ("Y".equals(voteDetail.getIsEnd())
                ||voteDetail.getVoteOptionId() > 0) {
            layoutVoteEnd.setVisibility(View.VISIBLE);
        } else {
            layoutVoteEnd.setVisibility(View.GONE);
            return;
        }
        List<VoteProto.VoteOption> options = voteDetail.getOptionsList();
        if(options.size() < 2){
            return;
        }
        //计算选项总数
        int total = 0;
        for (VoteProto.VoteOption option : options) {
            total += option.getOptionCount();
        }
        ProgressBar progressBar = layoutVoteEnd.findViewById(R.id.id_progress);
        // Progress is the first option's share in percent; for example 3 of 8 gives 37.5, cut to
        // 37. When all counts are 0, 0×100/0 is NaN in float and the cast gives 0.
        progressBar.setProgress((int)(options.get(0).getOptionCount()*100f / total));
        ((TextView)layoutVoteEnd.findViewById(R.id.tv_left))
                .setText(""+options.get(0).getOptionCount());
        ((TextView)layoutVoteEnd.findViewById(R.id.tv_right))
                .setText(""+options.get(1).getOptionCount());
    }

}
