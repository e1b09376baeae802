/*
 * Binds the four TextView fields of UserAgreementDialog.ViewHolder to their ids under a source
 * view, and sets them back to null on unbind. Each lookup fails with the quoted field description
 * if the id is missing or the view is not a TextView. unbind may run only once.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class UserAgreementDialog$ViewHolder_ViewBinding implements Unbinder {
  public UserAgreementDialog.ViewHolder target;

  @UiThread
  public UserAgreementDialog$ViewHolder_ViewBinding(UserAgreementDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The confirm id feeds the field the dialog uses as its Sure button.
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvSure'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementDialog.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvContent = null;
    target.mTvSure = null;
    target.mTvCancel = null;
  }
}
