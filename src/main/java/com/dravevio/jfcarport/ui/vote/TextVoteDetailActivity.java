/*
 * Shows one text vote. loadVoteDetail fetches the detail, stores it in voteDetail and passes it to
 * bindVoteDetail, which fills the header, banner, likers, like count and follow button, then draws
 * either radio options or result bars. submitVote casts a vote, and a successful vote reloads the
 * detail so the screen is rebuilt from fresh data. Comments come ten groups per page through
 * commentListPresenter into commentInfos, and replies are sent from a bottom-sheet dialog or a
 * SubcommentPopup. Comment-like changes are applied locally, queued in likedComments and sent as
 * one batch in onDestroy.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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
import app.proto.enums.ProtoEnums;
import app.proto.api.model.user.AttentionData;
import app.util.AppNavigator;
import app.util2.DateUtils;
import app.util.DisplayUtil;
import app.util2.ClickGuard;
import app.util2.DateUtils2;
import app.util2.ShareHelper;
import app.user.LoginUserBean;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.ui.style.list.DetailResultCallback;
import app.ui.style.list.ReportCallback;
import app.input.OnItemClickListener;
import app.network.RetrofitClient;
import app.widget.popup.custom.CenterPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextVoteDetailActivity extends SubcommentOwnerActivity {

    @BindView(R.id.btn_vote_confirm) public AppCompatButton btnVoteConfirm;
    @BindView(R.id.hashtag)
    public AppCompatTextView hashtag;
    @BindView(R.id.graphic_like)
    public AppCompatTextView graphic_like;
    @BindView(R.id.bottom_cl)
    public ConstraintLayout bottom;
    @BindView(R.id.layout_vote_start)
    public RadioGroup layoutVoteStart;
    @BindView(R.id.layout_vote_end)
    public LinearLayout layoutVoteEnd;
    @BindView(R.id.details_like)
    public AppCompatTextView detailsLike;
    @BindView(R.id.details_comment)
    public AppCompatTextView detailComment;
    @BindView(R.id.graphic_next)
    public ImageView graphicNext;
    @BindView(R.id.details_banner)
    public Banner mBanner;
    @BindView(R.id.include_car)
    public ConstraintLayout car_layout;
    @BindView(R.id.graphic_car_img)
    public AppCompatImageView graphic_car_img;
    @BindView(R.id.graphic_car_name)
    public AppCompatTextView graphic_car_name;
    @BindView(R.id.graphic_label_title)
    public AppCompatTextView graphic_label_title;
    @BindView(R.id.graphic_car_price)
    public AppCompatTextView graphic_car_price;
    @BindView(R.id.post_detail)
    public AppCompatTextView postDetail;
    @BindView(R.id.user_name)
    public AppCompatTextView user_name;
    @BindView(R.id.user_img)
    public AppCompatImageView user_img;
    @BindView(R.id.post_title)
    public AppCompatTextView post_title;
    @BindView(R.id.details_date)
    public AppCompatTextView details_date;
    @BindView(R.id.text_attention)
    public AppCompatTextView textAttention;
    @BindView(R.id.favorite_users)
    public LinearLayout favorite_users;
    /**
     * Set by bindVoteDetail to the sum of all option counts, so it shows votes cast rather than
     * distinct viewers.
     */
    @BindView(R.id.tv_vote_people_count)
    public TextView tvVotePeopleCount;
    /**
     * Set by bindVoteDetail to either the ended label or the number of days left until the vote's
     * end time.
     */
    @BindView(R.id.tv_vote_over_date)
    public TextView tvVoteOverDate;


    /**
     * Scaled pixel height of each banner image, indexed like the image list. A 0 means the height
     * is not measured yet, and onPageScrolled skips its height blending while either neighbour is
     * still 0.
     */
    public int[] bannerHeights;
    /**
     * Copied from the intent's TextVoteEntity in initData. Detail, comment paging, like, liker
     * list, reply and share requests all use it.
     */
    public String voteId;
    /**
     * Built on the first showComments call together with all its listeners. Later pages only call
     * notifyDataSetChanged on it.
     */
    public AllCommentsApdter commentAdapter;
    // 存储banner图片URL
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ShareHelper shareHelper;
    /**
     * Created when the field is initialised. onCreate is called in initCommentList and onDestory
     * in onDestroy.
     */
    public CommentListAllPresenter commentListPresenter = new CommentListAllPresenter(getActivity());
    public RecyclerView commentsRv;
    public SmartRefreshLayout commentsRefresh;
    public BottomSheetDialog commentDialog;
    /**
     * Its onCreate runs each time a non-empty reply is sent from the comment dialog, not during
     * initData.
     */
    public ReplyCommentPresenter replyPresenter = new ReplyCommentPresenter(getActivity());
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());
    public FollowPresenter followPresenter = new FollowPresenter(getActivity());
    /**
     * Replaced by showFavoriteUsers with the liker list from the current detail each time the
     * detail is bound.
     */
    public List<AttentionData.AttentionItem> favoriteUsers = new ArrayList();
    /**
     * Stays null until the first detail response arrives. The like and follow handlers replace it
     * with rebuilt copies, because protobuf messages cannot be changed in place.
     */
    public VoteProto.VoteDetail voteDetail;
    /**
     * The like total shown on screen. It is seeded from the server when the detail is bound, then
     * moved by one after each confirmed like toggle.
     */
    public long likeCount = 0;
    /**
     * Comment groups for every page loaded so far. A page-1 response clears it first; later pages
     * append to it.
     */
    public List<CommentInfo> commentInfos = new ArrayList<>();
