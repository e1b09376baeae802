/*
 * Wires GetMoneyActivity's fields and click handler to the views in a root view. Four views are
 * stored as fields. Three of the views route their clicks to onViewClicked through debouncing
 * listeners, and tv_change_type is both a field and a click source. The clickable views are also
 * kept here so unbind can remove their listeners as well as clear the activity's fields. unbind
 * may run only once.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class GetMoneyActivity_ViewBinding implements Unbinder {
  public GetMoneyActivity target;

  /**
   * Held only so unbind can detach the click listener set on this view.
   */
  public View viewChangeType;

  public View viewAllInput;

  public View viewCommit;

  @UiThread
  public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    // This view is looked up once and used twice: it is cast into the activity's field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_change_type, "field 'mTvChangeType' and method 'onViewClicked'");
    target.mTvChangeType = Utils.castView(view, R.id.tv_change_type, "field 'mTvChangeType'", TextView.class);
    viewChangeType = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    target.mTvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mTvMyMoney'", TextView.class);
    // The "select all" and commit views have no field in the activity; they are kept only here for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_all_input, "method 'onViewClicked'");
    viewAllInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyActivity target = this.target;
    // Calling unbind a second time throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCardName = null;
    target.mTvChangeType = null;
    target.mEditMoney = null;
    target.mTvMyMoney = null;

    // Removing the listeners drops their references to the activity, and clearing the stored views
    // releases them as well.
    viewChangeType.setOnClickListener(null);
    viewChangeType = null;
    viewAllInput.setOnClickListener(null);
    viewAllInput = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
