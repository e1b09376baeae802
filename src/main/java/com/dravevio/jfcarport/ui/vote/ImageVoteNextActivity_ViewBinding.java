/*
 * Binds ImageVoteNextActivity's two ImageViews and two edit fields to views in the source by id,
 * and sends clicks on both images and on tv_confirm to onViewClicked. The clickable views are also
 * kept here so unbind can remove their listeners after it clears the activity's fields. A missing
 * view or a wrong type throws in the constructor, and unbind may run only once.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ImageVoteNextActivity_ViewBinding implements Unbinder {
  public ImageVoteNextActivity target;

  public View image1View;

  public View image2View;

  public View confirmView;

  @UiThread
  public ImageVoteNextActivity_ViewBinding(final ImageVoteNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    // Clicks are debounced, so a quick double tap on an image opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", AppCompatEditText.class);
    // tv_confirm has no field on the activity, so confirmView is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ImageVoteNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.image1 = null;
    target.edit1 = null;
    target.image2 = null;
    target.edit2 = null;

    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