//  已点赞过的评论 需要告知服务端
    public List<LikeRequests.LikeItem> likedComments = new ArrayList<>();
    /**
     * The serialized intent extra; it supplies the vote id and the vote type used by the detail
     * request.
     */
    public TextVoteEntity voteEntity;

    /**
     * Builds the open-vote UI with one RadioButton per option. Each button is tagged with its
     * VoteOption, so the confirm handler can read the chosen option id from whichever button is
     * checked.
     */
    public final void showVoteOptions(){
        btnVoteConfirm.setVisibility(View.VISIBLE);

        layoutVoteStart.setVisibility(View.VISIBLE);
        // Clearing first stops options from doubling when the detail is bound again, for example
        // after a failed vote is retried.
        layoutVoteStart.removeAllViews();
        List<VoteProto.VoteOption> options = voteDetail.getOptionsList();
        RetrofitClient.unregister(options);
        // One params object, 44dp tall with a 10dp top gap, is reused for every added button.
        RadioGroup.LayoutParams layoutParams=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx( 44));
        layoutParams.topMargin = DisplayUtil.dpToPx(10);
        for (VoteProto.VoteOption option : options) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.vote_item_radio, layoutVoteStart, false);
            radioButton.setText(option.getOptionContent());
            radioButton.setTag(option);
            layoutVoteStart.addView(radioButton, layoutParams);
        }
        btnVoteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are dropped before any login or selection checks run.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                // RadioGroup reports -1 when no button is checked, so the user is asked to pick an
                // option instead of an empty request being sent.
                if (layoutVoteStart.getCheckedRadioButtonId() == -1) {
                    toast("请选择投票选项");
                    return;
                }
                // The checked id can only belong to one of the buttons inflated above, so its tag
                // holds the chosen VoteOption.
                View radioButton = layoutVoteStart.findViewById(layoutVoteStart.getCheckedRadioButtonId());
                VoteProto.VoteOption clickOption = (VoteProto.VoteOption) radioButton.getTag();
                // The request carries the vote's own type and id plus the chosen option id, all
                // read from the loaded detail.
                VoteData.VotingRequest.Builder builder = VoteData.VotingRequest.newBuilder();
                builder.setVoteType(ProtoEnums.VoteType.valueOf(voteDetail.getVoteType()));
                builder.setVoteId(voteDetail.getVoteId());
                builder.setOptionId(clickOption.getOptionId());
                VoteData.VotingRequest submit = builder.build();
                submitVote(submit);
            }
        });
    }

    public final void gotoLogin(){
        AppNavigator.startOneKeyLogin(getActivity());
    }

    /**
     * Restarts paging at page 1 and clears the no-more-data state so load-more can fire again. The
     * page-1 response then replaces commentInfos instead of appending to it.
     */
    public final void reloadComments(){
        page = 1;
        commentsRefresh.setNoMoreData(false);
        commentListPresenter.getAllComment(voteId, page);
    }

    /**
     * Requests the detail by vote id and entity type. On success, the first data entry is parsed
     * as a VoteDetail, stored and bound. A parse failure is reported with the response's own code
     * and message. The loading indicator is hidden on every outcome.
     */
    public final void loadVoteDetail(){
        VoteData.VoteDetailRequest.Builder builder = VoteData.VoteDetailRequest.newBuilder();
        builder.setVoteId(voteId);
        builder.setVoteType(voteEntity.voteType);
        VoteData.VoteDetailRequest detailRequest = builder.build();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                try {
                    VoteProto.VoteDetail detail = VoteProto.VoteDetail.parseFrom(response.getData(0).getValue());
                    voteDetail = detail;
                    bindVoteDetail(voteDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    handleError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String message, int code) {
                hideLoading();
                handleError(code, message);
            }
        }, RequestHelper.service.voteDetail(detailRequest));
    }

    /**
     * Rebuilds the avatar row from the detail's liker list, and each avatar opens that user's
     * page. Five or more likers also reveal graphicNext, which opens the full liker list; with
     * fewer, its visibility is left as it was.
     */
    public final void showFavoriteUsers() {
        favorite_users.removeAllViews();
        favoriteUsers = voteDetail.getLikeUser().getUserInfoList();
        if (favoriteUsers.size() >= 5)
            graphicNext.setVisibility(View.VISIBLE);
        if (favoriteUsers != null && favoriteUsers.size() > 0) {
            for (int i = 0; i < favoriteUsers.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.favorite_users, null);
                ImageView favoriteUsersImg = view.findViewById(R.id.favorite_users_img);
                Glide.with(getActivity()).load(favoriteUsers.get(i).getHeadPic()).apply(AppNavigator.circleHeadOptions).into(favoriteUsersImg);
                // The lambda needs an effectively final copy of the loop index to look up the
                // right user when tapped.
                int finalI = i;
                favoriteUsersImg.setOnClickListener(v -> AppNavigator.startOthersCenter(favoriteUsers.get(finalI).getUserId(), getActivity(), false));
                favorite_users.addView(view);
            }
        }
    }
    /**
     * Hides the bottom action bar and tells the author that the vote, quoted by its title, is
     * still under review.
     */
    public final void showUnderReviewDialog() {
        bottom.setVisibility(View.GONE);
        String content = voteDetail.getVoteTitle();
        ArticleReviewStatusDialog dialog = new ArticleReviewStatusDialog(getActivity());
        dialog.setReviewContent("您发布的投票《" + content + "》正在审核中,请您耐心等待,感谢您的用心发布。");
        dialog.show();
    }

    @OnClick({R.id.share , R.id.go_back , R.id.hashtag,R.id.graphic_next,R.id.details_like, R.id.user_img, R.id.details_comment, R.id.appCompatTextView2, R.id.text_attention,R.id.comment_details})
    public void OnClick(View view) {
        // Ids whose branches read voteDetail are ignored until the detail has loaded. Back, the
        // comment buttons and the liker-list arrow work earlier because they need only voteId or
        // nothing.
        if (voteDetail == null && (view.getId() == R.id.hashtag || view.getId() == R.id.appCompatTextView2 || view.getId() == R.id.details_like || view.getId() == R.id.share || view.getId() == R.id.text_attention || view.getId() == R.id.user_img)) return;
        switch (view.getId()){
            case R.id.graphic_next:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AppNavigator.startPeopleWhoLikeIt(voteId, getActivity(), false);
                break;
            case R.id.hashtag:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // While the vote is under review, tapping the topic shows the review notice
                // instead of opening the topic page.
                if ("N".equals(voteDetail.getCheckIdent())) {
                    showUnderReviewDialog();
                    return;
                }
                AppNavigator.startTopicDetails(voteDetail.getPartTopic(), getActivity(), false);
                break;

            case R.id.appCompatTextView2:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Opens the self-driving list filtered by the brand and model of the rental car
                // attached to the vote.
                ActivitySelfDriving.start(getActivity(),voteDetail.getRentalCarInfo().getBrand(),voteDetail.getRentalCarInfo().getModel());
                break;
            case R.id.comment_details:
            case R.id.details_comment:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                // Opens a plain comment dialog with no target user name and no comment id.
                showCommentDialog("", "", 0,"");
                break;

            case R.id.go_back:
                getActivity().finish();
            break;

                case R.id.details_like:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                // The like state flips locally before the request is sent, and prevLikeIdent keeps
                // the old value so a failure can restore it. An ident that is neither Y nor N is
                // sent unchanged.
                final String prevLikeIdent = voteDetail.getLikeIdent();
                if ("Y".equals(voteDetail.getLikeIdent())) {
                    VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                    builder.setLikeIdent("N");
                    voteDetail = builder.build();
                } else if ("N".equals(voteDetail.getLikeIdent())) {
                    VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                    builder.setLikeIdent("Y");
                    voteDetail = builder.build();
                }
                // A fresh callback is attached on every tap. Success moves the count by one in the
                // direction of the new ident. Failure restores the old ident and leaves the count
                // alone. Example: 12 likes with ident N; the tap sets Y, and success shows 13.
                favoritePresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        updateLikeView(false);
                    }

                    @Override
                    public void onRequestFailed(String message, int errCode) {
                        hideLoading();
                        VoteProto.VoteDetail.Builder likeBuilder = VoteProto.VoteDetail.newBuilder(voteDetail);
                        likeBuilder.setLikeIdent(prevLikeIdent);
                        voteDetail = likeBuilder.build();
                        handleError(errCode, message);
                    }
                });
                showLoading();
                // Sends the already flipped ident, so the server receives the state the user asked
                // for.
                favoritePresenter.getUpd(voteId, voteDetail.getLikeIdent());
                break;

                case R.id.share:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The share title uses the author's name, the thumbnail is the first banner URL or
                // empty, and the summary is the vote title, or the vote content when the title is
                // empty.
                String shareTitle = "我分享了" + voteDetail.getUserInfo().getUserName() + "的文章";
                String url="http://www.carshare.example/pages/appsharepage/#/artShare/"+voteId;

                shareHelper.share(shareTitle, url, "星途，感受精彩！", imageUrls.isEmpty() ? "" : imageUrls.get(0), voteDetail.getUserInfo().getUserId(), voteDetail.getVoteId(), TextUtils.isEmpty(voteDetail.getVoteTitle()) ? voteDetail.getVoteContent() : voteDetail.getVoteTitle());
                break;
                case R.id.text_attention:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The button text is read before the login check. The review label set by
                // bindVoteDetail makes the button do nothing.
                String followText = textAttention.getText().toString();
                if (!LoginUserBean.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                if (followText.equals("审核中"))
                    return;
                // The flag changes only after the server confirms: Y or R become N, and N becomes
                // Y; then the button is redrawn. The request itself carries the flag as it was
                // before the change.
                followPresenter.attachView(new ReportCallback() {
                    @Override
                    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                        hideLoading();
                        if ("Y".equals(voteDetail.getUserInfo().getFlag()) || "R".equals(voteDetail.getUserInfo().getFlag())) {
                            VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                            AttentionData.AttentionItem.Builder userBuilder = AttentionData.AttentionItem.newBuilder(voteDetail.getUserInfo());
                            userBuilder.setFlag("N");
                            builder.setUserInfo(userBuilder);
                            voteDetail = builder.build();
                        } else if ("N".equals(voteDetail.getUserInfo().getFlag())) {
                            VoteProto.VoteDetail.Builder builder = VoteProto.VoteDetail.newBuilder(voteDetail);
                            AttentionData.AttentionItem.Builder userBuilder = AttentionData.AttentionItem.newBuilder(voteDetail.getUserInfo());
                            userBuilder.setFlag("Y");
                            builder.setUserInfo(userBuilder);
                            voteDetail = builder.build();
                        }
                        refreshAttentionButton();
                    }

                    @Override
                    public void onRequestFailed(String message, int errCode) {
                        hideLoading();
                        handleError(errCode, message);
                    }
                });
                showLoading();
                followPresenter.getFollow(voteDetail.getUserInfo().getUserId(), voteDetail.getUserInfo().getFlag(), ProtoEnums.PageSource.ARTICLE);
                break;
                case R.id.user_img:
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (!LoginUserBean.getInstance().isLogin()) {
                    // Logged-out users and viewers of someone else's vote go to the author's
                    // public page. Only a signed-in author goes to their own personal center.
                    AppNavigator.startOthersCenter(voteDetail.getUserInfo().getUserId(), getActivity(), false);
                } else if (voteDetail.getUserInfo().getUserId().equals(LoginUserBean.getInstance().getUserId())) {
                    ActivityPersonalCenter.launch(getActivity());
                } else {
                    AppNavigator.startOthersCenter(voteDetail.getUserInfo().getUserId(), getActivity(), false);
                }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Releases each presenter, then sends all queued comment-like changes in one ClickRequest.
     * Nothing is sent when no comment like was toggled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        childCommentPresenter.onDestory();
        commentListPresenter.onDestory();
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        replyPresenter.onDestory();
        if (likedComments.size() > 0) {
            LikeRequests.ClickRequest.Builder builder = LikeRequests.ClickRequest.newBuilder();
            builder.addAllItems(likedComments);
            LikePresenter.getLikeClick(builder.build());
        }
    }

    /**
     * Maps the author's follow flag to the button: Y gives "已关注" in grey with no icon, N gives
     * "关注" in red with the follow icon, and any other flag, such as R, gives "已互关" in grey.
     */
    public final void refreshAttentionButton() {
        if ("Y".equals(voteDetail.getUserInfo().getFlag())) {
            textAttention.setText("已关注");
            textAttention.setCompoundDrawables(null, null, null, null);
            textAttention.setTextColor(Color.parseColor("#A7A9B4"));
        } else if ("N".equals(voteDetail.getUserInfo().getFlag())) {
            textAttention.setText("关注");
            Drawable drawable = getResources().getDrawable(R.mipmap.article_focus_icon);
            // setCompoundDrawables draws nothing useful for a drawable without bounds, so the icon
            // is given its own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textAttention.setCompoundDrawables(drawable, null, null, null);
            textAttention.setTextColor(Color.parseColor("#E82127"));
        } else {
            textAttention.setText("已互关");
            textAttention.setCompoundDrawables(null, null, null, null);
            textAttention.setTextColor(Color.parseColor("#A7A9B4"));
        }
    }

    @Override
    public void initTitle() {
        title = "文字投票详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_text_vote_detail;
    }

    /**
     * The TextVoteEntity extra is required, because both voteId and the detail request's type come
     * from it. showLoading here is matched by the hideLoading calls in loadVoteDetail's callbacks,
     * while the first comment page loads alongside it.
     */
    @Override
    public void initData() {
        voteEntity = (TextVoteEntity)getIntent().getSerializableExtra(AppNavigator.voteExtraKey);
        voteId = voteEntity.voteId;

        followPresenter.onCreate();
        favoritePresenter.onCreate();
        shareHelper = new ShareHelper(getActivity());

        showLoading();
        loadVoteDetail();
        initCommentList();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return true;
    }
    /**
     * With onLoad true, the count is taken from the server and only the icon is set. With onLoad
     * false, the count also moves by one: up when the ident is now Y, down when it is now N. Both
     * like labels always show the same number.
     */
    public final void updateLikeView(boolean onLoad) {
        if (onLoad) {
            likeCount = voteDetail.getLikeUser().getLikeCount();
        }
        if ("Y".equals(voteDetail.getLikeIdent())) {
            if (!onLoad)
                likeCount++;
            Drawable drawable = getResources().getDrawable(R.mipmap.old_grey_like_yes_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, drawable, null, null);
        } else if ("N".equals(voteDetail.getLikeIdent())) {
            if (!onLoad)
                likeCount--;
            Drawable drawable = getResources().getDrawable(R.mipmap.old_grey_like_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            detailsLike.setCompoundDrawables(null, drawable, null, null);
        }
        graphic_like.setText(likeCount + "");
        detailsLike.setText(likeCount + "");
    }

    /**
     * Opens the centred reply popup for one root comment. SubcommentPopup receives this activity,
     * so its callbacks can reach the reply list views and showCommentDialog.
     */
    public final void showSubcommentPopup(String commentId, String content, String userId, String userName, String headPic, String date) {
        CenterPopup.show(getActivity(), R.layout.all_subcomment_popup, new SubcommentPopup(
                this,
                headPic,
                userName,
                content,
                date,
                commentId
        ));
    }

    /**
     * Attaches the page callback, wires the list views, keeps pull-to-refresh off and load-more
     * off until a full page arrives, then loads page 1 through reloadComments.
     */
    public void initCommentList() {
        commentListPresenter.onCreate();
        commentListPresenter.attachView(new DetailResultCallback() {
            @Override
            public void onDetailResultLoaded(CommentData.CommentPage commentPage) {
                // A full page holds 10 groups. Example: if page 2 returns 7 groups, paging ends;
                // if it returns 10, load-more is enabled for page 3.
                if (commentPage.getMapMap().size() != 10) {
                    commentsRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    commentsRefresh.setEnableLoadMore(true);
                }
                // Only page 1 replaces the list; every later page is appended to it.
                if (page == 1) {
                    showComments(commentPage, true);
                } else {
                    showComments(commentPage, false);
                }
                commentsRefresh.finishRefresh();
                commentsRefresh.finishLoadMore();
            }

            @Override
            public void onRequestFailed(String message, int errCode) {
                // Rolling the counter back makes the next load-more retry the same page. Page 1 is
                // never decremented below 1.
                if (page > 1) {
                    page--;
                }
                commentsRefresh.finishRefresh();
                commentsRefresh.finishLoadMore();
                handleError(errCode, message);
            }
        });
        commentsRefresh = findViewById(R.id.comments_smartrefreshlayout);
        commentsRv = findViewById(R.id.comments_rv);
        commentsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentsRefresh.setEnableLoadMore(false);
        commentsRefresh.setEnableRefresh(false);
        commentsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, and onRequestFailed undoes this on
                // failure.
                page++;
                commentListPresenter.getAllComment(voteId, page);
            }
        });

        reloadComments();
    }

    /**
     * Draws one bar per option with its truncated percentage of all votes. Example: counts 3, 5
     * and 2 give a total of 10 and show 30%, 50% and 20%. Counts 1, 1 and 1 show 33% each. With no
     * votes at all, 0/0 is NaN in float and the int cast gives 0%.
     */
    public final void showVoteResults(){
        layoutVoteEnd.setVisibility(View.VISIBLE);
        layoutVoteEnd.removeAllViews();
        List<VoteProto.VoteOption> options = voteDetail.getOptionsList();
        RetrofitClient.unregister(options);
        int totalVotes = 0;
        for (VoteProto.VoteOption option : options) {
            totalVotes += option.getOptionCount();
        }
        for (VoteProto.VoteOption option : options) {
            View view;
            // A positive voteOptionId equal to this option's id marks the user's own choice, which
            // gets the vote_item_progress_bar layout; every other option uses the success layout.
            if (voteDetail.getVoteOptionId() > 0 &&
                    voteDetail.getVoteOptionId() == option.getOptionId()) {
                view = getLayoutInflater().inflate(R.layout.vote_item_progress_bar, layoutVoteEnd, false);
            } else {
                view = getLayoutInflater().inflate(R.layout.vote_item_progress_bar_success, layoutVoteEnd, false);
            }

            ProgressBar seekBar = view.findViewById(R.id.id_progress);
            seekBar.setProgress((int) (option.getOptionCount() * 100.0f / totalVotes));
            TextView labelView = view.findViewById(R.id.tv_left);
            labelView.setText(option.getOptionContent());
            TextView valueView = view.findViewById(R.id.tv_right);
            valueView.setText((int) (option.getOptionCount() * 100.0f / totalVotes) + "%");
            layoutVoteEnd.addView(view);
        }

    }

    /**
     * Turns a page's comment groups into CommentInfo rows. In each group, entry 0 of the root
     * comment list becomes the parent and the later entries become its children. Groups are added
     * in the map's values() order.
     */
    public final void showComments(CommentData.CommentPage commentsResponse, boolean onLoad) {
        Map<String, CommentData.CommentGroup> map = commentsResponse.getMapMap();
        if (onLoad) {
            commentInfos.clear();
        }
        CommentInfo info = null;
        for (CommentData.CommentGroup group : map.values()) {
            for (int j = 0; j < group.getRootCommentList().size(); j++) {
                if (j == 0) {
                    info = new CommentInfo();
                    info.flag = group.getFlag();
                    info.parent = group.getRootComment(j);
                } else {
                    CommentData.SubcommentInfo comInfo = group.getRootComment(j);
                    info.childList.add(comInfo);
                }
            }
            commentInfos.add(info);
        }
        // The counter shows the response's total count, not the number of rows loaded so far.
        detailComment.setText(commentsResponse.getCount() + "");
        if (commentAdapter == null) {
            commentAdapter = new AllCommentsApdter(R.layout.include_comment, commentInfos);
            commentsRv.setAdapter(commentAdapter);
            // Tapping a root comment opens a reply to its author, keyed by that comment's id.
            commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        gotoLogin();
                        return;
                    }

                    showCommentDialog("", commentAdapter.getData().get(position).parent.getCommUser().getUserName(), 1,commentAdapter.getData().get(position).parent.getCommentId());
                }
            });
            // Replying to a child comment targets the child's author but passes the child's root
            // comment id, so the reply is keyed to that root comment.
            commentAdapter.setReplyListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition, int groupPosition) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        gotoLogin();
                        return;
                    }

                    String shareUserId = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getCommUser().getUserId();
                    String shareUserName = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getCommUser().getUserName();
                    String parentCommentId = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getRootCommentId();
                    showCommentDialog(shareUserId, shareUserName, 1,parentCommentId);
                }
            });


            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                    switch (v.getId()) {

                        // Shows every reply of this root comment in the popup, passing the
                        // parent's text, author and month-day date.
                        case R.id.see_all_replies_tv:
                            String commentId = commentAdapter.getData().get(position).parent.getCommentId();
                            String content = commentAdapter.getData().get(position).parent.getContent();
                            String userId = commentAdapter.getData().get(position).parent.getCommUser().getUserId();
                            String userName = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                            String headPic = commentAdapter.getData().get(position).parent.getCommUser().getHeadPic();
                            String comDate = DateUtils2.formatMillis(commentAdapter.getData().get(position).parent.getTimestamp(), DateUtils2.monthDayFormat);
                            showSubcommentPopup(commentId, content, userId, userName, headPic, comDate);
                            break;

                        // The like is applied locally first: flag and points flip together, the
                        // list redraws, and the change is queued for onDestroy. Example: points 4
                        // with flag Y become 3 with N; points 4 with flag N become 5 with Y.
                        case R.id.like:
                            if (!LoginUserBean.getInstance().isLogin()) {
                                gotoLogin();
                                return;
                            }
                            CommentData.SubcommentInfo commentInfo = commentInfos.get(position).parent;
                            int commLikeCount = commentInfo.getPoints();
                            String commentLike = "N";
                            if (commentInfo.getFlag().equals("Y")) {
                                --commLikeCount;
                                commentLike = "N";
                            } else {
                                ++commLikeCount;
                                commentLike = "Y";
                            }
                            CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(commentInfo);
                            builder.setFlag(commentLike);
                            builder.setPoints(commLikeCount);
                            CommentData.SubcommentInfo comInfo = builder.build();
                            commentInfos.get(position).parent = comInfo;
                            commentAdapter.notifyDataSetChanged();
                            // The queued item records the comment id, the comment author's id and
                            // the new choice.
                            LikeRequests.LikeItem.Builder itemBuilder = LikeRequests.LikeItem.newBuilder();
                            itemBuilder.setAcId(comInfo.getCommentId());
                            itemBuilder.setUserId(comInfo.getCommUser().getUserId());
                            itemBuilder.setChoice(comInfo.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                            updateLikeRecord(itemBuilder.build());
                            break;
                    }
                }
            });

            // Child-comment likes follow the same flip-and-queue steps, replacing the entry inside
            // the group's childList.
            commentAdapter.setLikeListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition, int groupPosition) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        gotoLogin();
                        return;
                    }
                    CommentData.SubcommentInfo subcommentInfo = commentInfos.get(groupPosition).childList.get(childPosition);
                    int childCommLikeCount = subcommentInfo.getPoints();
                    String childCommentLike = "N";
                    if (subcommentInfo.getFlag().equals("Y")) {
                        --childCommLikeCount;
                        childCommentLike = "N";
                    } else {
                        ++childCommLikeCount;
                        childCommentLike = "Y";
                    }
                    CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(subcommentInfo);
                    builder.setFlag(childCommentLike);
                    builder.setPoints(childCommLikeCount);
                    CommentData.SubcommentInfo comInfo = builder.build();
                    commentInfos.get(groupPosition).childList.set(childPosition, comInfo);
                    commentAdapter.notifyDataSetChanged();
                    LikeRequests.LikeItem.Builder itemBuilder = LikeRequests.LikeItem.newBuilder();
                    itemBuilder.setAcId(comInfo.getCommentId());
                    itemBuilder.setUserId(comInfo.getCommUser().getUserId());
                    itemBuilder.setChoice(comInfo.getFlag().equals("Y") ? ProtoEnums.ChoiceCode.Y : ProtoEnums.ChoiceCode.N);
                    updateLikeRecord(itemBuilder.build());
                }
            });
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new bottom sheet on every call and stores it in commentDialog, so the success
     * callback dismisses the sheet that is currently open.
     */
    public final void showCommentDialog(String userId, String userName, int loadType, String commentId) {
        commentDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View commentView = LayoutInflater.from(getActivity()).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        // The hint names the reply target only when a user name is given; otherwise the layout's
        // default hint stays.
        if (!TextUtils.isEmpty(userName)) {
            commentText.setHint("回复 " + userName);
        }
        commentDialog.setContentView(commentView);
        commentText.requestFocus();
        commentText.setCursorVisible(true);
        // Opens the soft keyboard so the focused input can be typed into at once.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The sheet's container becomes the view's parent only after setContentView, which is why
        // this step comes later. Peek height is set to the content's unconstrained measured height
        // so the whole input row shows.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so input made only of spaces is rejected like empty input.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    replyPresenter.onCreate();
                    replyPresenter.setCommnet(voteId, userId, commentContent, commentId);
                    replyPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoCommon.ProtoResponse response) {
                            // On success the comment list reloads from page 1 and the dialog
                            // closes. On failure the dialog stays open with the typed text kept.
                            toast("评论成功");
                            reloadComments();
                            commentDialog.dismiss();
                        }

                        @Override
                        public void onRequestFailed(String message, int errCode) {
                            handleError(errCode, message);
                        }
                    });
                } else {
                    toast("评论内容不能为空");
                }
            }
        });
        commentDialog.show();
    }

    /**
     * Keeps at most one queued record per comment id: a later toggle removes the earlier record
     * and appends the new one. Example: liking and then unliking comment c1 leaves one record for
     * c1 with choice N.
     */
    public final void updateLikeRecord(LikeRequests.LikeItem record) {
        for (int i = 0; i < likedComments.size(); i++) {
            if (likedComments.get(i).getAcId().equals(record.getAcId())) {
                likedComments.remove(i);
                break;
            }
        }
        likedComments.add(record);
    }

    public final void bindVoteDetail(VoteProto.VoteDetail detail){
        int totalVotes = 0;
        for (VoteProto.VoteOption option : detail.getOptionsList()) {
            totalVotes += option.getOptionCount();
        }
        // The participant count is the sum of all option counts.
        tvVotePeopleCount.setText(totalVotes + "");
        if ("Y".equals(detail.getIsEnd())) {
            tvVoteOverDate.setText("已结束");
        } else {
            tvVoteOverDate.setText(DateUtils.daysUntil(detail.getEndTime())+"天后结束");
        }
        // All three vote areas are hidden first, so only the branch below decides which one shows.
        layoutVoteStart.setVisibility(View.GONE);
        layoutVoteEnd.setVisibility(View.GONE);
        btnVoteConfirm.setVisibility(View.GONE);
        // Results show when the vote has ended or the user has already picked an option; otherwise
        // the selectable options show.
        if ("Y".equals(detail.getIsEnd()) || detail.getVoteOptionId() > 0) {
            showVoteResults();
        } else {
            showVoteOptions();
        }
        // While the vote is under review, the follow button becomes a "审核中" label. The follow
        // click handler checks for that exact text.
        if ("N".equals(voteDetail.getCheckIdent())) {
            bottom.setVisibility(View.GONE);
            showUnderReviewDialog();
            textAttention.setText("审核中");
            textAttention.setTextColor(Color.parseColor("#222943"));
            textAttention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);    // 12sp
            textAttention.setBackgroundResource(R.drawable.under_review_bg);
        } else {
            refreshAttentionButton();
        }
        // Vote content is split on "|". Segments containing the jf@picUrl marker are images and
        // the rest are text. Example: "hi|jf@picUrlA|jf@picUrlB" shows "hi" and yields image URLs
        // A and B.
        String[] content = detail.getVoteContent().split("\\|");
        // Only the first segment is used as body text, and only when it is not an image segment.
        if (content.length > 0 && content[0].indexOf("jf@picUrl") == -1) {
            postDetail.setText(content[0] + "");
        }
        imageUrls.clear();
        for (int i = 0; i < content.length; i++) {
            if (content[i].indexOf("jf@picUrl") != -1) {
                String imageUrl = content[i].replace("jf@picUrl", "");
                imageUrls.add(imageUrl);
            }
        }
        loadBannerImages(imageUrls);

        Glide.with(getActivity()).load(detail.getUserInfo().getHeadPic()).apply(AppNavigator.circleHeadOptions).into(user_img);
        user_name.setText(detail.getUserInfo().getUserName());
        post_title.setText(detail.getVoteTitle());
        details_date.setText(DateUtils2.formatMillis(detail.getPubTime(), DateUtils2.monthDayFormat));
        // Spaces are stripped only for the emptiness test; the label itself shows the values as
        // received.
        String carBrand = detail.getCarBrand().replaceAll(" ", "");
        String carType = detail.getVeType().replace(" ", "");
        if (TextUtils.isEmpty(carBrand) || TextUtils.isEmpty(carType)) {
            graphic_label_title.setVisibility(View.GONE);
        } else {
            graphic_label_title.setText(detail.getCarBrand() + detail.getVeType());
        }
        if (!TextUtils.isEmpty(detail.getTopicName())) {
            hashtag.setText("#" + detail.getTopicName());
        } else {
            hashtag.setVisibility(View.GONE);
        }
        //是否展示车辆信息
        if (TextUtils.isEmpty(detail.getRentalCarInfo().getModelImg())) {
            car_layout.setVisibility(View.GONE);
        } else {
            car_layout.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(detail.getRentalCarInfo().getModelImg()).into(graphic_car_img);
            graphic_car_name.setText(detail.getRentalCarInfo().getBrand() + detail.getRentalCarInfo().getModel());
            graphic_car_price.setText(detail.getRentalCarInfo().getRent() + "");
            car_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleDetailsActivity.start(getActivity(),detail.getRentalCarInfo().getId()+"",1);
                }
            });
        }
        // Likers and the like count are refreshed from the server's values, which is why onLoad is
        // true here.
        showFavoriteUsers();
        updateLikeView(true);
    }

    //  设置banner
    public final void loadBannerImages(List<String> list) {
        // Does nothing when there are no images. Only the first image is fetched here; its height,
        // scaled to the screen width, sets the banner's starting height. Example: an 800×600 image
        // on a 1080px-wide screen gives 600/800×1080 = 810.
        int num = list.size();
        if (num < 1) {
            return;
        }
        // Every height starts at 0, meaning not yet measured.
        bannerHeights = new int[num];
        for (int i = 0; i < bannerHeights.length; i++) {
            bannerHeights[i] = 0;
        }

        // The banner is set up only after the first bitmap has loaded and turned out to have a
        // nonzero size.
        Glide.with(getActivity()).asBitmap().load(list.get(0)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int origW = bitmap.getWidth();
                int origH = bitmap.getHeight();
                if (origW > 0 && origH > 0) {
                    int resizeH = (int) (origH * 1.0f / origW * DisplayUtil.getDisplayMetrics().widthPixels);
                    bannerHeights[0] = resizeH;
                    showBannerImages(list, resizeH);
                }
            }
        });
    }

    /**
     * Sets the starting height, turns off auto-looping, attaches the images and wires the height
     * changes between pages.
     */
    public final void showBannerImages(List<String> list, int initH) {
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.height = initH;
        mBanner.isAutoLoop(false);
        mBanner.setAdapter(new ImageNetAdapter(list, new ImageNetAdapter.ImageNetCallback() {}));
        mBanner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While swiping from page p toward the next page, the height blends the two known
                // heights by the swipe offset. The modulo wraps the last page to the first.
                // Example: 810 and 600 at offset 0.5 give 705.
                int curIndex = position;
                int nextIndex = (curIndex + 1) % bannerHeights.length;
                if (bannerHeights[curIndex] == 0 || bannerHeights[nextIndex] == 0) {
                    return;
                }
                int newH = (int) (bannerHeights[curIndex] * (1 - positionOffset) + bannerHeights[nextIndex] * positionOffset);
                ViewGroup.LayoutParams params = mBanner.getLayoutParams();
                params.height = newH;
                mBanner.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int i) {
                // After a page settles, its image is fetched again and the banner is resized to
                // that image's scaled height, followed by a layout request on the parent.
                Glide.with(getActivity()).asBitmap().load(mBanner.getAdapter().getData(i)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int origW = bitmap.getWidth();
                        int origH = bitmap.getHeight();
                        if (origW > 0 && origH > 0) {
                            int resizeH = (int) (origH * 1.0f / origW * DisplayUtil.getDisplayMetrics().widthPixels);
                            mBanner.getLayoutParams().height = resizeH;
                            mBanner.getParent().requestLayout();
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    /**
     * A response code of 200 reloads the detail, so bindVoteDetail redraws from fresh data; any
     * other code, or a request error, is reported through handleError.
     */
    public final void submitVote(VoteData.VotingRequest submit) {
        showLoading();
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                if (response.getCode() == 200) {
                    loadVoteDetail();
                } else {
                    handleError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(String message, int code) {
                hideLoading();
                handleError(code, message);
            }
        }, RequestHelper.service.voting(submit));
    }
}
