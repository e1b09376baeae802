/*
 * Connects NoticeFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it, and unbind clears those fields. No click listeners
 * are bound here.
 */
package com.dravevio.jfcarport.spike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted text names the field in that error.
    target.noticeCarImg = Utils.findRequiredViewAsType(source, R.id.notice_car_img, "field 'noticeCarImg'", ImageView.class);
    target.noticeCarName = Utils.findRequiredViewAsType(source, R.id.notice_car_name, "field 'noticeCarName'", TextView.class);
    target.noticePrice = Utils.findRequiredViewAsType(source, R.id.notice_car_price, "field 'noticePrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.spikeCarTime = Utils.findRequiredViewAsType(source, R.id.spike_car_time, "field 'spikeCarTime'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeCarImg = null;
    target.noticeCarName = null;
    target.noticePrice = null;
    target.originalPrice = null;
    target.spikeCarTime = null;
    target.noData = null;
  }
}
