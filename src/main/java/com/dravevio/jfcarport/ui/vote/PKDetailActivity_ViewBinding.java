/*
 * Wires PKDetailActivity's layout to its fields and click handling. The constructor finds each
 * view by resource id inside source and stores it on target. It attaches a debouncing click
 * listener to ten of those views, and every one of them calls the single target.OnClick(View). The
 * clickable views are also kept in this object's own viewNN fields, so unbind can detach their
 * listeners later. The constructor runs on the UI thread once the layout exists. unbind may run
 * only once, and it leaves every bound activity field null.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.youth.banner.Banner;

public class PKDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a second unbind finds it null and
     * throws.
     */
    public PKDetailActivity target;

    /**
     * Each viewNN holds a view that received a click listener, so unbind can remove that listener
     * even where the activity has no matching field.
     */
    public View view81;
    public View view94;
    public View view96;
    public View view101;
    public View view102;
    public View view109;
    public View view113;
    public View view114;
    public View view115;
    public View view116;

    @UiThread
    public PKDetailActivity_ViewBinding(final PKDetailActivity target, View source) {
        this.target = target;

        target.layoutVoteStart = Utils.findRequiredViewAsType(source, R.id.layout_vote_start, "field 'layoutVoteStart'", LinearLayout.class);
        // Stored without a cast, so the activity field can only be typed as View or a supertype.
        target.layoutVoteEnd = Utils.findRequiredView(source, R.id.layout_vote_end, "field 'layoutVoteEnd'");
        target.tvVotePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_people_count, "field 'tvVotePeopleCount'", TextView.class);
        target.tvVoteOverDate = Utils.findRequiredViewAsType(source, R.id.tv_vote_over_date, "field 'tvVoteOverDate'", TextView.class);
        target.postDetail = Utils.findRequiredViewAsType(source, R.id.post_detail, "field 'postDetail'", AppCompatTextView.class);
        // The view is found once, castView then checks its type for the field, and that same
        // instance receives the listener.
        view81 = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'OnClick'");
        target.user_img = Utils.castView(view81, R.id.user_img, "field 'user_img'", AppCompatImageView.class);
        // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
        // delivered, so a double tap does not run OnClick twice. Each listener forwards the
        // clicked view, letting OnClick tell the views apart by id.
        view81.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", AppCompatTextView.class);
        target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", AppCompatTextView.class);
        target.details_date = Utils.findRequiredViewAsType(source, R.id.details_date, "field 'details_date'", AppCompatTextView.class);
        target.graphic_label_title = Utils.findRequiredViewAsType(source, R.id.graphic_label_title, "field 'graphic_label_title'", AppCompatTextView.class);
        target.graphic_car_img = Utils.findRequiredViewAsType(source, R.id.graphic_car_img, "field 'graphic_car_img'", AppCompatImageView.class);
        target.graphic_car_name = Utils.findRequiredViewAsType(source, R.id.graphic_car_name, "field 'graphic_car_name'", AppCompatTextView.class);
        target.graphic_car_price = Utils.findRequiredViewAsType(source, R.id.graphic_car_price, "field 'graphic_car_price'", AppCompatTextView.class);
        target.graphic_like = Utils.findRequiredViewAsType(source, R.id.graphic_like, "field 'graphic_like'", AppCompatTextView.class);
        view94 = Utils.findRequiredView(source, R.id.details_comment, "field 'detailComment' and method 'OnClick'");
        target.detailComment = Utils.castView(view94, R.id.details_comment, "field 'detailComment'", AppCompatTextView.class);
        view94.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.car_layout = Utils.findRequiredViewAsType(source, R.id.include_car, "field 'car_layout'", ConstraintLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'mBanner'", Banner.class);
        view96 = Utils.findRequiredView(source, R.id.graphic_next, "field 'graphicNext' and method 'OnClick'");
        target.graphicNext = Utils.castView(view96, R.id.graphic_next, "field 'graphicNext'", ImageView.class);
        view96.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view101 = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'OnClick'");
        target.detailsLike = Utils.castView(view101, R.id.details_like, "field 'detailsLike'", AppCompatTextView.class);
        view101.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view102 = Utils.findRequiredView(source, R.id.text_attention, "field 'textAttention' and method 'OnClick'");
        target.textAttention = Utils.castView(view102, R.id.text_attention, "field 'textAttention'", AppCompatTextView.class);
        view102.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottom'", ConstraintLayout.class);
        view109 = Utils.findRequiredView(source, R.id.hashtag, "field 'hashtag' and method 'OnClick'");
        target.hashtag = Utils.castView(view109, R.id.hashtag, "field 'hashtag'", AppCompatTextView.class);
        view109.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.favorite_users = Utils.findRequiredViewAsType(source, R.id.favorite_users, "field 'favorite_users'", LinearLayout.class);
        // go_back and the next three ids get a listener but no activity field, so view113 to
        // view116 are the only references unbind has to them.
        view113 = Utils.findRequiredView(source, R.id.go_back, "method 'OnClick'");
        view113.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view114 = Utils.findRequiredView(source, R.id.comment_details, "method 'OnClick'");
        view114.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view115 = Utils.findRequiredView(source, R.id.share, "method 'OnClick'");
        view115.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view116 = Utils.findRequiredView(source, R.id.appCompatTextView2, "method 'OnClick'");
        view116.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * The order matters: this.target is cleared before anything else, so a repeated call hits the
     * null check and throws instead of touching the views again.
     */
    @CallSuper
    @Override
    public void unbind() {
        PKDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released while the activity
        // object may still be alive.
        target.layoutVoteStart = null;
        target.layoutVoteEnd = null;
        target.tvVotePeopleCount = null;
        target.tvVoteOverDate = null;
        target.postDetail = null;
        target.user_img = null;
        target.user_name = null;
        target.post_title = null;
        target.details_date = null;
        target.graphic_label_title = null;
        target.graphic_car_img = null;
        target.graphic_car_name = null;
        target.graphic_car_price = null;
        target.graphic_like = null;
        target.detailComment = null;
        target.car_layout = null;
        target.mBanner = null;
        target.graphicNext = null;
        target.detailsLike = null;
        target.textAttention = null;
        target.bottom = null;
        target.hashtag = null;
        target.favorite_users = null;

        // Each listener captures target, so removing it stops the view from holding a reference to
        // the activity.
        view81.setOnClickListener(null);
        view81 = null;
        view94.setOnClickListener(null);
        view94 = null;
        view96.setOnClickListener(null);
        view96 = null;
        view101.setOnClickListener(null);
        view101 = null;
        view102.setOnClickListener(null);
        view102 = null;
        view109.setOnClickListener(null);
        view109 = null;
        view113.setOnClickListener(null);
        view113 = null;
        view114.setOnClickListener(null);
        view114 = null;
        view115.setOnClickListener(null);
        view115 = null;
        view116.setOnClickListener(null);
        view116 = null;
    }
}
