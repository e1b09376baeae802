/*
 * Lists user entries with an avatar, name and phone number, and hands deletion back to the owner.
 * Each row's delete button calls the listener set through setDeleteListener, passing that row's
 * item. The adapter itself removes nothing from its data; what happens next is up to the listener.
 */
package com.dravevio.jfcarport.apdter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import proto.server.api.message.user.UserData;

import java.util.List;

public class MyUserRecyAdapter extends BaseQuickAdapter<UserData.UserItem, BaseViewHolder> {

    /**
     * Glide requests in convert are tied to this context rather than the base adapter's own one.
     */
    public Context context;

    /**
     * Callback for the delete button; it receives the bound item itself, not its position.
     */
    public interface OnDeleteListener {
        void onDelete(UserData.UserItem item);
    }

    public MyUserRecyAdapter.OnDeleteListener deleteListener;

    public MyUserRecyAdapter(Context context, int layoutResId, @Nullable List<UserData.UserItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserData.UserItem item) {
        AppCompatImageView imgintroduction = helper.getView(R.id.userImg);
        TextView nameintroduction = helper.getView(R.id.userName);
        TextView textintroduction = helper.getView(R.id.userPhone);
        Button deleteintroduction = helper.getView(R.id.delete);
        Glide.with(context).load(item.getHeadImg()).apply(AppNavigator.circleHeadOptions).into(imgintroduction);
        nameintroduction.setText(item.getName());
        textintroduction.setText(item.getTel());
        // A new click listener replaces the old one on each bind, so a recycled row always reports
        // its current item. While no listener is set the click does nothing, so setDeleteListener
        // may be called before or after data arrives.
        deleteintroduction.setOnClickListener(view -> {
            if (deleteListener != null) {
                deleteListener.onDelete(item);
            }
        });

    }

    public void setDeleteListener(MyUserRecyAdapter.OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
