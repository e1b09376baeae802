/*
 * Shows one article's video full screen with the Tencent VOD player, along with its author, linked
 * car, like, follow and share actions and a comment thread with replies. loadData reads the
 * article id from the intent and asks the detail presenter for the article. Its callback stores
 * articleDetail, and bindDetail fills the views and starts playback from a URL embedded in the
 * article content. Follow and like clicks flip articleDetail locally before the request and put
 * the saved flag back on failure. Comments load page by page into popups and replies are written
 * in a bottom sheet. Comment likes are collected in pendingLikes and sent as one batch in
 * onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AllCommentsApdter;
import com.dravevio.jfcarport.apdter.AllSubcommentApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.CommentInfo;
import com.dravevio.jfcarport.presenter.LikePresenter;
import com.dravevio.jfcarport.presenter.article.ArticleVideoDetailPresenter;
import com.dravevio.jfcarport.presenter.article.ChildCommentListPresenter;
import com.dravevio.jfcarport.presenter.article.CommentListAllPresenter;
import com.dravevio.jfcarport.presenter.article.FavoritePresenter;
import com.dravevio.jfcarport.presenter.article.FollowPresenter;
import com.dravevio.jfcarport.presenter.article.ReplyCommentPresenter;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.input.OnItemClickListener;
import app.ui.style.list.DetailResultCallback;
import app.ui.style.list.PartCallback;
import app.ui.style.list.ProductListCallback;
import app.ui.style.list.ReportCallback;
import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.DateUtils2;
import app.util2.ShareHelper;
import app.widget.popup.custom.CenterPopup;
import app.proto.api.model.article.ArtProto;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests.LikeItem;
import proto.server.api.message.article.LikeRequests.ClickRequest;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.enums.ProtoEnums;
import app.proto.enums.ProtoEnums.ChoiceCode;
import app.proto.api.model.user.AttentionData.AttentionItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityFullScreenPlayback extends MyActivity {

    @BindView(R.id.video_view)
    public TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.id_progress)
    public ProgressBar idProgress;

    /**
     * Video player, created in initView and set to null in onDestroy. onPause, onResume and the
     * tap handler check it for null first; bindDetail does not, so it assumes initView already
     * ran.
     */
    public TXVodPlayer player;

    @BindView(R.id.img_play)
    public AppCompatImageView img_play;

    @BindView(R.id.user_img)
    public AppCompatImageView vod_user_img;

    @BindView(R.id.tv_car)
    public AppCompatTextView tvCar;

    @BindView(R.id.iv_attention)
    public AppCompatImageView ivAttention;

    @BindView(R.id.root_view)
    public View root_view;

    @BindView(R.id.tv_comment)
    public AppCompatTextView tv_comment;
    /**
     * Presenters are created with the activity. Each is started with onCreate before use (in
     * loadData, when a popup opens, or on send) and released in onDestroy.
     */
    public ArticleVideoDetailPresenter articleDetailPresenter = new ArticleVideoDetailPresenter(getActivity());
    public FollowPresenter followPresenter = new FollowPresenter(getActivity());

    /**
     * Id of the shown article, read from the intent extra; used by the detail, like and comment
     * requests.
     */
    public String articleId;

    @BindView(R.id.tv_video_title)
    public AppCompatTextView tv_video_title;

    @BindView(R.id.tv_like)
    public AppCompatTextView tv_like;
    public FavoritePresenter favoritePresenter = new FavoritePresenter(getActivity());


    /**
     * Built in loadData and used by share clicks.
     */
    public ShareHelper helper;

    /**
     * Latest article detail, null until the first detail response arrives. The proto is immutable,
     * so every local change builds a new copy and replaces this reference.
     */
    public ArtProto.DetailItem articleDetail;

    /**
     * Like count shown on tv_like. It is reset from the server value on bind and then moved by one
     * on each successful like toggle.
     */
    public long likeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; those views are null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player and clears its last frame, then drops the reference so that later null
        // checks skip it.
        stopPlayback(true);
        player = null;
        childCommentPresenter.onDestory();
        commentListPresenter.onDestory();
        articleDetailPresenter.onDestory();
        favoritePresenter.onDestory();
        followPresenter.onDestory();
        replyPresenter.onDestory();
        // Comment likes are not sent one by one. All toggles gathered while the screen was open go
        // out in a single request here, one entry per comment.
        if (pendingLikes.size() > 0){
            ClickRequest.Builder requestBuilder = ClickRequest.newBuilder();
            requestBuilder.addAllItems(pendingLikes);
            LikePresenter.getLikeClick(requestBuilder.build());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video while the activity is in the background; onResume resumes it.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @OnClick({R.id.go_back, R.id.tv_comment, R.id.iv_attention, R.id.tv_like, R.id.user_img,R.id.share,R.id.tv_edit_comment})
    public void viewClick(View view) {
        // Share, follow, like and avatar all read articleDetail, so they are ignored until the
        // detail has loaded. Back and comment clicks still work.
        if (articleDetail == null && (view.getId() == R.id.share || view.getId() == R.id.iv_attention || view.getId() == R.id.tv_like || view.getId() == R.id.user_img)) return;
        switch (view.getId()) {
            case R.id.go_back:
                getActivity().finish();
                break;
            case R.id.share:
                // isFastClick throttles repeated taps. The share text uses the title, or the
                // content when the title is empty.
                if (!ClickGuard.isFastClick()) {
                    helper.share("我分享了" + articleDetail.getUserInfo().getUserName() + "的视频", "http://www.carshare.example/pages/appsharepage/#/artShare/" + articleDetail.getArtId(), "蓝鲸用车，感受精彩", articleDetail.getArtPicUrl(), articleDetail.getUserInfo().getUserId(), articleDetail.getArtId(), TextUtils.isEmpty(articleDetail.getArtTitle()) ? articleDetail.getArtContent() : articleDetail.getArtTitle());
                }
                break;
            case R.id.tv_comment:
            case R.id.tv_edit_comment:
                if (!ClickGuard.isFastClick()) {
                    // Commenting needs a login. Without one, the one-key login screen opens and no
                    // popup is shown.
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    showCommentPopup();
                }
                break;
            case R.id.iv_attention:
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // Flag from before the click. It is sent to the server and is put back if the
                    // request fails.
                    final String flag = articleDetail.getUserInfo().getFlag();
                    // Optimistic toggle of the local copy: Y or R becomes N, N becomes Y, and any
                    // other value is kept. The icon is redrawn only after the request succeeds.
                    if ("Y".equals(articleDetail.getUserInfo().getFlag()) || "R".equals(articleDetail.getUserInfo().getFlag())) {
                        ArtProto.DetailItem.Builder detailBuilder = ArtProto.DetailItem.newBuilder(articleDetail);
                        AttentionItem.Builder userInfo = AttentionItem.newBuilder(articleDetail.getUserInfo());
                        userInfo.setFlag("N");
                        detailBuilder.setUserInfo(userInfo);
                        articleDetail = detailBuilder.build();
                    } else if ("N".equals(articleDetail.getUserInfo().getFlag())) {
                        ArtProto.DetailItem.Builder detailBuilder = ArtProto.DetailItem.newBuilder(articleDetail);
                        AttentionItem.Builder userInfo = AttentionItem.newBuilder(articleDetail.getUserInfo());
                        userInfo.setFlag("Y");
                        detailBuilder.setUserInfo(userInfo);
                        articleDetail = detailBuilder.build();
                    }
                    // A new callback is attached for each click. On failure it rebuilds
                    // articleDetail with the saved flag.
                    followPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoResponse response) {
                            hideLoading();
                            updateAttentionIcon();
                        }

                        @Override
                        public void onRequestFailed(String errorMsg, int errorCode) {
                            hideLoading();
                            articleDetail = ArtProto.DetailItem.newBuilder(articleDetail).setUserInfo(AttentionItem.newBuilder(articleDetail.getUserInfo()).setFlag(flag)).build();
                            handleError(errorCode, errorMsg);
                        }
                    });
                    showLoading();
                    // The pre-click flag, not the toggled one, is sent along with the author's id.
                    followPresenter.getFollow(articleDetail.getUserInfo().getUserId(), flag, ProtoEnums.PageSource.FVIDEO);
                }
                break;
            case R.id.tv_like:
                if (!ClickGuard.isFastClick()) {
                    if (!LoginUserBean.getInstance().isLogin()) {
                        goToLogin();
                        return;
                    }
                    // Like state before the click, restored if the request fails.
                    final String likeFlag = articleDetail.getLikeIdent();
                    // Any value other than Y, including an empty one, becomes Y.
                    if ("Y".equals(articleDetail.getLikeIdent())) {
                        ArtProto.DetailItem.Builder detailBuilder = ArtProto.DetailItem.newBuilder(articleDetail);
                        detailBuilder.setLikeIdent("N");
                        articleDetail = detailBuilder.build();
                    } else {
                        ArtProto.DetailItem.Builder detailBuilder = ArtProto.DetailItem.newBuilder(articleDetail);
                        detailBuilder.setLikeIdent("Y");
                        articleDetail = detailBuilder.build();
                    }
                    favoritePresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoResponse response) {
                            // The counter moves only after success: updateLikeView(true) adds or
                            // subtracts one according to the new state.
                            updateLikeView(true);
                            hideLoading();
                        }



                        @Override
                        public void onRequestFailed(String errorMsg, int errorCode) {
                            hideLoading();
                            articleDetail = ArtProto.DetailItem.newBuilder(articleDetail).setLikeIdent(likeFlag).build();
                            handleError(errorCode, errorMsg);
                        }
                    });
                    showLoading();
                    // Unlike the follow request, this one sends the toggled like state.
                    favoritePresenter.getUpd(articleId, articleDetail.getLikeIdent());

                }
                break;
            case R.id.user_img:
                if (!ClickGuard.isFastClick()) {
                    // Opens the author's profile page.
                    AppNavigator.startOthersCenter(articleDetail.getUserInfo().getUserId(),this,false);
                }
                break;
        }
    }

    /**
     * While the flag is N, shows the follow button with its add icon. For any other flag it
     * switches to the followed icon and hides the button one second later, so the button
     * disappears soon after a follow.
     */
    public final void updateAttentionIcon() {
        if ("N".equals(articleDetail.getUserInfo().getFlag())) {
            ivAttention.setVisibility(View.VISIBLE);
            ivAttention.setImageResource(R.mipmap.video_add_collect1);
        } else {
            ivAttention.setImageResource(R.mipmap.video_add_collect2);
            ivAttention.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivAttention.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }
    }

    /**
     * List inside the comments popup. It is reassigned each time the popup inflates and is used by
     * bindComments.
     */
    public RecyclerView commentRecycler;

    public AllCommentsApdter commentAdapter;

    /**
     * Opens the all-comments popup and wires its pull-to-refresh and load-more to the comment
     * presenter. It then starts a refresh that loads page 1. Load-more stays off until a page
     * comes back with comments.
     */
    public void showCommentPopup() {
        CenterPopup.show(getActivity(), R.layout.all_comments_popup, new CenterPopup.OnPopupInflatedListener() {
            @Override
            public void onPopupInflated(CenterPopup popup, View view) {
                commentTitleBar = view.findViewById(R.id.comments_title);
                commentRefresh = view.findViewById(R.id.comments_smartrefreshlayout);
                AppCompatTextView tv_edit_comment = view.findViewById(R.id.all_comment);
                commentRecycler = view.findViewById(R.id.comments_rv);
                commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                commentTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View view) {
                        popup.dismiss();
                    }

                    @Override
                    public void onTitleClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {

                    }
                });

                //禁止自动加载
                commentRefresh.setEnableLoadMore(false);
                commentListPresenter.onCreate();
                commentRefresh.autoRefresh();

                commentRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        commentRefresh.setNoMoreData(false);
                        // Refresh restarts from page 1 and clears the no-more-data state, so
                        // load-more can fire again.
                        page = 1;
                        commentListPresenter.getAllComment(articleId, page);
                    }
                });

                commentRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // page is advanced before the request and rolled back in onRequestFailed,
                        // so a failed load retries the same page.
                        page++;
                        commentListPresenter.getAllComment(articleId, page);
                    }
                });

                commentListPresenter.attachView(new DetailResultCallback() {
                    @Override
                    public void onDetailResultLoaded(CommentData.CommentPage result) {
                        // The title shows the server's total count, not the number of comments
                        // loaded.
                        commentTitleBar.setTitle("全部评论(" + result.getCount() + ")");
                        // An empty page ends paging, and any non-empty page enables load-more.
                        // Paging therefore stops only when a page comes back empty.
                        if (result.getMapMap().size() == 0) {
                            commentRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            commentRefresh.setEnableLoadMore(true);
                        }
                        // Page 1 replaces the list and rebuilds the adapter; later pages append to
                        // it.
                        if (page == 1) {
                            bindComments(result.getMapMap(), true);
                        } else {
                            bindComments(result.getMapMap(), false);
                        }
                        commentRefresh.finishRefresh();
                        commentRefresh.finishLoadMore();
                    }


                    @Override
                    public void onRequestFailed(String errorMsg, int errorCode) {
                        // page never drops below 1. Example: page 3 fails, page goes back to 2,
                        // and the next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        commentRefresh.finishRefresh();
                        commentRefresh.finishLoadMore();
                        handleError(errorCode, errorMsg);
                    }
                });
                //弹出键盘
                tv_edit_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty user and an empty root id make this a top-level comment on the
                        // article.
                        showCommentDialog("", "", 1, "");

                    }
                });
            }
        });
    }

    public final void goToLogin() {
        AppNavigator.startOneKeyLogin(getActivity());
    }

    /**
     * 停止播放
     */
    public void stopPlayback(boolean clearLastFrame) {
        // clearLastFrame is passed straight to stopPlay, and onDestroy passes true. Nothing
        // happens when there is no player.
        if (player != null) {
            player.stopPlay(clearLastFrame);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_full_screen_playback;
    }

    @Override
    public void loadData() {
        helper = new ShareHelper(getActivity());

        // Every later request uses this id.
        articleId = getIntent().getStringExtra("articleId");
        // The presenters are started before loadArticleDetail issues the first request.
        articleDetailPresenter.onCreate();
        followPresenter.onCreate();
        favoritePresenter.onCreate();

        loadArticleDetail(false);
    }

    @Override
    public void initView() {
        title = "视频详情";
        //视频播放
        player = new TXVodPlayer(this);
        // Renders in portrait, scaled to the video's resolution. Playback itself starts later, in
        // bindDetail.
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // The cache goes to a txcache folder in the app's external files directory when one
        // exists; otherwise no folder is set. The item limit of five applies in both cases.
        File sdcardDir = this.getExternalFilesDir(null);
        TXVodPlayConfig config = new TXVodPlayConfig();
        if (sdcardDir != null) {
            config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        config.setMaxCacheItems(5);
        player.setConfig(config);

        // With autoplay, the video starts as soon as startPlay is called; with loop, it replays
        // when it ends.
        player.setAutoPlay(true);
        player.setLoop(true);

        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });

        // Because a double-tap listener is set, a single tap is reported only after the double-tap
        // window passes. Double taps are consumed and do nothing.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap toggles between pause and play, showing the play icon while paused.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        img_play.setVisibility(View.VISIBLE);
                    } else {
                        player.resume();
                        img_play.setVisibility(View.GONE);
                    }
                }
                return true;
            }


            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });


        root_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the root view go only to the gesture detector, and its result decides
                // whether the touch is consumed.
                return gestureDetector.onTouchEvent(event);
            }
        });

        player.setPlayerView(mTXCloudVideoView);

        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                if (txVodPlayer.isPlaying()) {
                    // On each player event during playback, the bar is set to elapsed time over
                    // duration as a percentage. Example: 15 of 60 seconds gives 25.
                    idProgress.setProgress((int) (txVodPlayer.getCurrentPlaybackTime() / txVodPlayer.getDuration() * 100.0F));
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    /**
     * Loads the article detail behind a loading indicator. On success it stores the result in
     * articleDetail and binds it; on failure it only reports the error. isRefresh is passed on so
     * that bindDetail can skip restarting playback.
     */
    public final void loadArticleDetail(boolean isRefresh) {
        showLoading();
        articleDetailPresenter.attachView(new PartCallback() {

            @Override
            public void onPartLoaded(ArtProto.DetailItem info) {
                hideLoading();
                articleDetail = info;
                bindDetail(articleDetail, isRefresh);
            }

            @Override
            public void onRequestFailed(String errorMsg, int errorCode) {
                hideLoading();
                handleError(errorCode, errorMsg);
            }
        });
        articleDetailPresenter.getArticleDetail(articleId);
    }


    /**
     * Fills the author, car, title, follow and like views from the detail. When isRefresh is
     * false, it also extracts the video URL and starts playing.
     */
    public final void bindDetail(ArtProto.DetailItem detail, boolean isRefresh) {
        tv_comment.setText("" + detail.getCommentCount12());
        Glide.with(getActivity()).load(detail.getUserInfo().getHeadPic()).circleCrop().into(vod_user_img);
        // A rental car id of 0 means there is no linked car, so the car label is hidden.
        if (detail.getRentalCarInfo().getId() == 0) {
            tvCar.setVisibility(View.GONE);
        } else {
            tvCar.setVisibility(View.VISIBLE);
            tvCar.setText(detail.getRentalCarInfo().getBrand() + detail.getRentalCarInfo().getModel());
            tvCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the linked car's details, passing its id as a string.
                    VehicleDetailsActivity.start(getActivity(), detail.getRentalCarInfo().getId() + "", 1);
                }
            });
        }


        tv_video_title.setText(detail.getArtTitle() + "");
        updateAttentionIcon();

        // false takes likeCount from the server's count instead of adjusting it.
        updateLikeView(false);
        if (!isRefresh) {
            String videoURL = "";
            // The content is split on the pipe character. The first segment containing the video
            // marker, with the marker removed, is the URL. Example: segments "a" and marker
            // followed by X give X. With no such segment, nothing is played.
            String[] attr = detail.getArtContent().split("\\|");
            for (String string : attr) {
                if (string.indexOf("jf@videoUrl") != -1) {
                    videoURL = string.replace("jf@videoUrl", "");
                    break;
                }
            }
            if (!TextUtils.isEmpty(videoURL)) {
                player.startPlay(videoURL); // 播放地址
            }
        }
    }


    /**
     * With changeCount, adds one if the article is now liked and subtracts one otherwise, never
     * going below zero; without it, takes the server's count. Example: count 4 with state Y gives
     * 5, and count 0 with state N stays 0. The icon is set only for Y or N; any other value leaves
     * the previous icon.
     */
    public final void updateLikeView(boolean changeCount) {
        if (changeCount) {
            boolean isLike = "Y".equals(articleDetail.getLikeIdent());
            likeCount = isLike ? likeCount + 1 : likeCount - 1;
            likeCount = likeCount < 0 ? 0 : likeCount;
        } else {
            likeCount = articleDetail.getLikeUser().getLikeCount();
        }
        tv_like.setText("" + likeCount + "");

        if ("Y".equals(articleDetail.getLikeIdent())) {
            Drawable drawable = getResources().getDrawable(R.mipmap.red_like_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null, drawable, null, null);
        } else if ("N".equals(articleDetail.getLikeIdent())) {
            Drawable drawable = getResources().getDrawable(R.mipmap.white_like_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Built in initView and fed by root_view's touch listener.
     */
    public GestureDetectorCompat gestureDetector;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }


    /**
     * Turns the server's comment groups into CommentInfo rows. In each group the first root
     * comment becomes the parent, carrying the group's flag, and the rest become its replies.
     * Example: a group of three gives one parent with two replies. notify true clears the list
     * first and builds a new adapter with all its listeners. false appends rows and relies on the
     * adapter built for page 1 showing them after notifyDataSetChanged.
     */
    public final void bindComments(Map<String, CommentData.CommentGroup> commentGroupMap, boolean notify) {
        if (notify) {
            comments.clear();
        }
        CommentInfo commentInfo = null;
        for (CommentData.CommentGroup group : commentGroupMap.values()) {
            for (int j = 0; j < group.getRootCommentList().size(); j++) {

                if (j == 0) {
                    commentInfo = new CommentInfo();
                    commentInfo.flag = group.getFlag();
                    commentInfo.parent = group.getRootComment(0);
                } else {
                    CommentData.SubcommentInfo childCmnt = group.getRootComment(j);
                    commentInfo.childList.add(childCmnt);
                }
            }
            comments.add(commentInfo);
        }

        if (notify) {
            commentAdapter = new AllCommentsApdter(R.layout.include_comment, comments);
            commentRecycler.setAdapter(commentAdapter);
            //点击回复
            commentAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping a top-level comment replies to it. The hint names its author, the user
                // id is empty, and the root id is that comment's id.
                showCommentDialog("", commentAdapter.getData().get(position).parent.getCommUser().getUserName(), 1, commentAdapter.getData().get(position).parent.getCommentId());
            });

            commentAdapter.setReplyListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition, int groupPosition) {
                    // Replying to a reply targets that reply's author, under the same root
                    // comment.
                    String replyUserId = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getCommUser().getUserId();
                    String replyuserName = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getCommUser().getUserName();
                    String rootCommentId = commentAdapter.getData().get(groupPosition).childList.get(childPosition).getRootCommentId();
                    showCommentDialog(replyUserId, replyuserName, 1, rootCommentId);
                }
            });

            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.see_all_replies_tv:
                            String id = commentAdapter.getData().get(position).parent.getCommentId();
                            String content = commentAdapter.getData().get(position).parent.getContent();
                            String userId = commentAdapter.getData().get(position).parent.getCommUser().getUserId();
                            String userName = commentAdapter.getData().get(position).parent.getCommUser().getUserName();
                            String headPic = commentAdapter.getData().get(position).parent.getCommUser().getHeadPic();
                            String date = DateUtils2.formatMillis(commentAdapter.getData().get(position).parent.getTimestamp(), DateUtils2.monthDayFormat);

                            showSubcomments(id, content, userId, userName, headPic, date);
                            break;
                        case R.id.like:

                            // Liking a top-level comment flips its flag and points locally and
                            // redraws the list. The server hears of it only when the activity is
                            // destroyed, through pendingLikes. Example: 7 points with Y becomes 6
                            // with N.
                            CommentData.SubcommentInfo parent = comments.get(position).parent;
                            int likeCount = parent.getPoints();
                            String flag = "";
                            if (parent.getFlag().equals("Y")) {

                                likeCount--;
                                flag = "N";
                            } else {
                                likeCount++;
                                flag = "Y";
                            }

                            CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(parent);
                            builder.setFlag(flag);
                            builder.setPoints(likeCount);
                            parent = builder.build();

                            comments.get(position).parent = parent;
                            commentAdapter.notifyDataSetChanged();
                            // Records the new choice, keyed by comment id.
                            LikeItem.Builder likeEntry = LikeItem.newBuilder();
                            likeEntry.setAcId(parent.getCommentId());
                            likeEntry.setChoice(parent.getFlag().equals("Y") ? ChoiceCode.Y : ChoiceCode.N);
                            updatePendingLike(likeEntry.build());
                            break;
                    }
                }
            });

            commentAdapter.setLikeListener(new OnItemClickListener() {
                public void onItemClick(View view, int childPosition, int groupPosition) {
                    // Same toggle for a reply inside a group, replacing that reply in the group's
                    // child list.
                    CommentData.SubcommentInfo parent = comments.get(groupPosition).childList.get(childPosition);
                    int likeCount = parent.getPoints();
                    String flag = "";
                    if (parent.getFlag().equals("Y")) {

                        likeCount--;
                        flag = "N";
                    } else {
                        likeCount++;
                        flag = "Y";
                    }
                    CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder(parent);
                    builder.setFlag(flag);
                    builder.setPoints(likeCount);
                    parent = builder.build();

                    comments.get(groupPosition).childList.set(childPosition, parent);
                    commentAdapter.notifyDataSetChanged();

                    LikeItem.Builder likeEntry = LikeItem.newBuilder();
                    likeEntry.setAcId(parent.getCommentId());
                    likeEntry.setChoice(parent.getFlag().equals("Y") ? ChoiceCode.Y : ChoiceCode.N);
                    updatePendingLike(likeEntry.build());
                }
            });

        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }


    public AllSubcommentApdter subcommentAdapter;
    public SmartRefreshLayout subcommentRefresh;
    public RecyclerView subcommentRecycler;
    public CommentListAllPresenter commentListPresenter = new CommentListAllPresenter(getActivity());
    /**
     * Rows shown by the comments adapter; cleared on page 1 and extended by later pages.
     */
    public List<CommentInfo> comments = new ArrayList<>();
    /**
     * Current page of the replies popup, starting at 1 and reset on each refresh.
     */
    public int subcommentPage = 1;
    public ChildCommentListPresenter childCommentPresenter = new ChildCommentListPresenter(getActivity());
    public SmartRefreshLayout commentRefresh;
    /**
     * Title of the comments popup, updated with the total count on each page.
     */
    public TitleBar commentTitleBar;

    /**
     * Opens a popup for one comment's replies. The comment's author, text and date are shown at
     * the top, and its replies are paged in from the child-comment presenter.
     */
    public final void showSubcomments(String commentId, String content, String userId, String userName, String headPic, String date) {
        CenterPopup.show(getActivity(), R.layout.all_subcomment_popup, new CenterPopup.OnPopupInflatedListener() {
            @Override
            public void onPopupInflated(CenterPopup popup, View view) {


                subcommentRefresh = view.findViewById(R.id.review_details_smartrefreshlayout);
                subcommentRecycler = view.findViewById(R.id.review_details_rv);
                TitleBar titleBar = view.findViewById(R.id.review_details_title);

                subcommentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                AppCompatTextView tv_edit_comment = view.findViewById(R.id.all_comment);


                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View view) {
                        popup.dismiss();
                    }

                    @Override
                    public void onTitleClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {

                    }
                });

                AppCompatImageView review_details_user_img = view.findViewById(R.id.review_details_user_img);
                Glide.with(getActivity()).load(headPic).circleCrop().into(review_details_user_img);

                AppCompatTextView review_details_user_name = view.findViewById(R.id.review_details_user_name);
                review_details_user_name.setText(userName);

                AppCompatTextView review_details_content = view.findViewById(R.id.review_details_content);
                review_details_content.setText(content);

                AppCompatTextView review_details_date = view.findViewById(R.id.review_details_date);
                review_details_date.setText(date);

                //禁止自动加载
                subcommentRefresh.setEnableLoadMore(false);
                childCommentPresenter.onCreate();
                subcommentRefresh.autoRefresh();

                subcommentRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Refresh returns to page 1 and allows load-more again.
                        subcommentRefresh.setNoMoreData(false);
                        subcommentPage = 1;
                        childCommentPresenter.getChildCommnetList(commentId, subcommentPage);
                    }
                });

                subcommentRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        subcommentPage++;
                        childCommentPresenter.getChildCommnetList(commentId, subcommentPage);
                    }
                });

                childCommentPresenter.attachView(new ProductListCallback() {
                    @Override
                    public void onProductListLoaded(List<CommentData.SubcommentInfo> listData) {
                        //不足10条
                        if (listData.size() != 10 * subcommentPage) {
                            // Load-more stays on only when the list holds exactly 10 items per
                            // loaded page, so page 2 needs 20. Each response is shown on its own
                            // through a new adapter, so it is treated as the full list up to this
                            // page.
                            subcommentRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            subcommentRefresh.setEnableLoadMore(true);
                        }
                        subcommentRefresh.finishRefresh();
                        subcommentRefresh.finishLoadMore();

                        subcommentAdapter = new AllSubcommentApdter(R.layout.item_all_subcomment, listData);
                        subcommentRecycler.setAdapter(subcommentAdapter);

                        // The send box under the replies posts a reply with the opened comment as
                        // its root.
                        tv_edit_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCommentDialog("", "", 2, commentId);
                            }
                        });

                        subcommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping a reply answers its author under the same root comment.
                                String replyUserId = subcommentAdapter.getData().get(position).getCommUser().getUserId();
                                String replyuserName = subcommentAdapter.getData().get(position).getCommUser().getUserName();
                                String rootCommentId = subcommentAdapter.getData().get(position).getRootCommentId();
                                showCommentDialog(replyUserId, replyuserName, 2, rootCommentId);
                            }
                        });


                    }

                    @Override
                    public void onRequestFailed(String errorMsg, int errorCode) {
                        // Rolls back the page on failure, as in the comments popup, so the next
                        // load-more retries it.
                        if (subcommentPage > 1) {
                            subcommentPage--;
                        }
                        subcommentRefresh.finishRefresh();
                        subcommentRefresh.finishLoadMore();
                        handleError(errorCode, errorMsg);
                    }
                });


            }
        });


    }

    /**
     * Replaced by each showCommentDialog call. The send callback dismisses whichever dialog is
     * current.
     */
    public BottomSheetDialog commentDialog;

    /**
     * Opens a bottom sheet with a text box and brings up the keyboard. userId and rootCommentId
     * say whom and which comment the text answers; empty values post a top-level comment. userName
     * only sets the hint.
     */
    public final void showCommentDialog(String userId, String userName, int commentType, String rootCommentId) {
        commentDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View commentView = LayoutInflater.from(getActivity()).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        if (!TextUtils.isEmpty(userName)) {
            commentText.setHint("回复 " + userName);
        }

        commentDialog.setContentView(commentView);
        commentText.requestFocus();
        commentText.setCursorVisible(true);
        // toggleSoftInput brings up the keyboard for the focused box.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // The sheet behavior belongs to the parent of the content view, which exists only after
        // setContentView. The peek height is set to the view's measured height so the whole input
        // row shows at once.
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is rejected with a toast and nothing is sent.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    replyPresenter.onCreate();
                    replyPresenter.setCommnet(articleId, userId, commentContent, rootCommentId);

                    replyPresenter.attachView(new ReportCallback() {
                        @Override
                        public void onReportLoaded(ProtoResponse response) {
                            // Success refreshes the top-level comments popup, so commentRefresh
                            // must already be set; both callers run inside that popup.
                            toast("评论成功");
                            commentRefresh.autoRefresh();
                            commentDialog.dismiss();
                        }


                        @Override
                        public void onRequestFailed(String errorMsg, int errorCode) {
                            handleError(errorCode, errorMsg);
                        }
                    });
                } else {
                    toast("评论内容不能为空");
                    return;
                }
            }
        });
        commentDialog.show();
    }

    /**
     * Started on each send.
     */
    public ReplyCommentPresenter replyPresenter = new ReplyCommentPresenter(getActivity());


    /**
     * Pending comment like changes, at most one per comment id; sent in onDestroy.
     */
    public List<LikeItem> pendingLikes = new ArrayList<>();
    /**
     * Removes any earlier entry for the same comment and appends the new one, so only the last
     * choice is sent. Example: liking and then unliking comment A leaves one entry for A with
     * choice N.
     */
    public final void updatePendingLike(LikeItem entry){
        for (int i = 0;i < pendingLikes.size();i++) {
            if (pendingLikes.get(i).getAcId().equals(entry.getAcId())){
                pendingLikes.remove(i);
                break;
            }
        }
        pendingLikes.add(entry);
    }

}
