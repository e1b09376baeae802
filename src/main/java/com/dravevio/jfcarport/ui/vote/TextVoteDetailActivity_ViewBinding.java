/*
 * Wires the text-vote detail screen's views into a TextVoteDetailActivity, routes their taps back
 * to it, and undoes that wiring on request. The constructor looks up each id inside the source
 * view and stores typed references directly in the activity's fields. It also attaches a
 * debouncing click listener to ten views, and every listener forwards to the activity's single
 * OnClick method. The clickable views are kept in this object's own fields so that unbind can
 * detach their listeners later. The constructor must run before the activity reads any bound
 * field, and unbind may run only once.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.youth.banner.Banner;

public class TextVoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live; unbind sets it to null, and that null is what
   * makes a second unbind call fail.
   */
  public TextVoteDetailActivity target;

  /**
   * Each of these View fields holds one click target only so that unbind can remove its listener
   * later.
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

  /**
   * The last four (go back, comment details, share, appCompatTextView2) have no matching activity
   * field, so these references are the only handle left for clearing their listeners.
   */
  public View appCompatTextView2View;

  /**
   * Must be called on the main thread with a source that already contains every id below, because
   * each lookup is required rather than optional.
   */
  @UiThread
  public TextVoteDetailActivity_ViewBinding(TextVoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing from source, and the cast fails the same way if the view is not of the requested
    // class. A layout change therefore surfaces here at bind time rather than as a null later on.
    target.btnVoteConfirm = Utils.findRequiredViewAsType(source, R.id.btn_vote_confirm, "field 'btnVoteConfirm'", AppCompatButton.class);
    target.tvVotePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_people_count, "field 'tvVotePeopleCount'", TextView.class);
    target.tvVoteOverDate = Utils.findRequiredViewAsType(source, R.id.tv_vote_over_date, "field 'tvVoteOverDate'", TextView.class);
    target.layoutVoteEnd = Utils.findRequiredViewAsType(source, R.id.layout_vote_end, "field 'layoutVoteEnd'", LinearLayout.class);
    target.layoutVoteStart = Utils.findRequiredViewAsType(source, R.id.layout_vote_start, "field 'layoutVoteStart'", RadioGroup.class);
    target.postDetail = Utils.findRequiredViewAsType(source, R.id.post_detail, "field 'postDetail'", AppCompatTextView.class);
    // For views that are both fields and click targets the lookup is split: findRequiredView
    // fetches the raw View, castView assigns the typed field, and the untyped reference is kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'OnClick'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", AppCompatImageView.class);
    userImgView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the tapped view itself, so the shared OnClick receives a different
        // View for each of the ten click targets.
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
    view = Utils.findRequiredView(source, R.id.details_comment, "field 'detailComment' and method 'OnClick'");
    target.detailComment = Utils.castView(view, R.id.details_comment, "field 'detailComment'", AppCompatTextView.class);
    detailCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The field named car_layout is bound to the include_car id, and bottom is bound to bottom_cl;
    // field and id names differ, so search by id when editing the layout.
    target.car_layout = Utils.findRequiredViewAsType(source, R.id.include_car, "field 'car_layout'", ConstraintLayout.class);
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
    // From here on, views are looked up only to receive a listener; the activity has no field for
    // them.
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
    view = Utils.findRequiredView(source, R.id.appCompatTextView2, "method 'OnClick'");
    appCompatTextView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target first, nulls every field it filled on the
   * activity, then detaches and drops the ten listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    TextVoteDetailActivity target = this.target;
    // Because this.target is cleared before anything else, a repeated call hits this check and
    // throws instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the view hierarchy; after this, any
    // activity code reading them gets null.
    target.btnVoteConfirm = null;
    target.tvVotePeopleCount = null;
    target.tvVoteOverDate = null;
    target.layoutVoteEnd = null;
    target.layoutVoteStart = null;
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // refers to the activity and would otherwise keep it reachable from its view.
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
