/*
 * Looks up the activity's views inside a source view, assigns them to its fields, and routes
 * clicks on topic, chooseImage and aite_pop to TextVoteActivity.OnClick through debouncing
 * listeners. The clickable views are kept in fields so unbind can detach their listeners. unbind
 * also clears the activity's view fields and may be called only once.
 */
package com.dravevio.jfcarport.ui.vote;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;

public class TextVoteActivity_ViewBinding implements Unbinder {
  public TextVoteActivity target;

  /**
   * Kept so unbind can remove the click listener; the other two View fields serve the same purpose
   * for their views.
   */
  public View topicView;

  public View chooseImageView;

  public View aitePopView;

  @UiThread
  public TextVoteActivity_ViewBinding(final TextVoteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", AppCompatEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'editDesc'", AppCompatEditText.class);
    target.positioning = Utils.findRequiredViewAsType(source, R.id.positioning, "field 'positioning'", AppCompatTextView.class);
    // The topic view is both a bound field and a click source, so it is found once, cast to its
    // field type and then given a listener.
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'OnClick'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", AppCompatTextView.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chooseImage, "method 'OnClick'");
    chooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aite_pop, "method 'OnClick'");
    aitePopView = view;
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
    TextVoteActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editTitle = null;
    target.editDesc = null;
    target.positioning = null;
    target.topic = null;
    target.ivCover = null;

    topicView.setOnClickListener(null);
    topicView = null;
    chooseImageView.setOnClickListener(null);
    chooseImageView = null;
    aitePopView.setOnClickListener(null);
    aitePopView = null;
  }
}
