/*
 * Binds FaceIdentActivity's views. The constructor looks up the face image view and the name text
 * view in the source view and stores them in the target's fields, then routes clicks on the submit
 * button to target.onViewClicked() through a debouncing listener. unbind() undoes all of this
 * exactly once.
 */
package com.dravevio.jfcarport.ui.activity.user.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class FaceIdentActivity_ViewBinding implements Unbinder {
  public FaceIdentActivity target;

  /**
   * Kept only so unbind can take the click listener off the submit button, which has no field in
   * the activity.
   */
  public View viewBtnSubmit;

  @UiThread
  public FaceIdentActivity_ViewBinding(final FaceIdentActivity target, View source) {
    this.target = target;

    View view;
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceIdentActivity target = this.target;
    // Clearing this.target before anything else makes unbind single-use, because a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.tvName = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
