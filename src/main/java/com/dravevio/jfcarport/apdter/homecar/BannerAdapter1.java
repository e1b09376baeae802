/*
 * Fills each banner page with one car: a rounded thumbnail loaded through Glide, a title built
 * from brand, model and output, the rent and the plate number. The banner library calls
 * getLayoutId for the page layout, createViewHolder to look up its views once, and onBind for each
 * page it shows. Tapping the thumbnail resets the application-wide pushRetryCount to 0 and then
 * opens the vehicle details screen for that car.
 */
package com.dravevio.jfcarport.apdter.homecar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.homecar.CarEntity;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.core.common.util.glide.RoundedCornersTransform;

public class BannerAdapter1 extends BaseBannerAdapter<CarEntity, BannerAdapter1.ImageResourceViewHolder> {

    /**
     * Holds the four views found once per inflated page, so onBind can reuse them without
     * searching the layout again.
     */
    public static class ImageResourceViewHolder extends BaseViewHolder<CarEntity> {
        public ImageView imageView;
        public TextView titleView;
        public TextView priceView;
        public TextView licenseView;

        public ImageResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            priceView = itemView.findViewById(R.id.price);
            licenseView = itemView.findViewById(R.id.licence);
        }
    }

    @Override
    public void onBind(ImageResourceViewHolder holder, CarEntity data, int position, int pageSize) {
        // A 4 dp corner radius is converted to pixels, and all four corners are rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(holder.imageView.getContext(), DisplayUtil.dpToPx(4.0F));
        transform.setRoundedCorners(true, true, true, true);
        Glide.with(holder.imageView).load(data.carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into(holder.imageView);
        holder.titleView.setText(data.brand + " " + data.model + " " + data.output);
        // Concatenating with an empty string turns the value into text; a null reference would
        // show as the word null.
        holder.priceView.setText(data.rent + "");
        holder.licenseView.setText(data.plateNumber + "");
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is cleared before start is called, so the details screen opens with
                // it at 0.
                MyApp.getInstance().pushRetryCount = 0;
                VehicleDetailsActivity.start(holder.imageView.getContext(), data.id, 1);
            }
        });
    }

    @Override
    public ImageResourceViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerAdapter1.ImageResourceViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.new_banner_type1;
    }
}
