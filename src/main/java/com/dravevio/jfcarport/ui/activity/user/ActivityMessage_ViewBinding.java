/*
 * Connects ActivityMessage to its inflated layout. The constructor looks up each required view
 * under source, stores it in the activity's fields, and routes clicks on six views to
 * ActivityMessage.OnClick; unbind reverses all of this. The binder keeps its own reference to
 * every clickable view so that their listeners can be removed later. That includes news_like,
 * news_attention and news_comment, which have no field on the activity.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ActivityMessage_ViewBinding implements Unbinder {
  public ActivityMessage target;

  public View msgPushView;

  public View msgSystemView;

  public View msgCheckView;

  public View newsLikeView;

  public View newsAttentionView;

  public View newsCommentView;

  @UiThread
  public ActivityMessage_ViewBinding(final ActivityMessage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
    target.fellow_count = Utils.findRequiredViewAsType(source, R.id.fellow_count, "field 'fellow_count'", TextView.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_push, "field 'msg_push' and method 'OnClick'");
    target.msg_push = view;
    msgPushView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not open
    // the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_system, "field 'msg_system' and method 'OnClick'");
    target.msg_system = view;
    msgSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_check, "field 'msg_check' and method 'OnClick'");
    target.msg_check = view;
    msgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view only gets a listener and the activity has no field for it, so newsLikeView is the
    // sole reference kept.
    view = Utils.findRequiredView(source, R.id.news_like, "method 'OnClick'");
    newsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_attention, "method 'OnClick'");
    newsAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_comment, "method 'OnClick'");
    newsCommentView = view;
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
    ActivityMessage target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.like_count = null;
    target.fellow_count = null;
    target.comment_count = null;
    target.msg_push = null;
    target.msg_system = null;
    target.msg_check = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    msgPushView.setOnClickListener(null);
    msgPushView = null;
    msgSystemView.setOnClickListener(null);
    msgSystemView = null;
    msgCheckView.setOnClickListener(null);
    msgCheckView = null;
    newsLikeView.setOnClickListener(null);
    newsLikeView = null;
    newsAttentionView.setOnClickListener(null);
    newsAttentionView = null;
    newsCommentView.setOnClickListener(null);
    newsCommentView = null;
  }
}
