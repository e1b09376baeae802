/*
 * Connects IDStateActivity's eleven view fields to the views under a given root and clears them
 * again. The constructor resolves each id with findRequiredViewAsType, which fails with a message
 * naming the field if the view is missing or of another type. unbind nulls the same fields and may
 * run only once.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class IDStateActivity_ViewBinding implements Unbinder {
  public IDStateActivity target;

  /**
   * Runs on the UI thread. source is the root the ids are searched under; the quoted field names
   * only feed the failure message.
   */
  @UiThread
  public IDStateActivity_ViewBinding(IDStateActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivIdcardState = Utils.findRequiredViewAsType(source, R.id.iv_idcard_state, "field 'ivIdcardState'", AppCompatImageView.class);
    target.tvIdcardState = Utils.findRequiredViewAsType(source, R.id.tv_idcard_state, "field 'tvIdcardState'", TextView.class);
    target.ivDriverState = Utils.findRequiredViewAsType(source, R.id.iv_driver_state, "field 'ivDriverState'", AppCompatImageView.class);
    target.tvDriverState = Utils.findRequiredViewAsType(source, R.id.tv_driver_state, "field 'tvDriverState'", TextView.class);
    target.linearIdcard = Utils.findRequiredViewAsType(source, R.id.linear_idcard, "field 'linearIdcard'", LinearLayout.class);
    target.linearDrive = Utils.findRequiredViewAsType(source, R.id.linear_drive, "field 'linearDrive'", LinearLayout.class);
    target.linearRoot = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'linearRoot'", LinearLayout.class);
    target.linearkefu = Utils.findRequiredViewAsType(source, R.id.linear_Kefu, "field 'linearkefu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDStateActivity target = this.target;
    // A second unbind throws because the first one nulled target; clearing target before the
    // fields also stops this binding from being reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields gives a NullPointerException, so nothing may
    // touch the views after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.ivIdcardState = null;
    target.tvIdcardState = null;
    target.ivDriverState = null;
    target.tvDriverState = null;
    target.linearIdcard = null;
    target.linearDrive = null;
    target.linearRoot = null;
    target.linearkefu = null;
  }
}
