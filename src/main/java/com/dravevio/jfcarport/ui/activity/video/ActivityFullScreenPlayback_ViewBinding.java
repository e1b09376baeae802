/*
 * Binds the views of a full-screen playback activity to its fields and sends clicks on seven views
 * to its single viewClick method, then undoes all of that on unbind. The constructor looks each id
 * up under the given source view, gives the typed views to the target and keeps its own reference
 * to every clickable view. unbind may run only once after construction: it clears the target's
 * fields and removes every listener through those kept references.
 */
package com.dravevio.jfcarport.ui.activity.video;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ActivityFullScreenPlayback_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the bindings as cleared, and a second unbind call
     * throws on it.
     */
    public ActivityFullScreenPlayback target;

    /**
     * Kept references to the clickable views so unbind can remove their listeners; go back, share
     * and edit comment have no field on the target, so these are the only handles to them.
     */
    public View viewTvLike;
    public View viewTvComment;
    public View viewUserImg;
    public View viewIvAttention;
    public View viewGoBack;
    public View viewShare;
    public View viewTvEditComment;

    @UiThread
    public ActivityFullScreenPlayback_ViewBinding(final ActivityFullScreenPlayback target, View source) {
        this.target = target;

        View view;
        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", AppCompatImageView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the field and the listener share one object.
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'viewClick'");
        target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", AppCompatTextView.class);
        viewTvLike = view;
        // The debouncing listener collapses rapid repeated taps into one, so viewClick is not run
        // several times for a single burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'viewClick'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", AppCompatTextView.class);
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // The layout id user_img is bound to the field vod_user_img; the two names differ, so a
        // rename must change both the lookup and the cast.
        view = Utils.findRequiredView(source, R.id.user_img, "field 'vod_user_img' and method 'viewClick'");
        target.vod_user_img = Utils.castView(view, R.id.user_img, "field 'vod_user_img'", AppCompatImageView.class);
        viewUserImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'viewClick'");
        target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", AppCompatImageView.class);
        viewIvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", AppCompatTextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", AppCompatTextView.class);
        target.idProgress = Utils.findRequiredViewAsType(source, R.id.id_progress, "field 'idProgress'", ProgressBar.class);
        // These last three clicks have no target field; the binding keeps the only reference to
        // each view.
        view = Utils.findRequiredView(source, R.id.go_back, "method 'viewClick'");
        viewGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'viewClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_comment, "method 'viewClick'");
        viewTvEditComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled before any cleanup, so a repeated call fails at the check instead of
        // clearing views twice.
        ActivityFullScreenPlayback target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields lets the activity drop its references to the view tree.
        target.root_view = null;
        target.mTXCloudVideoView = null;
        target.img_play = null;
        target.tv_like = null;
        target.tv_comment = null;
        target.vod_user_img = null;
        target.ivAttention = null;
        target.tv_video_title = null;
        target.tvCar = null;
        target.idProgress = null;

        // Every listener is detached through the kept references, because three of these views
        // have no field on the target.
        viewTvLike.setOnClickListener(null);
        viewTvLike = null;
        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
        viewUserImg.setOnClickListener(null);
        viewUserImg = null;
        viewIvAttention.setOnClickListener(null);
        viewIvAttention = null;
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewTvEditComment.setOnClickListener(null);
        viewTvEditComment = null;
    }
}
