/*
 * Finds the views of an activity's layout by resource id, stores them in the target's fields, and
 * sends clicks on ten of those views to the target's single OnClick method. The constructor does
 * all the lookups and listener wiring at once. For each clickable view, it also keeps its own
 * reference so the listener can be removed later. Every listener is a ButterKnife
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind reverses the binding: it
 * nulls the target's fields, detaches every listener and drops the target, and it throws if called
 * a second time.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.youth.banner.Banner;

public class ActivityGraphicDetails_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  public ActivityGraphicDetails target;

  /**
   * These view fields exist so unbind can detach each click listener without going through the
   * target's fields, which it nulls first.
   */
  public View userImgView;

  public View detailCommentView;

  public View graphicNextView;

  public View detailsLikeView;

  public View textAttentionView;

  public View hashtagView;

  public View goBackView;

  public View commentDetailsView;

  public View shareView;

  public View appCompatTextView2View;

  /**
   * Must run on the UI thread. Each findRequiredView call throws if its id is absent from source.
   * The quoted description names the field or method in that error, so a layout missing any of
   * these ids fails at bind time rather than on first use.
   */
  @UiThread
  public ActivityGraphicDetails_ViewBinding(ActivityGraphicDetails target, View source) {
    this.target = target;

    target.details_titleBar = Utils.findRequiredViewAsType(source, R.id.details_titleBar, "field 'details_titleBar'", TitleBar.class);
    // Reused for each clickable view: it is found, cast into the target field when one exists,
    // saved in this binding's own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'OnClick'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", AppCompatImageView.class);
    userImgView = view;
    // Every listener forwards to the same target.OnClick, so that method must tell the views apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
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
    view = Utils.findRequiredView(source, R.id.details_comment, "field 'detailComment' and method 'OnClick'");
    target.detailComment = Utils.castView(view, R.id.details_comment, "field 'detailComment'", AppCompatTextView.class);
    detailCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The field name need not match the id: car_layout is bound from include_car, mBanner from
    // details_banner, and bottom from bottom_cl.
    target.car_layout = Utils.findRequiredViewAsType(source, R.id.include_car, "field 'car_layout'", ConstraintLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.graphic_next, "field 'graphicNext' and method 'OnClick'");
    target.graphicNext = Utils.castView(view, R.id.graphic_next, "field 'graphicNext'", ImageView.class);
    graphicNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'OnClick'");
    target.detailsLike = Utils.castView(view, R.id.details_like, "field 'detailsLike'", AppCompatTextView.class);
    detailsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'textAttention' and method 'OnClick'");
    target.textAttention = Utils.castView(view, R.id.text_attention, "field 'textAttention'", AppCompatTextView.class);
    textAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.hashtag, "field 'hashtag' and method 'OnClick'");
    target.hashtag = Utils.castView(view, R.id.hashtag, "field 'hashtag'", AppCompatTextView.class);
    hashtagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.favorite_users = Utils.findRequiredViewAsType(source, R.id.favorite_users, "field 'favorite_users'", LinearLayout.class);
    // This view and the three after it are looked up only to attach a listener. The target has no
    // field for them, so this binding's field is the only reference kept for clearing the
    // listener.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'OnClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_details, "method 'OnClick'");
    commentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'OnClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.appCompatTextView2, "method 'OnClick'");
    appCompatTextView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A second call
    // therefore hits the null check and throws instead of clearing twice.
    ActivityGraphicDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the activity object from holding the view tree after
    // unbinding.
    target.details_titleBar = null;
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

    // Listeners are removed through this binding's own references, because for the last four views
    // the target holds none. Each reference is nulled right after its listener is cleared.
    userImgView.setOnClickListener(null);
    userImgView = null;
    detailCommentView.setOnClickListener(null);
    detailCommentView = null;
    graphicNextView.setOnClickListener(null);
    graphicNextView = null;
    detailsLikeView.setOnClickListener(null);
    detailsLikeView = null;
    textAttentionView.setOnClickListener(null);
    textAttentionView = null;
    hashtagView.setOnClickListener(null);
    hashtagView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    commentDetailsView.setOnClickListener(null);
    commentDetailsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    appCompatTextView2View.setOnClickListener(null);
    appCompatTextView2View = null;
  }
}
