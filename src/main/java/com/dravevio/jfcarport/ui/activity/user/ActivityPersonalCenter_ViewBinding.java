/*
 * Connects the personal-center screen's layout to ActivityPersonalCenter. The constructor looks up
 * each required view in the source hierarchy, casts it to the field's type and stores it on the
 * activity. It also attaches debounced click listeners that all forward to the activity's single
 * OnClick(View) handler. The binding keeps its own references to the three clickable views so
 * unbind can detach their listeners later. The constructor runs on the UI thread once the layout
 * exists, and unbind may be called only once: it nulls every field it set and removes the
 * listeners.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityPersonalCenter_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public ActivityPersonalCenter target;

    /**
     * Held only so unbind can clear this view's click listener; iv_bg also fills target.ivBg,
     * while the other two clickable views have no field on the activity.
     */
    public View viewIvBg;
    public View viewEditInformation;
    public View viewIvBack;

    @UiThread
    public ActivityPersonalCenter_ViewBinding(final ActivityPersonalCenter target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent
        // from source or the view has a different type, so a layout that drops or retypes any of
        // these ids fails at construction rather than leaving a null field.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.linearNavibar = Utils.findRequiredViewAsType(source, R.id.linear_navibar, "field 'linearNavibar'", LinearLayout.class);
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.iv_title_head, "field 'ivTitleHead'", ImageView.class);
        // IdTopTitle and maskView are bound as plain View with no cast, so any view type with
        // these ids is accepted.
        target.IdTopTitle = Utils.findRequiredView(source, R.id.id_top_title, "field 'IdTopTitle'");
        target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
        // iv_bg is looked up once and reused for both the ivBg field and the click listener; the
        // description names both uses for the missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'OnClick'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        viewIvBg = view;
        // The debouncing listener suppresses rapid repeated taps, so OnClick runs once per burst
        // of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same OnClick, so the activity must tell them
                // apart by v's id.
                target.OnClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", XCollapsingToolbarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mToolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.personal_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", AppCompatImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
        target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroduction'", AppCompatTextView.class);
        target.labelAge = Utils.findRequiredViewAsType(source, R.id.label_age, "field 'labelAge'", AppCompatTextView.class);
        target.labelAddress = Utils.findRequiredViewAsType(source, R.id.label_address, "field 'labelAddress'", AppCompatTextView.class);
        target.likeNumbers = Utils.findRequiredViewAsType(source, R.id.like_numbers, "field 'likeNumbers'", AppCompatTextView.class);
        target.fanNumbers = Utils.findRequiredViewAsType(source, R.id.fan_numbers, "field 'fanNumbers'", AppCompatTextView.class);
        target.focusNumbers = Utils.findRequiredViewAsType(source, R.id.focus_numbers, "field 'focusNumbers'", AppCompatTextView.class);
        // edit_information and iv_back are bound only for clicks; the activity gets no field for
        // them.
        view = Utils.findRequiredView(source, R.id.edit_information, "method 'OnClick'");
        viewEditInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPersonalCenter target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer references the activity even if a
        // later step throws.
        this.target = null;

        target.appbar = null;
        target.linearNavibar = null;
        target.linearTop = null;
        target.ivTitleHead = null;
        target.IdTopTitle = null;
        target.maskView = null;
        target.ivBg = null;
        target.toolbar = null;
        target.mToolbar = null;
        target.viewPager = null;
        target.magicIndicator = null;
        target.userImg = null;
        target.userName = null;
        target.userIntroduction = null;
        target.labelAge = null;
        target.labelAddress = null;
        target.likeNumbers = null;
        target.fanNumbers = null;
        target.focusNumbers = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // stop holding the activity.
        viewIvBg.setOnClickListener(null);
        viewIvBg = null;
        viewEditInformation.setOnClickListener(null);
        viewEditInformation = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
