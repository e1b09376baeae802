/*
 * Binds home feed cards of three view types, each with its own layout, chosen by the item type
 * that the base multi-item adapter reads. Type 1 is an article card: avatar, like count and like
 * icon, review badge, video marker, a title taken from the content for photo posts, and a cover
 * sized from its URL's w and h parameters. Type 2 is a vote card with a cover sized the same way.
 * Type 3 shows two option images at a fixed aspect ratio. All three read their data from
 * item.getData().
 */
package com.dravevio.jfcarport.apdter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;

import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.core.common.util.glide.RoundedCornersTransform;
import app.activity.MultiTypeItem;

import java.util.HashMap;
import java.util.List;

/**
 * 首页热门推荐
 */
public class HomePopularApdter extends BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * The item type maps to a layout here: 1 to home_recommend_one, 2 to home_recommend_two and 3
     * to home_recommend_three. convert() branches on the same numbers.
     */
    public HomePopularApdter(List<MultiTypeItem> data) {
        super(data);
        addItemType(1, R.layout.home_recommend_one);
        addItemType(2, R.layout.home_recommend_two);
        addItemType(3, R.layout.home_recommend_three);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiTypeItem item) {
        if (helper.getItemViewType() == 1) {
            // The like count, the share button and the avatar are child clicks, so the host
            // receives them through the base adapter's child-click listener.
            helper.addOnClickListener(R.id.home_like_number)
                    .addOnClickListener(R.id.home_share)
                    .addOnClickListener(R.id.home_user_img);

            AppCompatImageView articleImg = helper.getView(R.id.home_article_img);
            AppCompatTextView articleTitle = helper.getView(R.id.article_title);
            final TextView approvalStatus = helper.getView(R.id.approval_status);
            AppCompatImageView headImg = helper.getView(R.id.home_user_img);

            String headPic = item.getData().getUserInfo().getHeadPic();
            Glide.with(mContext).load(headPic).apply(AppNavigator.circleHeadOptions).into(headImg);
            AppCompatTextView likeView = helper.getView(R.id.home_like_number);
            likeView.setText(item.getData().getLikeCount()+"");
            // "N" shows the grey like icon and "Y" shows the liked icon. The drawables need
            // explicit bounds before setCompoundDrawables can draw them.
            if(item.getData().getLikeIdent().equals("N")){
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.grey_like_icon);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                likeView.setCompoundDrawables(drawable,null,null,null);
            }else if(item.getData().getLikeIdent().equals("Y")){
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.grey_like_yes_icon);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                likeView.setCompoundDrawables(drawable,null,null,null);
            }
            //审核状态: N 审核中
            if ("N".equals(item.getData().getCheckIdent())) {
                approvalStatus.setVisibility(View.VISIBLE);
                approvalStatus.setText("审核中");
            } else {
                // Any value other than "N" hides the badge with INVISIBLE, so it keeps its space
                // in the layout.
                approvalStatus.setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.home_user_name, item.getData().getUserInfo().getUserName());
            if (item.getData().getArtType().equals("VIDEO")) {
                helper.getView(R.id.iv_video_play_tag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_video_play_tag).setVisibility(View.GONE);
            }

            String title = item.getData().getArtTitle();
            // For photo posts, the title becomes the text from the first "|" segment that has no
            // picture marker to the end. If every segment has one, artTitle stays.
            if (item.getData().getArtType().equals("PHOTO")) {
                String[] split = item.getData().getArtContent().split("\\|");
                // textStart tracks where segment i starts in the full content: each earlier
                // segment's length plus one for the removed "|". For example, with
                // "p1jf@picUrl|Hi|there", segment 0 has the marker, so textStart becomes 12.
                // Segment 1 has no marker, so the title is substring(12), which is "Hi|there".
                int textStart = 0;
                for (int i = 0; i < split.length; i++) {
                    if (split[i].indexOf("jf@picUrl") == -1) {
                        title = item.getData().getArtContent().substring(textStart);
                        break;
                    }
                    textStart += split[i].length() + 1;
                }
            }
            articleTitle.setText(title);
            // Only the first "|"-separated picture URL is used as the cover. The imgPic null check
            // never fails because split always returns an array.
            String[] imgPic = item.getData().getArtPicUrl().split("\\|");
            String imgUrl = "";
            if (imgPic != null && imgPic.length > 0) {
                imgUrl = imgPic[0];
            }
            // Defaults of 1 by 1 give a square cover when the URL has no usable w and h. If the w
            // lookup or parse throws, both stay 1. If h throws, the parsed w is kept and h stays
            // 1.
            int imgW = 1;
            int imgH = 1;
            try {
                HashMap<String, String> params = AppNavigator.parseQueryParams(imgUrl);
                imgW = Integer.valueOf(params.get("w"));
                imgH = Integer.valueOf(params.get("h"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cover width is half of the screen width minus 25dp. For example, if the width is
            // 1080px and dpToPx(25) gives 75, the cover width is 502.5.
            float imageWidth = (DisplayUtil.getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(25.0F)) / 2f;
            // The height keeps the image's h:w ratio at that width. For example, w=750 and h=1000
            // with a width of 502.5 give (int)(1000/750*502.5) = 670.
            int imageHeight = (int) (imgH * 1f / imgW * imageWidth);
            ViewGroup.LayoutParams viewLayoutParams = articleImg.getLayoutParams();
            // The height is written into the view's existing layout params object before the image
            // loads.
            viewLayoutParams.height = imageHeight;

            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, DisplayUtil.dpToPx(2.0F));
            // Only the two top corners are rounded, by 2dp.
            roundedCornersTransform.setRoundedCorners(true, true, false, false);
            Glide.with(mContext).load(imgUrl).apply(AppNavigator.homeOptions).transform(roundedCornersTransform).into(articleImg);
        } else if (helper.getItemViewType() == 2) {
            helper.setText(R.id.home_user_name, item.getData().getUserInfo().getUserName());
            AppCompatImageView headImg = helper.getView(R.id.home_user_img);
            String headPic = item.getData().getUserInfo().getHeadPic();
            Glide.with(mContext).load(headPic).apply(AppNavigator.circleHeadOptions).into(headImg);
            helper.setText(R.id.article_title, item.getData().getArtTitle())
                    .setText(R.id.home_like_number, item.getData().getVoteCount() + "已投");
            String artPicUrl = item.getData().getArtPicUrl();
            ImageView iv = helper.getView(R.id.home_article_img);
            // The same w and h sizing as the type 1 cover, but read from the whole artPicUrl
            // instead of its first "|" segment.
            int w = 1;
            int h = 1;
            try {
                HashMap<String, String> params = AppNavigator.parseQueryParams(artPicUrl);
                w = Integer.valueOf(params.get("w"));
                h = Integer.valueOf(params.get("h"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            float imageWidth = (DisplayUtil.getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(25.0F)) / 2f;
            int imageHeight = (int) (h * 1f / w * imageWidth);
            ViewGroup.LayoutParams viewLayoutParams = iv.getLayoutParams();
            viewLayoutParams.height = imageHeight;

            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, DisplayUtil.dpToPx(2.0F));
            roundedCornersTransform.setRoundedCorners(true, true, false, false);
            Glide.with(mContext).load(artPicUrl).apply(AppNavigator.homeOptions).transform(roundedCornersTransform).into(iv);
        } else if (helper.getItemViewType() == 3) {
            helper.setText(R.id.home_user_name, item.getData().getUserInfo().getUserName());
            AppCompatImageView headImg = helper.getView(R.id.home_user_img);
            String headPic = item.getData().getUserInfo().getHeadPic();
            Glide.with(mContext).load(headPic).apply(AppNavigator.circleHeadOptions).into(headImg);
            helper.setText(R.id.article_title, item.getData().getArtTitle())
                    .setText(R.id.home_like_number, item.getData().getVoteCount() + "参与");

            String artPicUrl = item.getData().getOption(0).split("\\|jf@picUrl")[1].replace("|", "");
            helper.setText(R.id.tv_name, item.getData().getOption(0).split("\\|jf@picUrl")[0].replace("|", ""));
            ImageView iv = helper.getView(R.id.home_article_img);
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            // A fixed 120:175 height-to-width ratio on the same half-width. For example, a width
            // of 502.5 gives (int)(502.5*120/175) = 344.
            layoutParams.height = (int) ((DisplayUtil.getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(25.0F)) / 2f * (120 * 1f / 175));
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, DisplayUtil.dpToPx(2.0F));
            roundedCornersTransform.setRoundedCorners(true, true, false, false);
            Glide.with(mContext).load(artPicUrl).apply(AppNavigator.homeOptions).transform(roundedCornersTransform).into(iv);

            String artPicUrl1 = item.getData().getOption(1).split("\\|jf@picUrl")[1].replace("|", "");
            helper.setText(R.id.tv_name1, item.getData().getOption(1).split("\\|jf@picUrl")[0].replace("|", ""));
            ImageView iv1 = helper.getView(R.id.home_article_img1);
            iv1.getLayoutParams().height = (int) ((DisplayUtil.getDisplayMetrics().widthPixels - DisplayUtil.dpToPx(25.0F)) / 2f * (120 * 1f / 175));
            RoundedCornersTransform roundedCornersTransform1 = new RoundedCornersTransform(mContext, DisplayUtil.dpToPx(2.0F));
            // The second option image gets no rounded corners, while the first has both top
            // corners rounded.
            roundedCornersTransform1.setRoundedCorners(false, false, false, false);
            Glide.with(mContext).load(artPicUrl1).apply(AppNavigator.homeOptions).transform(roundedCornersTransform1).into(iv1);
        }
    }
}
