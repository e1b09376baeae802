/*
 * Static helpers for three jobs: opening screens, recording sign-in and loading images. Every
 * screen opener builds an Intent with its extras and goes through start. The two sign-in paths,
 * one-key login and token-only login, write the LoginUserBean singleton, call the server for the
 * profile and announce completion through postSignedIn. The image helpers wrap Glide with the
 * shared RequestOptions and a RoundedCornersTransform sized by DisplayUtil.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.vote.TextVoteEntity;
import com.dravevio.jfcarport.ui.activity.home.ActivityTopicMoreList;
import com.dravevio.jfcarport.ui.activity.home.TopicDetailsActivity;
import com.dravevio.jfcarport.ui.activity.login.LoginNewActivity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityBlogDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityGraphicDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongText;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityLongTextDetails;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityPeopleWhoLikeIt;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityShowGraphic;
import com.dravevio.jfcarport.ui.activity.user.ActivityForwardNews;
import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;
import com.dravevio.jfcarport.ui.activity.user.certification.IDStateActivity;
import com.dravevio.jfcarport.ui.activity.video.ActivityFullScreenPlayback;
import com.dravevio.jfcarport.ui.activity.webview.JDActivityWebView;
import com.dravevio.jfcarport.ui.vote.ImageVoteDetailActivity;
import com.dravevio.jfcarport.ui.vote.PKDetailActivity;
import com.dravevio.jfcarport.ui.vote.TextVoteActivity;
import com.dravevio.jfcarport.ui.vote.TextVoteDetailActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import app.core.common.util.glide.RoundedCornersTransform;
import app.proto.enums.ProtoEnums;
import app.proto.message.model.login.LoginMessage;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.user.LoginUserBean;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.TokenData;
import proto.server.api.message.user.UserProto;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * 页面跳转、登录信息保存与图片加载的公共方法。newTask 为 true 时从非 Activity 的上下文（如推送）打开
 */
public final class AppNavigator {

