/*
 * Banner adapter built on the youth banner library's adapter. It inflates R.layout.banner for each
 * page and loads each BannerInfo's carBannerImg into the holder's image view with Glide, clipping
 * it through a RoundedCornersTransform.
 */
package com.dravevio.jfcarport.apdter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.manager.ImageHolder;
import com.dravevio.jfcarport.model.info.BannerInfo;

import app.util.DisplayUtil;
import app.core.common.util.glide.RoundedCornersTransform;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerImageAdapter extends com.youth.banner.adapter.BannerAdapter<BannerInfo, ImageHolder> {
    public BannerImageAdapter( List<BannerInfo> datas, Context cxt) {
      super(datas);
    }

  @Override
  public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
    View view =BannerUtils.getView(parent, R.layout.banner);
    return new ImageHolder(view);
  }
  @Override
  public void onBindView(ImageHolder holder, BannerInfo data, int position, int size) {
      // The corner radius is given as 8dp and converted to pixels, so it looks the same across
      // screen densities.
      RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(holder.imageView.getContext(), DisplayUtil.dpToPx( 8f));
     // Only the last two of the four corner flags are set to true.
     roundedCornersTransform.setRoundedCorners(false,false,true,true);
      Glide.with(holder.imageView.getContext())
              .load(data.carBannerImg)
              .transform(roundedCornersTransform)
              .into(holder.imageView);
  }
}
