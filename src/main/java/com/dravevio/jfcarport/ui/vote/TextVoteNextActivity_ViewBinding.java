/*
 * Binds the title bar, the option container and the confirm button of TextVoteNextActivity, and
 * sends confirm taps to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and it throws if called twice.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class TextVoteNextActivity_ViewBinding implements Unbinder {
  public TextVoteNextActivity target;

  /**
   * Kept only so that unbind can detach the confirm listener.
   */
  public View confirmView;

  @UiThread
  public TextVoteNextActivity_ViewBinding(TextVoteNextActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.linearChoose = Utils.findRequiredViewAsType(source, R.id.linear_choose, "field 'linearChoose'", LinearLayout.class);
    // The required lookup throws if tv_confirm is missing from source; the raw view is kept here
    // and also cast into tvConfirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    TextVoteNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.linearChoose = null;
    target.tvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
