/*
 * Binds AddCardActivity's seven form views to its fields and routes clicks on the bank-choice row
 * and the add button through debounced listeners to onViewClicked(View), which switches on the
 * view id. Both clickable views are also kept in this object so unbind can remove their listeners;
 * unbind nulls the fields and may run only once.
 */
package com.dravevio.jfcarport.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevio.jfcarport.R;

public class AddCardActivity_ViewBinding implements Unbinder {
    public AddCardActivity target;

    public View viewLinearChoiceCard;
    public View viewBtnAddCard;

    @UiThread
    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or mismatched view type throws here, naming the quoted field, so the layout
        // must define every one of these ids with the expected type.
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'mEditIdCard'", EditText.class);
        target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
        // The row is found once and used for both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.linear_choice_card, "field 'mLinearChoiceCard' and method 'onViewClicked'");
        target.mLinearChoiceCard = Utils.castView(view, R.id.linear_choice_card, "field 'mLinearChoiceCard'", LinearLayout.class);
        viewLinearChoiceCard = view;
        // Debouncing drops rapid repeat taps, so one burst of taps opens the dialog or submits
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditCardNum = Utils.findRequiredViewAsType(source, R.id.edit_card_num, "field 'mEditCardNum'", EditText.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add_card, "field 'mBtnAddCard' and method 'onViewClicked'");
        target.mBtnAddCard = Utils.castView(view, R.id.btn_add_card, "field 'mBtnAddCard'", Button.class);
        viewBtnAddCard = view;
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
        AddCardActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditName = null;
        target.mEditIdCard = null;
        target.mTvCardName = null;
        target.mLinearChoiceCard = null;
        target.mEditCardNum = null;
        target.mEditPhone = null;
        target.mBtnAddCard = null;

        // Clearing the listeners drops the captured activity reference from the views.
        viewLinearChoiceCard.setOnClickListener(null);
        viewLinearChoiceCard = null;
        viewBtnAddCard.setOnClickListener(null);
        viewBtnAddCard = null;
    }
}
