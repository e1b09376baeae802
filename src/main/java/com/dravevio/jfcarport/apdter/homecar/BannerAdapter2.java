/*
 * Fills each banner page with up to three cars from one list, one car per slot. onBind first hides
 * all three slots and attaches their click handlers. It then shows and fills exactly as many slots
 * as the list has entries when that count is 1, 2 or 3; a list of any other size leaves every slot
 * hidden. Each filled slot gets a rounded thumbnail through Glide, a brand and model title, the
 * output in its own field, the plate number and the rent. Tapping a slot resets the
 * application-wide pushRetryCount to 0 and opens the vehicle details screen for the car at that
 * slot's index.
 */
package com.dravevio.jfcarport.apdter.homecar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

public class BannerAdapter2 extends BaseBannerAdapter<List<CarEntity>, BannerAdapter2.ImageResourceViewHolder> {

    /**
     * Keeps only the three slot containers; the image and text views inside each slot are looked
     * up by id on every bind.
     */
    public static class ImageResourceViewHolder extends BaseViewHolder<List<CarEntity>> {
        public LinearLayout firstLayout;
        public LinearLayout secondLayout;
        public LinearLayout thirdLayout;

        public ImageResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            firstLayout = itemView.findViewById(R.id.linear1);
            secondLayout = itemView.findViewById(R.id.linear2);
            thirdLayout = itemView.findViewById(R.id.linear3);
        }
    }

    @Override
    public void onBind(ImageResourceViewHolder holder, List<CarEntity> data, int position, int pageSize) {
        // Every slot starts hidden so a holder reused for a shorter list does not keep showing
        // slots filled for an earlier, longer one; for example, a page of three cars rebound to a
        // list of one shows only the first slot.
        holder.firstLayout.setVisibility(View.GONE);
        holder.secondLayout.setVisibility(View.GONE);
        holder.thirdLayout.setVisibility(View.GONE);

        // The listeners call data.get(0), get(1) and get(2) only when tapped, and a slot set to
        // GONE receives no taps, so only slots made visible below can reach an index; the list
        // captured is the one for this bind.
        holder.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().pushRetryCount = 0;
                VehicleDetailsActivity.start(holder.firstLayout.getContext(), data.get(0).id, 1);
            }
        });
        holder.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().pushRetryCount = 0;
                // The second and third handlers take their context from the first slot, which sits
                // in the same page.
                VehicleDetailsActivity.start(holder.firstLayout.getContext(), data.get(1).id, 1);
            }
        });
        holder.thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().pushRetryCount = 0;
                VehicleDetailsActivity.start(holder.firstLayout.getContext(), data.get(2).id, 1);
            }
        });

        // The three branches repeat the same fill steps and differ only in how many slots they
        // show; a list of two fills slots one and two and leaves slot three hidden.
        if (data.size()==1){
            holder.firstLayout.setVisibility(View.VISIBLE);
            // One transform rounds all four corners with a 4 dp radius converted to pixels, and in
            // the longer branches the same instance is reused for the other slots.
            RoundedCornersTransform transform = new RoundedCornersTransform(holder.firstLayout.getContext(), DisplayUtil.dpToPx(4.0F));
            transform.setRoundedCorners(true, true, true, true);
            // Unlike the single-car banner, the title holds only brand and model, and the output
            // goes into its own field.
            Glide.with(holder.firstLayout.findViewById(R.id.image1)).load(data.get(0).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.firstLayout.findViewById(R.id.image1));
            ((TextView) holder.firstLayout.findViewById(R.id.title1)).setText(data.get(0).brand+" "+data.get(0).model);
            ((TextView) holder.firstLayout.findViewById(R.id.type1)).setText(data.get(0).output+"");
            ((TextView) holder.firstLayout.findViewById(R.id.licence1)).setText(data.get(0).plateNumber+"");
            ((TextView) holder.firstLayout.findViewById(R.id.price1)).setText(data.get(0).rent+"");
        }else if (data.size()==2){
            holder.firstLayout.setVisibility(View.VISIBLE);
            RoundedCornersTransform transform = new RoundedCornersTransform(holder.firstLayout.getContext(), DisplayUtil.dpToPx(4.0F));
            transform.setRoundedCorners(true, true, true, true);
            Glide.with(holder.firstLayout.findViewById(R.id.image1)).load(data.get(0).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.firstLayout.findViewById(R.id.image1));
            ((TextView) holder.firstLayout.findViewById(R.id.title1)).setText(data.get(0).brand+" "+data.get(0).model);
            ((TextView) holder.firstLayout.findViewById(R.id.type1)).setText(data.get(0).output+"");
            ((TextView) holder.firstLayout.findViewById(R.id.licence1)).setText(data.get(0).plateNumber+"");
            ((TextView) holder.firstLayout.findViewById(R.id.price1)).setText(data.get(0).rent+"");

            holder.secondLayout.setVisibility(View.VISIBLE);
            Glide.with(holder.secondLayout.findViewById(R.id.image2)).load(data.get(1).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.secondLayout.findViewById(R.id.image2));
            ((TextView) holder.secondLayout.findViewById(R.id.title2)).setText(data.get(1).brand+" "+data.get(1).model);
            ((TextView) holder.secondLayout.findViewById(R.id.type2)).setText(data.get(1).output+"");
            ((TextView) holder.secondLayout.findViewById(R.id.licence2)).setText(data.get(1).plateNumber+"");
            ((TextView) holder.secondLayout.findViewById(R.id.price2)).setText(data.get(1).rent+"");
        }else if (data.size()==3){
            holder.firstLayout.setVisibility(View.VISIBLE);
            RoundedCornersTransform transform = new RoundedCornersTransform(holder.firstLayout.getContext(), DisplayUtil.dpToPx(4.0F));
            transform.setRoundedCorners(true, true, true, true);
            Glide.with(holder.firstLayout.findViewById(R.id.image1)).load(data.get(0).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.firstLayout.findViewById(R.id.image1));
            ((TextView) holder.firstLayout.findViewById(R.id.title1)).setText(data.get(0).brand+" "+data.get(0).model);
            ((TextView) holder.firstLayout.findViewById(R.id.type1)).setText(data.get(0).output+"");
            ((TextView) holder.firstLayout.findViewById(R.id.licence1)).setText(data.get(0).plateNumber+"");
            ((TextView) holder.firstLayout.findViewById(R.id.price1)).setText(data.get(0).rent+"");

            holder.secondLayout.setVisibility(View.VISIBLE);
            Glide.with(holder.secondLayout.findViewById(R.id.image2)).load(data.get(1).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.secondLayout.findViewById(R.id.image2));
            ((TextView) holder.secondLayout.findViewById(R.id.title2)).setText(data.get(1).brand+" "+data.get(1).model);
            ((TextView) holder.secondLayout.findViewById(R.id.type2)).setText(data.get(1).output+"");
            ((TextView) holder.secondLayout.findViewById(R.id.licence2)).setText(data.get(1).plateNumber+"");
            ((TextView) holder.secondLayout.findViewById(R.id.price2)).setText(data.get(1).rent+"");

            // Slot three is only reached with exactly three cars, so get(2) is always in range
            // here.
            holder.thirdLayout.setVisibility(View.VISIBLE);
            Glide.with(holder.thirdLayout.findViewById(R.id.image3)).load(data.get(2).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.thirdLayout.findViewById(R.id.image3));
            ((TextView) holder.thirdLayout.findViewById(R.id.title3)).setText(data.get(2).brand+" "+data.get(2).model);
            ((TextView) holder.thirdLayout.findViewById(R.id.type3)).setText(data.get(2).output+"");
            ((TextView) holder.thirdLayout.findViewById(R.id.licence3)).setText(data.get(2).plateNumber+"");
            ((TextView) holder.thirdLayout.findViewById(R.id.price3)).setText(data.get(2).rent+"");
        }
    }

    /**
     * Called by the banner library to wrap a newly inflated page in a holder.
     */
    @Override
    public ImageResourceViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerAdapter2.ImageResourceViewHolder(itemView);
    }

    /**
     * Every page uses the same layout, whatever viewType is passed.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.new_banner_type2;
    }
}
