/*
 * Binds the views of ActivityOthersCenter's layout into that activity's fields and wires three of
 * them to its OnClick handler, following ButterKnife's Unbinder contract. The constructor finds
 * each view by resource id inside the source view, casts it to the field's type and assigns it to
 * the target. It keeps its own references only to the three clickable views, so it can detach
 * their listeners later. unbind() reverses the work: it clears every field the constructor set,
 * detaches the three click listeners and drops the target, and it may succeed only once per
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.XCollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityOthersCenter_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared,
     * which unbind checks before doing anything.
     */
    public ActivityOthersCenter target;

    /**
     * These three references let unbind remove the click listeners after the target's own fields
     * have been nulled.
     */
    public View ivBackView;
    public View attentionView;
    public View attention1View;

    @UiThread
    public ActivityOthersCenter_ViewBinding(ActivityOthersCenter target, View source) {
        this.target = target;

        // findRequiredViewAsType fails instead of returning null when the id is missing or the
        // view has another type, and the quoted description names the field in that error.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        View view;
        // Clickable views are first fetched untyped because one instance serves both as the field
        // and as the listener host; the cast to the field's type follows separately.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        // The back control is cast to AppCompatTextView, so the view under iv_back in the layout
        // must be of that type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatTextView.class);
        ivBackView = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so a
        // double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same OnClick with the clicked view, so that handler
                // must tell iv_back, attention and attention1 apart by the view it receives, for
                // example by its id.
                target.OnClick(v);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", XCollapsingToolbarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mToolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.personal_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", AppCompatImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", AppCompatTextView.class);
        target.user_introduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'user_introduction'", AppCompatTextView.class);
        target.label_age = Utils.findRequiredViewAsType(source, R.id.label_age, "field 'label_age'", AppCompatTextView.class);
        target.label_address = Utils.findRequiredViewAsType(source, R.id.label_address, "field 'label_address'", AppCompatTextView.class);
        target.like_numbers = Utils.findRequiredViewAsType(source, R.id.like_numbers, "field 'like_numbers'", AppCompatTextView.class);
        target.fan_numbers = Utils.findRequiredViewAsType(source, R.id.fan_numbers, "field 'fan_numbers'", AppCompatTextView.class);
        target.focus_numbers = Utils.findRequiredViewAsType(source, R.id.focus_numbers, "field 'focus_numbers'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'OnClick'");
        target.attention = Utils.castView(view, R.id.attention, "field 'attention'", AppCompatTextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The second attention control is bound the same way and shares the same handler.
        view = Utils.findRequiredView(source, R.id.attention1, "field 'attention1' and method 'OnClick'");
        target.attention1 = Utils.castView(view, R.id.attention1, "field 'attention1'", AppCompatTextView.class);
        attention1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.linearNavibar = Utils.findRequiredViewAsType(source, R.id.linear_navibar, "field 'linearNavibar'", LinearLayout.class);
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.iv_title_head, "field 'ivTitleHead'", ImageView.class);
        // IdTopTitle and maskView are fetched without a cast, so any view type under these ids
        // satisfies the binding.
        target.IdTopTitle = Utils.findRequiredView(source, R.id.id_top_title, "field 'IdTopTitle'");
        target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
        target.linear_recycle = Utils.findRequiredViewAsType(source, R.id.linear_recycle, "field 'linear_recycle'", LinearLayout.class);
        target.recommend_rv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommend_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the binding drop its reference first while still clearing the
        // activity's fields below.
        ActivityOthersCenter target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.nsv = null;
        target.ivBack = null;
        target.toolbar = null;
        target.mToolbar = null;
        target.viewPager = null;
        target.magicIndicator = null;
        target.user_img = null;
        target.user_name = null;
        target.user_introduction = null;
        target.label_age = null;
        target.label_address = null;
        target.like_numbers = null;
        target.fan_numbers = null;
        target.focus_numbers = null;
        target.attention = null;
        target.attention1 = null;
        target.appbar = null;
        target.linearNavibar = null;
        target.linearTop = null;
        target.ivTitleHead = null;
        target.IdTopTitle = null;
        target.maskView = null;
        target.linear_recycle = null;
        target.recommend_rv = null;

        // Clearing the listeners releases the anonymous listeners that capture the target, and
        // after this, clicks on these views do nothing.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        attention1View.setOnClickListener(null);
        attention1View = null;
    }
}
