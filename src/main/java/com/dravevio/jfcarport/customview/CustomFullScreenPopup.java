/*
 * Full-screen popup with a close button, the user's avatar, and five entries that open picture
 * posting, article posting and three vote types. An optional background bitmap replaces the root
 * background. Each entry checks login when tapped and either opens the login screen or its target,
 * closing the popup in both cases.
 */
package com.dravevio.jfcarport.customview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.user.LoginUserBean;
import app.util.AppNavigator;
import app.proto.enums.ProtoEnums;

public class CustomFullScreenPopup extends FullScreenPopupView {
    public CustomFullScreenPopup(Activity activity){
        super(activity);
        this.activity = activity;
    }
    /**
     * Used as the Glide context and for starting screens from the entries.
     */
    public Activity activity;
    /**
     * Read only in onCreate, so it must be assigned before the popup is created to take effect.
     */
    public Bitmap background;

    @Override
    public void onCreate() {
        super.onCreate();
        if (background!=null) {
            findViewById(R.id.linear_root).setBackground(new BitmapDrawable(background));
        }
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // If any step of reading the avatar address throws, the exception is printed and url keeps
        // its initial value, so the popup still builds.
        String url = "";
        try {
            MyApp myApp = MyApp.getInstance();
            url = myApp.getUserInfo().getBaseUserInfo().getHeadPic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivHead = findViewById(R.id.iv_user_head);
        // The shared circle options from AppNavigator shape the avatar.
        Glide.with(activity).load(url).apply(AppNavigator.circleHeadOptions).into(ivHead);
        // every entry needs a logged-in user, otherwise the login screen opens
        findViewById(R.id.linear_public_picture).setOnClickListener(v->{
            // Login is checked at click time, not when the popup opens. A logged-out tap calls dismiss()
            // before opening login and then returns, so the target screen never starts.
            if(!LoginUserBean.getInstance().isLogin()){
                dismiss();
                AppNavigator.startOneKeyLogin(activity);
                return;
            }
            // For a logged-in tap the target starts first and dismiss() runs after it. All five entries
            // share this gate, so change them together.
            AppNavigator.startShowGraphic("", 1, "", "", activity, false);
            dismiss();
        });
        // Opens the article screen through startLongText after the same login gate.
        findViewById(R.id.linear_public_article).setOnClickListener(v->{
            if(!LoginUserBean.getInstance().isLogin()){
                dismiss();
                AppNavigator.startOneKeyLogin(activity);
                return;
            }
            AppNavigator.startLongText("", 1, activity, false);
            dismiss();
        });
        findViewById(R.id.linear_vote_text).setOnClickListener(v->{
            if(!LoginUserBean.getInstance().isLogin()){
                dismiss();
                AppNavigator.startOneKeyLogin(activity);
                return;
            }
            // The three vote entries call startTextVote with TEXT_VOTE, PIC_VOTE and PK.
            AppNavigator.startTextVote(activity, ProtoEnums.VoteType.TEXT_VOTE, false);
            dismiss();
        });
        findViewById(R.id.linear_vote_image).setOnClickListener(v->{
            if(!LoginUserBean.getInstance().isLogin()){
                dismiss();
                AppNavigator.startOneKeyLogin(activity);
                return;
            }
            AppNavigator.startTextVote(activity, ProtoEnums.VoteType.PIC_VOTE, false);
            dismiss();
        });
        // The PK vote entry; its gate and ordering match the other four.
        findViewById(R.id.linear_vote_pk).setOnClickListener(v->{
            if(!LoginUserBean.getInstance().isLogin()){
                dismiss();
                AppNavigator.startOneKeyLogin(activity);
                return;
            }
            AppNavigator.startTextVote(activity, ProtoEnums.VoteType.PK, false);
            dismiss();
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.home_public_full_screen;
    }
}
