/*
 * Rows for picking friends to mention: each AtBuddyInfo shows a circular avatar and the user name,
 * plus a check icon while isSelected is true.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.AtBuddyInfo;

import app.util.AppNavigator;

import java.util.List;

/**
 * @ClassName: AtFriendsApdter
 * @Description 发布帖子 @好友Apdter
 */
public class AtFriendsApdter extends BaseQuickAdapter<AtBuddyInfo, BaseViewHolder> {
    public AtFriendsApdter(int layoutResId, @Nullable List<AtBuddyInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AtBuddyInfo item) {
        AppCompatImageView userImg = helper.getView(R.id.user_img);
        AppCompatImageView selectImg = helper.getView(R.id.img_cur_point);

        Glide.with(mContext)
                .load(item.getHeadPic())
                .apply(AppNavigator.circleHeadOptions)
                .into(userImg);
        helper.setText(R.id.user_name, item.getUserName());

        // The else branch clears the image on purpose, because holders are recycled; without it, a
        // deselected row could keep a check left over from an earlier item.
        if (item.isSelected()) {
            selectImg.setImageResource(R.mipmap.location_selection_icon);
        } else {
            selectImg.setImageDrawable(null);
        }
    }
}
