/*
 * Binds and releases the two views of an ArticleReviewStatusDialog.ViewHolder. The constructor
 * looks up each required view in the source layout and stores it on the holder, and unbind later
 * clears those fields so the holder no longer refers to the views.
 */
package com.dravevio.jfcarport.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ArticleReviewStatusDialog$ViewHolder_ViewBinding implements Unbinder {
  public ArticleReviewStatusDialog.ViewHolder target;

  @UiThread
  public ArticleReviewStatusDialog$ViewHolder_ViewBinding(ArticleReviewStatusDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.isOK = Utils.findRequiredViewAsType(source, R.id.is_ok, "field 'isOK'", LinearLayout.class);
    target.reviewContent = Utils.findRequiredViewAsType(source, R.id.review_content, "field 'reviewContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleReviewStatusDialog.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isOK = null;
    target.reviewContent = null;
  }
}
