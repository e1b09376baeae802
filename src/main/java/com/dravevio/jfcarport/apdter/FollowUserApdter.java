/*
 * Binds user entries in a follow list to rows: a circular avatar, the user name with a gender icon
 * at its end, and a follow button with three states. The item's flag picks the button text, icon
 * and background. The sex field picks the icon next to the name. Child clicks are registered on
 * the button and the avatar, so the host handles the taps through the base adapter's child-click
 * listener.
 */
package com.dravevio.jfcarport.apdter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.proto.api.model.user.AttentionData;

import java.util.List;

public class FollowUserApdter extends BaseQuickAdapter<AttentionData.AttentionItem, BaseViewHolder> {
    /**
     * Shared Glide options for every avatar. The default head image shows while the avatar loads,
     * when the URL is null (fallback) and when the load fails (error). The result is cropped to a
     * circle.
     */
    public static final RequestOptions avatarOptions = RequestOptions.placeholderOf(R.mipmap.default_head)
            .fallback(R.mipmap.default_head)
            .error(R.mipmap.default_head)
            .circleCrop();

    public FollowUserApdter(int layoutResId, @Nullable List<AttentionData.AttentionItem> alter) {
        super(layoutResId, alter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AttentionData.AttentionItem item) {
        helper.addOnClickListener(R.id.attention)
                .addOnClickListener(R.id.user_img);

        AppCompatImageView headImg = helper.getView(R.id.user_img);
        AppCompatTextView attentionView = helper.getView(R.id.attention);
        AppCompatTextView userNameView = helper.getView(R.id.user_name);

        Glide.with(mContext).load(item.getHeadPic()).apply(avatarOptions).into(headImg);
        // The flag maps to a label. "Y" becomes 已关注 and "R" becomes 已互关. Null or any other value
        // becomes 关注.
        helper.setText(R.id.user_name, item.getUserName())
                .setText(R.id.attention, "Y".equals(item.getFlag()) ? "已关注" : "R".equals(item.getFlag()) ? "已互关" : "关注");
        // "Y" and "R" share the plain stroked style with no icon. Only the not-followed state gets
        // the add icon and the filled background.
        if ("Y".equals(item.getFlag()) || "R".equals(item.getFlag())) {
            attentionView.setCompoundDrawables(null, null, null, null);
            attentionView.setBackgroundResource(R.drawable.sel_button_stroke);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.add_follow_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            attentionView.setCompoundDrawables(drawable, null, null, null);
            attentionView.setBackgroundResource(R.drawable.bg_add_follow);
        }
        // Only the exact strings "female" and "male" add an icon at the end of the name. Any other
        // value clears it, so a recycled row does not keep the icon from an earlier user.
        if ("female".equals(item.getSex())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.feminine_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            userNameView.setCompoundDrawables(null, null, drawable, null);
        } else if ("male".equals(item.getSex())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.masculine_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            userNameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            userNameView.setCompoundDrawables(null, null, null, null);
        }
    }
}
