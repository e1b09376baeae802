/*
 * Connects the views of ActivityLongTextDetails to its fields and click handling. The constructor
 * looks up each view in source and stores seventeen of them on the target. It also gives nine
 * clickable views a DebouncingOnClickListener that calls target.OnClick. Those nine views are also
 * kept here so unbind can remove their listeners. unbind may run only once, and after it every
 * view field it set on the target is null.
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

import com.dravevio.jfcarport.R;

/**
 * unbind, the single Unbinder method, undoes everything the constructor set up.
 */
public class ActivityLongTextDetails_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  public ActivityLongTextDetails target;

  /**
   * These View fields exist only so the listeners can be detached later; for the last four, the
   * target has no field, so these are the only references kept to them.
   */
  public View viewUserImg;

  public View viewDetailsLike;

  public View viewDetailsComment;

  public View viewAttention;

  public View viewGraphicNext;

  public View viewGoBack;

  public View viewShare;

  public View viewCommentDetails;

  public View viewAppCompatTextView2;

  @UiThread
  public ActivityLongTextDetails_ViewBinding(ActivityLongTextDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting the description string when the id is missing
    // from source; castView then checks that the view is an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.long_text_user_img, "field 'mTextUserImg' and method 'OnClick'");
    target.mTextUserImg = Utils.castView(view, R.id.long_text_user_img, "field 'mTextUserImg'", AppCompatImageView.class);
    viewUserImg = view;
    // Every listener passes the clicked view to the same target.OnClick, so one method serves all
    // nine views; DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no click handling.
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.long_text_user_name, "field 'mTextUserName'", AppCompatTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.long_text_title, "field 'mTitle'", AppCompatTextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.long_text_content, "field 'mContent'", LinearLayout.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.long_text_date, "field 'textDate'", AppCompatTextView.class);
    target.textLableTitle = Utils.findRequiredViewAsType(source, R.id.long_text_label_title, "field 'textLableTitle'", AppCompatTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.graphic_like, "field 'like'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'OnClick'");
    target.detailsLike = Utils.castView(view, R.id.details_like, "field 'detailsLike'", AppCompatTextView.class);
    viewDetailsLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.favoriteUsers = Utils.findRequiredViewAsType(source, R.id.favorite_users, "field 'favoriteUsers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.details_comment, "field 'detailsComment' and method 'OnClick'");
    target.detailsComment = Utils.castView(view, R.id.details_comment, "field 'detailsComment'", AppCompatTextView.class);
    viewDetailsComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.includeCar = Utils.findRequiredViewAsType(source, R.id.include_car, "field 'includeCar'", ConstraintLayout.class);
    target.graphicCarImg = Utils.findRequiredViewAsType(source, R.id.graphic_car_img, "field 'graphicCarImg'", AppCompatImageView.class);
    target.graphicCarName = Utils.findRequiredViewAsType(source, R.id.graphic_car_name, "field 'graphicCarName'", AppCompatTextView.class);
    target.graphicCarPrice = Utils.findRequiredViewAsType(source, R.id.graphic_car_price, "field 'graphicCarPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.long_text_attention, "field 'longTextAttention' and method 'OnClick'");
    target.longTextAttention = Utils.castView(view, R.id.long_text_attention, "field 'longTextAttention'", AppCompatTextView.class);
    viewAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_next, "field 'graphicNext' and method 'OnClick'");
    target.graphicNext = Utils.castView(view, R.id.graphic_next, "field 'graphicNext'", ImageView.class);
    viewGraphicNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottom'", ConstraintLayout.class);
    // go_back, share, comment_details and appCompatTextView2 get only a listener; nothing is
    // stored on the target for them.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'OnClick'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'OnClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_details, "method 'OnClick'");
    viewCommentDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appCompatTextView2, "method 'OnClick'");
    viewAppCompatTextView2 = view;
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
    ActivityLongTextDetails target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets it drop its view references once unbound.
    target.mTextUserImg = null;
    target.mTextUserName = null;
    target.mTitle = null;
    target.mContent = null;
    target.textDate = null;
    target.textLableTitle = null;
    target.like = null;
    target.detailsLike = null;
    target.favoriteUsers = null;
    target.detailsComment = null;
    target.includeCar = null;
    target.graphicCarImg = null;
    target.graphicCarName = null;
    target.graphicCarPrice = null;
    target.longTextAttention = null;
    target.graphicNext = null;
    target.bottom = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the target.
    viewUserImg.setOnClickListener(null);
    viewUserImg = null;
    viewDetailsLike.setOnClickListener(null);
    viewDetailsLike = null;
    viewDetailsComment.setOnClickListener(null);
    viewDetailsComment = null;
    viewAttention.setOnClickListener(null);
    viewAttention = null;
    viewGraphicNext.setOnClickListener(null);
    viewGraphicNext = null;
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCommentDetails.setOnClickListener(null);
    viewCommentDetails = null;
    viewAppCompatTextView2.setOnClickListener(null);
    viewAppCompatTextView2 = null;
  }
}