    /**
     * Extra key shared by startVoteDetail and startTextVote. The receiving activities have to read
     * the vote entity under this same key.
     */
    public static final String voteExtraKey = "voteEntity";
    /**
     * Circle crop that shows the default head image both while loading and when loading fails.
     */
    public static final RequestOptions circleHeadOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.default_head).error(R.mipmap.default_head);
    /**
     * Refers to the same RequestOptions object as circleHeadOptions under a second name.
     */
    public static final RequestOptions headPicOptions = circleHeadOptions;
    /**
     * Sets only the placeholder and error image, with no transformation.
     * loadRoundedImageWithRadius adds the rounding on top of it.
     */
    public static final RequestOptions homeOptions = new RequestOptions().placeholder(R.mipmap.default_home).error(R.mipmap.default_home);

    /**
     * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws on
     * Android, so such a context always gets the flag, even when newTask is false. Example:
     * start(appContext, intent, false) still adds the flag, while start(activity, intent, false)
     * does not.
     */
    public static void start(Context context, Intent intent, boolean newTask) {
        if (newTask || !(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every article screen receives its id under the extra articleId. The article wrappers below
     * only choose the target class.
     */
    public static void startArticle(Class<?> cls, String articleId, Context context, boolean newTask) {
        start(context, new Intent(context, cls).putExtra("articleId", articleId), newTask);
    }

    public static void startMainActivity(Context context, boolean newTask) {
        // ACTION_MAIN with an explicit class targets MainActivity directly, whatever other apps
        // handle that action.
        start(context, new Intent(Intent.ACTION_MAIN).setClass(context, MainActivity.class), newTask);
    }

    /**
     * 一键登录：取到运营商令牌后经 user/nsp/dypns 登录，通知各页重新加载用户数据（1002）；不可用时进入短信/密码登录页
     */
    public static void startOneKeyLogin(Context context) {
        // getLoginToken is called with a timeout argument of 5000. The listener ends each outcome
        // in one of three ways: the login page, a toast, or the signed-in events.
        PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                String token;
                try {
                    // The token field of the JSON result is required. A parse failure or a missing
                    // field is handled exactly like a failed token request, so the normal login
                    // page opens.
                    token = new JSONObject(result).getString("token");
                } catch (Exception e) {
                    onTokenFailed(result);
                    return;
                }
                RequestHelper.subscribe(new ResultCallback() {
                    @Override
                    public void onSuccess(ProtoCommon.ProtoResponse response) {
                        try {
                            // Only the first data entry is parsed. An empty data list throws here
                            // and is shown as a toast instead of signing in.
                            saveUserInfo(UserProto.UserInfoResult.parseFrom(response.getData(0).getValue()));
                            // The events are posted only after the profile is saved, so listeners
                            // that reload user data read the new LoginUserBean.
                            postSignedIn();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }, RequestHelper.service.dypnsTokenReq(TokenData.DypnsRequest.newBuilder().setToken(token).build()));
            }

            @Override
            public void onTokenFailed(String result) {
                // Passes customer=true to the login page. With newTask false, start adds the
                // new-task flag only for a non-Activity context.
                start(context, new Intent(context, LoginNewActivity.class).putExtra("customer", true), false);
            }
        }).getLoginToken(context, 5000);
    }

    public static void startOthersCenter(String userId, Context context, boolean newTask) {
        start(context, new Intent(context, ActivityOthersCenter.class).putExtra("userId", userId), newTask);
    }

    public static void startGraphicDetails(String articleId, Context context, boolean newTask) {
        startArticle(ActivityGraphicDetails.class, articleId, context, newTask);
    }

    public static void startBlogDetails(String articleId, Context context, boolean newTask) {
        startArticle(ActivityBlogDetails.class, articleId, context, newTask);
    }

    public static void startLongTextDetails(String articleId, Context context, boolean newTask) {
        startArticle(ActivityLongTextDetails.class, articleId, context, newTask);
    }

    public static void startFullScreenPlayback(String articleId, Context context, boolean newTask) {
        startArticle(ActivityFullScreenPlayback.class, articleId, context, newTask);
    }

    public static void startPeopleWhoLikeIt(String articleId, Context context, boolean newTask) {
        startArticle(ActivityPeopleWhoLikeIt.class, articleId, context, newTask);
    }

    /**
     * 投票详情：按类型（TEXT_VOTE / PIC_VOTE / PK）打开文字投票、图片投票或 PK 详情，其余类型打开文字投票详情
     */
    public static void startVoteDetail(Context context, String voteType, String voteId, boolean newTask) {
        TextVoteEntity entity = new TextVoteEntity();
        entity.voteId = voteId;
        // The comparisons put the constant first, so a null voteType falls through to TEXT_VOTE
        // instead of throwing. The entity carries only the id and the type.
        entity.voteType = "PIC_VOTE".equals(voteType) ? ProtoEnums.VoteType.PIC_VOTE
                : "PK".equals(voteType) ? ProtoEnums.VoteType.PK : ProtoEnums.VoteType.TEXT_VOTE;
        Class<?> cls = entity.voteType == ProtoEnums.VoteType.PIC_VOTE ? ImageVoteDetailActivity.class
                : entity.voteType == ProtoEnums.VoteType.PK ? PKDetailActivity.class : TextVoteDetailActivity.class;
        start(context, new Intent(context, cls).putExtra(voteExtraKey, entity), newTask);
    }

    public static void startTextVote(Activity activity, ProtoEnums.VoteType voteType, boolean newTask) {
        // Creates a new entity with only the type set; no vote id is passed.
        TextVoteEntity entity = new TextVoteEntity();
        entity.voteType = voteType;
        start(activity, new Intent(activity, TextVoteActivity.class).putExtra(voteExtraKey, entity), newTask);
    }

    /**
     * 图文发布页，mode 即页面的 activityType
     */
    public static void startShowGraphic(String articleId, int mode, String topicName, String topicId, Activity activity, boolean newTask) {
        start(activity, new Intent(activity, ActivityShowGraphic.class).putExtra("articleId", articleId)
                .putExtra("activityType", mode).putExtra("topicName", topicName).putExtra("topicId", topicId), newTask);
    }

    public static void startLongText(String articleId, int mode, Activity activity, boolean newTask) {
        start(activity, new Intent(activity, ActivityLongText.class).putExtra("articleId", articleId).putExtra("activityType", mode), newTask);
    }

    public static void startTopicDetails(String topicId, Context context, boolean newTask) {
        start(context, new Intent(context, TopicDetailsActivity.class).putExtra("topicId", topicId), newTask);
    }

    public static void startTopicMoreList(Context context) {
        start(context, new Intent(context, ActivityTopicMoreList.class), false);
    }

    public static void startForwardNews(ProtoEnums.PushType msgType, Context context, boolean newTask) {
        start(context, new Intent(context, ActivityForwardNews.class).putExtra("msgType", msgType), newTask);
    }

    public static void startIdVerification(Context context) {
        start(context, new Intent(context, IDStateActivity.class), false);
    }

    /**
     * The web page reads its address from the url extra.
     */
    public static void startWebView(String url, Context context, boolean newTask) {
        start(context, new Intent(context, JDActivityWebView.class).putExtra("url", url), newTask);
    }

    /**
     * 横幅等处的链接：网页地址用网页打开，空地址不处理
     */
    public static void openUrl(String url, Context context, boolean newTask) {
        // TextUtils.isEmpty treats null and the empty string alike, so both are ignored without
        // opening anything.
        if (!TextUtils.isEmpty(url)) startWebView(url, context, newTask);
    }

    /**
     * 登录成功：保存用户信息与令牌
     */
    public static void saveUserInfo(UserProto.UserInfoResult result) {
        // Writes onto the shared singleton and persists it with save(). isLogin is set before
        // saving, so the stored state records a signed-in user.
        LoginUserBean user = LoginUserBean.getInstance();
        user.userId = result.getUserId();
        user.access_token = result.getAccessToken();
        user.effective_time = result.getEffectiveTime();
        user.name = result.getName();
        user.headImg = result.getHeadImg();
        user.tel = result.getTel();
        user.area = result.getArea();
        user.brief = result.getBrief();
        user.isLogin = true;
        user.save();
    }

    /**
     * 第三方登录成功：只有令牌，清掉上一个用户的信息，以该令牌会话登录（user/sp/getToken）取回用户信息；
     * 通知各页重新加载用户数据（1002）并关闭登录页（1008）
     */
    public static void saveLoginResult(LoginMessage.LoginResult result) {
        LoginUserBean user = LoginUserBean.getInstance();
        // Clearing first means that if the profile request fails, no field from the previous
        // account sits next to the new token. effective_time is reset to 0.
        user.userId = null;
        user.effective_time = 0;
        user.name = null;
        user.headImg = null;
        user.tel = null;
        user.area = null;
        user.brief = null;
        user.access_token = result.getToken();
        user.isLogin = true;
        user.save();
        // postSignedIn runs on success, on a parse failure and on a request error alike, so the
        // signed-in events are always posted. Only the profile fields differ: after a failure they
        // stay cleared.
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                try {
                    saveUserInfo(UserProto.UserInfoResult.parseFrom(response.getData(0).getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postSignedIn();
            }

            @Override
            public void onError(String msg, int code) {
                postSignedIn();
            }
        }, RequestHelper.service.getToken(TokenData.TokenRequest.newBuilder().build()));
    }

    /**
     * 登录完成：通知各页重新加载用户数据（1002）并关闭登录页（1008）
     */
    private static void postSignedIn() {
        EventBus.getDefault().post(new EventType(1002));
        EventBus.getDefault().post(new EventType(1008));
    }

    public static String getImageSavePath() {
        // Prefers the external cache folder and falls back to the internal cache when
        // getExternalCacheDir returns null. mkdirs does nothing if the folder already exists, so
        // repeated calls return the same path.
        File dir = new File(MyApp.getInstance().getExternalCacheDir() != null ? MyApp.getInstance().getExternalCacheDir() : MyApp.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void loadRoundedImage(Context context, ImageView view, String url) {
        // Uses a default radius of 8 dp, which loadRoundedImageWithRadius converts to pixels.
        loadRoundedImageWithRadius(context, view, url, 8);
    }

    public static void loadRoundedResImage(Context context, ImageView view, int resId) {
        loadRoundedResImageWithRadius(context, view, resId, 8);
    }

    public static void loadRoundedImageWithRadius(Context context, ImageView view, String url, int radius) {
        // The radius arrives in dp and is converted here, because RoundedCornersTransform draws in
        // pixels. Example: 8 dp at density 2.0 gives (int)(16 + 0.5) = 16 px.
        Glide.with(context).load(url).apply(homeOptions).transform(new RoundedCornersTransform(context, DisplayUtil.dpToPx(radius))).into(view);
    }

    public static void loadRoundedResImageWithRadius(Context context, ImageView view, int resId, int radius) {
        // Applies the same rounding to a resource id, but without homeOptions, so no placeholder
        // or error image is set.
        Glide.with(context).load(resId).transform(new RoundedCornersTransform(context, DisplayUtil.dpToPx(radius))).into(view);
    }

    public static GradientDrawable createGradientDrawable(int startColor, int endColor) {
        // Builds a vertical gradient with startColor at the top and endColor at the bottom.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
    }

    /**
     * 取出链接里的查询参数，如 a.jpg?w=100&h=50 得到 {w=100, h=50}
     */
    public static HashMap<String, String> parseQueryParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        // A url without a query gives an empty map. If a name repeats in the query, only its first
        // value is kept, because getQueryParameter returns the first match.
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        return params;
    }
}
