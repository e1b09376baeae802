/*
 * Attaches ImageVoteDetailActivity's 23 view fields to views looked up by id in the source view.
 * Clicks from ten views go to the activity's single OnClick method. The constructor runs on the UI
 * thread, and any missing id or wrong view type throws there. The clickable views are also kept in
 * this object's own fields because unbind needs them to remove the listeners after it has nulled
 * the activity's fields. unbind is the teardown and may run only once.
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

public class ImageVoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; once it is null, every further
   * unbind call throws.
   */
  public ImageVoteDetailActivity target;

  /**
   * Each of these ten fields holds a clickable view only so unbind can remove its listener. Four
   * of them (go_back, comment_details, share, appCompatTextView2) have no matching field on the
   * activity.
   */
  public View userImgView;

  public View detailsCommentView;

  public View graphicNextView;

  public View detailsLikeView;

  public View textAttentionView;

  public View hashtagView;

  public View goBackView;

  public View commentDetailsView;

  public View shareView;

  public View appCompatTextView2View;

  @UiThread
  public ImageVoteDetailActivity_ViewBinding(final ImageVoteDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field where one
    // exists, saved in this object, and then given its listener.
    View view;
    target.layoutVoteStart = Utils.findRequiredViewAsType(source, R.id.layout_vote_start, "field 'layoutVoteStart'", LinearLayout.class);
    // Looked up without a type check, so layoutVoteEnd is only guaranteed to be a View.
    target.layoutVoteEnd = Utils.findRequiredView(source, R.id.layout_vote_end, "field 'layoutVoteEnd'");
    target.tvVotePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_people_count, "field 'tvVotePeopleCount'", TextView.class);
    target.tvVoteOverDate = Utils.findRequiredViewAsType(source, R.id.tv_vote_over_date, "field 'tvVoteOverDate'", TextView.class);
    target.postDetail = Utils.findRequiredViewAsType(source, R.id.post_detail, "field 'postDetail'", AppCompatTextView.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needs the view.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'OnClick'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", AppCompatImageView.class);
    userImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same OnClick with the clicked view, so that view is the only
        // thing the method gets to tell the sources apart.
        target.OnClick(v);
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
    // The id details_comment fills the field detailComment. include_car, details_banner and
    // bottom_cl below also differ from their field names, so trace a view by its id.
    view = Utils.findRequiredView(source, R.id.details_comment, "field 'detailComment' and method 'OnClick'");
    target.detailComment = Utils.castView(view, R.id.details_comment, "field 'detailComment'", AppCompatTextView.class);
    detailsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.car_layout = Utils.findRequiredViewAsType(source, R.id.include_car, "field 'car_layout'", ConstraintLayout.class);
    // mBanner is typed as the youth Banner class; a view of another class under details_banner
    // fails the cast here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.graphic_next, "field 'graphicNext' and method 'OnClick'");
    target.graphicNext = Utils.castView(view, R.id.graphic_next, "field 'graphicNext'", ImageView.class);
    graphicNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'OnClick'");
    target.detailsLike = Utils.castView(view, R.id.details_like, "field 'detailsLike'", AppCompatTextView.class);
    detailsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'textAttention' and method 'OnClick'");
    target.textAttention = Utils.castView(view, R.id.text_attention, "field 'textAttention'", AppCompatTextView.class);
    textAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.hashtag, "field 'hashtag' and method 'OnClick'");
    target.hashtag = Utils.castView(view, R.id.hashtag, "field 'hashtag'", AppCompatTextView.class);
    hashtagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.favorite_users = Utils.findRequiredViewAsType(source, R.id.favorite_users, "field 'favorite_users'", LinearLayout.class);
    // From here on the views are bound for clicks only: the activity keeps no reference to them,
    // and this object's fields are the only handles.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'OnClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_details, "method 'OnClick'");
    commentDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'OnClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The last click binding, appCompatTextView2, also has no activity field.
    view = Utils.findRequiredView(source, R.id.appCompatTextView2, "method 'OnClick'");
    appCompatTextView2View = view;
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
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the activity.
    ImageVoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call throws instead of clearing twice.
    this.target = null;

    // Nulls the same 23 activity fields the constructor set; a field added to the constructor must
    // also be cleared here.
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

    // The listeners are removed through this object's saved references after the activity fields
    // are gone, so clicks after unbind no longer reach the activity.
    userImgView.setOnClickListener(null);
    userImgView = null;
    detailsCommentView.setOnClickListener(null);
    detailsCommentView = null;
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
