/*
 * Butter Knife binding for ActivityBlogDetails. It fills 17 view fields of the activity, of type
 * text, image, WebView and layout, from the source view by id. It attaches debounced listeners to
 * nine clickable views, all calling the single OnClick(View) handler with the clicked view. Five
 * of those views are also stored as activity fields, while go_back, share, comment_details and
 * appCompatTextView2 are bound for clicks only. unbind nulls every field, detaches all nine
 * listeners and drops the target, and a second call throws.
 */
package com.dravevio.jfcarport.ui.activity.postcontent;

import android.view.View;
import android.webkit.WebView;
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

public class ActivityBlogDetails_ViewBinding implements Unbinder {
  public ActivityBlogDetails target;

  /**
   * This and the eight fields below keep each clickable view so that unbind can detach its
   * listener.
   */
  public View userImgView;

  public View detailsLikeView;

  public View detailsCommentView;

  public View attentionView;

  public View graphicNextView;

  public View goBackView;

  public View shareView;

  public View commentDetailsView;

  public View appCompatTextView2View;

  @UiThread
  public ActivityBlogDetails_ViewBinding(final ActivityBlogDetails target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; castView then checks that the found view is
    // an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.long_text_user_img, "field 'mTextUserImg' and method 'OnClick'");
    target.mTextUserImg = Utils.castView(view, R.id.long_text_user_img, "field 'mTextUserImg'", AppCompatImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler serves all nine clickable views.
        target.OnClick(p0);
      }
    });
    // These fields are display-only; findRequiredViewAsType throws if an id is missing or the type
    // differs.
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.long_text_user_name, "field 'mTextUserName'", AppCompatTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.long_text_title, "field 'mTitle'", AppCompatTextView.class);
    // The content area is a WebView, not a text view.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.long_text_content, "field 'mContent'", WebView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.long_text_date, "field 'textDate'", AppCompatTextView.class);
    target.textLableTitle = Utils.findRequiredViewAsType(source, R.id.long_text_label_title, "field 'textLableTitle'", AppCompatTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.graphic_like, "field 'like'", AppCompatTextView.class);
    // Like the user image, this view is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'OnClick'");
    target.detailsLike = Utils.castView(view, R.id.details_like, "field 'detailsLike'", AppCompatTextView.class);
    detailsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.favoriteUsers = Utils.findRequiredViewAsType(source, R.id.favorite_users, "field 'favoriteUsers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.details_comment, "field 'detailsComment' and method 'OnClick'");
    target.detailsComment = Utils.castView(view, R.id.details_comment, "field 'detailsComment'", AppCompatTextView.class);
    detailsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four views from include_car to graphic_car_price are looked up from the same source, so
    // ids inside an included layout must be reachable from it.
    target.includeCar = Utils.findRequiredViewAsType(source, R.id.include_car, "field 'includeCar'", ConstraintLayout.class);
    target.graphicCarImg = Utils.findRequiredViewAsType(source, R.id.graphic_car_img, "field 'graphicCarImg'", AppCompatImageView.class);
    target.graphicCarName = Utils.findRequiredViewAsType(source, R.id.graphic_car_name, "field 'graphicCarName'", AppCompatTextView.class);
    target.graphicCarPrice = Utils.findRequiredViewAsType(source, R.id.graphic_car_price, "field 'graphicCarPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.long_text_attention, "field 'longTextAttention' and method 'OnClick'");
    target.longTextAttention = Utils.castView(view, R.id.long_text_attention, "field 'longTextAttention'", AppCompatTextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_next, "field 'graphicNext' and method 'OnClick'");
    target.graphicNext = Utils.castView(view, R.id.graphic_next, "field 'graphicNext'", ImageView.class);
    graphicNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The bottom_cl layout is stored in the field named bottom.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottom'", ConstraintLayout.class);
    // go_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'OnClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'OnClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_details, "method 'OnClick'");
    commentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Like go_back, share and comment_details, this view is bound for its click only.
    view = Utils.findRequiredView(source, R.id.appCompatTextView2, "method 'OnClick'");
    appCompatTextView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBlogDetails target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 fields are nulled so the activity stops holding views after unbinding.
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

    // Each listener captured the activity through the final target, so all nine are detached
    // before their view references are dropped.
    userImgView.setOnClickListener(null);
    userImgView = null;
    detailsLikeView.setOnClickListener(null);
    detailsLikeView = null;
    detailsCommentView.setOnClickListener(null);
    detailsCommentView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    graphicNextView.setOnClickListener(null);
    graphicNextView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentDetailsView.setOnClickListener(null);
    commentDetailsView = null;
    appCompatTextView2View.setOnClickListener(null);
    appCompatTextView2View = null;
  }
}
