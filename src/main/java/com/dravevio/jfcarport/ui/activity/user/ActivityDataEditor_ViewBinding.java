/*
 * ButterKnife binding for ActivityDataEditor: the constructor looks up six views and stores them
 * in the activity's fields. It then finds six row layouts and routes their clicks to the
 * activity's OnClick through debouncing listeners. unbind reverses all of this once, nulling the
 * activity's view fields and removing the click listeners.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class ActivityDataEditor_ViewBinding implements Unbinder {
    public ActivityDataEditor target;
    /**
     * The clickable rows are kept here only so unbind can detach their listeners.
     */
    public View areaLayout;
    public View nicknameLayout;
    public View genderLayout;
    public View avatarLayout;
    public View birthdayLayout;
    public View signatureLayout;

    @UiThread
    public ActivityDataEditor_ViewBinding(ActivityDataEditor target, View source) {
        this.target = target;

        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", AppCompatImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", AppCompatTextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", AppCompatTextView.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", AppCompatTextView.class);
        target.mSignature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'mSignature'", AppCompatTextView.class);
        target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", AppCompatTextView.class);
        areaLayout = Utils.findRequiredView(source, R.id.area_layout, "method 'OnClick'");
        // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
        // handled. Every row passes its own view to OnClick, which switches on the view id.
        areaLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickView) {
                target.OnClick(clickView);
            }
        });
        nicknameLayout = Utils.findRequiredView(source, R.id.nikename_layout, "method 'OnClick'");
        nicknameLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickView) {
                target.OnClick(clickView);
            }
        });
        genderLayout = Utils.findRequiredView(source, R.id.gender_layout, "method 'OnClick'");
        genderLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickView) {
                target.OnClick(clickView);
            }
        });
        avatarLayout = Utils.findRequiredView(source, R.id.avatar_layout, "method 'OnClick'");
        avatarLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickView) {
                target.OnClick(clickView);
            }
        });
        birthdayLayout = Utils.findRequiredView(source, R.id.birthday_layout, "method 'OnClick'");
        birthdayLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickView) {
                target.OnClick(clickView);
            }
        });
        signatureLayout = Utils.findRequiredView(source, R.id.signature_layout, "method 'OnClick'");
        signatureLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickView) {
                target.OnClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDataEditor target = this.target;
        // A second unbind fails here, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.mNickName = null;
        target.gender = null;
        target.birthday = null;
        target.mSignature = null;
        target.mArea = null;

        // Removing the listeners breaks the view-to-activity reference held by each anonymous
        // listener through target.
        areaLayout.setOnClickListener(null);
        areaLayout = null;
        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;
        genderLayout.setOnClickListener(null);
        genderLayout = null;
        avatarLayout.setOnClickListener(null);
        avatarLayout = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
        signatureLayout.setOnClickListener(null);
        signatureLayout = null;
    }
}
