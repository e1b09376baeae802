/*
 * Binds AllOrderFragment's views by id into its public fields and routes btn_findcar clicks to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls each bound field and
 * detaches the click listener. It can succeed only once.
 */
package com.dravevio.jfcarport.ui.fragment.car;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; set to null once unbinding is done.
   */
  public AllOrderFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after target.btnFindcar has been
   * nulled.
   */
  public View viewBtnFindcar;

  @UiThread
  public AllOrderFragment_ViewBinding(final AllOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in its
    // message.
    target.hintlayout = Utils.findRequiredViewAsType(source, R.id.hintlayout, "field 'hintlayout'", HintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_findcar, "field 'btnFindcar' and method 'onViewClicked'");
    target.btnFindcar = Utils.castView(view, R.id.btn_findcar, "field 'btnFindcar'", Button.class);
    viewBtnFindcar = view;
    // Debouncing drops taps that arrive before the previous one is handled, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.all_order_rv, "field 'orderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.hintlayout = null;
    target.btnFindcar = null;
    target.layoutNodata = null;
    target.mSmartRefreshLayout = null;
    target.orderRv = null;

    viewBtnFindcar.setOnClickListener(null);
    viewBtnFindcar = null;
  }
}
