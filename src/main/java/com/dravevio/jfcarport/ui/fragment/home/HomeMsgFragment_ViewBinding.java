/*
 * Binds HomeMsgFragment's views to its fields and routes clicks on six views to its OnClick
 * method, then undoes all of it in unbind. The constructor must run on the UI thread. Each
 * clickable view is kept in a field here so unbind can clear its listener, including the three
 * news_* views that have no field on the fragment. unbind may be called only once.
 */
package com.dravevio.jfcarport.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class HomeMsgFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target marks the bindings as cleared.
   */
  public HomeMsgFragment target;

  public View viewMsgPush;

  public View viewMsgSystem;

  public View viewMsgCheck;

  public View viewNewsLike;

  public View viewNewsAttention;

  public View viewNewsComment;

  @UiThread
  public HomeMsgFragment_ViewBinding(final HomeMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or is
    // not a TextView.
    target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
    target.fellow_count = Utils.findRequiredViewAsType(source, R.id.fellow_count, "field 'fellow_count'", TextView.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    // msg_push is both a fragment field and a click target, so the same view is stored on the
    // target and also kept here.
    view = Utils.findRequiredView(source, R.id.msg_push, "field 'msg_push' and method 'OnClick'");
    target.msg_push = view;
    viewMsgPush = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the tapped view to
    // OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_system, "field 'msg_system' and method 'OnClick'");
    target.msg_system = view;
    viewMsgSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_check, "field 'msg_check' and method 'OnClick'");
    target.msg_check = view;
    viewMsgCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // news_like is only a click target, so it is kept here but not set on the fragment.
    view = Utils.findRequiredView(source, R.id.news_like, "method 'OnClick'");
    viewNewsLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_attention, "method 'OnClick'");
    viewNewsAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_comment, "method 'OnClick'");
    viewNewsComment = view;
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
    HomeMsgFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as cleared even if a later step in this
    // method fails.
    this.target = null;

    target.like_count = null;
    target.fellow_count = null;
    target.comment_count = null;
    target.msg_push = null;
    target.msg_system = null;
    target.msg_check = null;

    // Listeners are cleared so the views no longer hold references back to the fragment.
    viewMsgPush.setOnClickListener(null);
    viewMsgPush = null;
    viewMsgSystem.setOnClickListener(null);
    viewMsgSystem = null;
    viewMsgCheck.setOnClickListener(null);
    viewMsgCheck = null;
    viewNewsLike.setOnClickListener(null);
    viewNewsLike = null;
    viewNewsAttention.setOnClickListener(null);
    viewNewsAttention = null;
    viewNewsComment.setOnClickListener(null);
    viewNewsComment = null;
  }
}
