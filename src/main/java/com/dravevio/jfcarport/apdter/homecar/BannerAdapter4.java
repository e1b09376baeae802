/*
 * Fills each banner page from one module: a left-hand title from actTitle and up to three ranked
 * cars from its carList. Each car is shown with a rounded thumbnail, a brand and model title, the
 * output and a fixed rank label of 1, 2 or 3. onBind hides all slots, sets the page background
 * from the position, attaches click handlers and writes the title. It then shows as many slots as
 * carList holds when that count is 1, 2 or 3; any other count leaves all slots hidden. Tapping a
 * slot resets pushRetryCount to 0 and opens that car's details screen.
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
import com.dravevio.jfcarport.model.homecar.ModuleEntity;
import com.dravevio.jfcarport.ui.activity.car.VehicleDetailsActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.util.AppNavigator;
import app.util.DisplayUtil;
import app.core.common.util.glide.RoundedCornersTransform;

public class BannerAdapter4 extends BaseBannerAdapter<ModuleEntity, BannerAdapter4.ImageResourceViewHolder> {
    /**
     * Besides the three slot containers, it keeps the page root, whose background is set per
     * position, and the left-hand title view.
     */
    public static class ImageResourceViewHolder extends BaseViewHolder<ModuleEntity> {
        public LinearLayout rootLayout;
        public LinearLayout firstLayout;
        public LinearLayout secondLayout;
        public LinearLayout thirdLayout;
        public TextView leftTitle;


        public ImageResourceViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.linear_root);
            firstLayout = itemView.findViewById(R.id.linear1);
            secondLayout = itemView.findViewById(R.id.linear2);
            thirdLayout = itemView.findViewById(R.id.linear3);
            leftTitle = itemView.findViewById(R.id.title_left);
        }

    }

    @Override
    public void onBind(ImageResourceViewHolder holder, ModuleEntity data, int position, int pageSize) {

        // Hiding every slot first keeps a reused holder from showing slots filled for an earlier
        // module with more cars.
        holder.firstLayout.setVisibility(View.GONE);
        holder.secondLayout.setVisibility(View.GONE);
        holder.thirdLayout.setVisibility(View.GONE);

        // The branch follows the page position modulo 3, so positions 0, 3 and 6 take case 0,
        // positions 1, 4 and 7 take case 1, and positions 2, 5 and 8 take the default; each branch
        // sets the background on its own, so one can change without touching the others.
        switch (position % 3) {
            case 0:
                holder.rootLayout.setBackgroundResource(R.mipmap.logo);
                break;
            case 1:
                holder.rootLayout.setBackgroundResource(R.mipmap.logo);
                break;
            default:
                holder.rootLayout.setBackgroundResource(R.mipmap.logo);
                break;
        }

        // Each handler reads carList at its slot index only when tapped; a slot left GONE receives
        // no taps, so only the slots made visible below reach an index.
        holder.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().pushRetryCount = 0;
                VehicleDetailsActivity.start(holder.firstLayout.getContext(), data.carList.get(0).id, 1);
            }
        });
        holder.secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().pushRetryCount = 0;
                // The second and third handlers also take their context from the first slot, which
                // belongs to the same page.
                VehicleDetailsActivity.start(holder.firstLayout.getContext(), data.carList.get(1).id, 1);
            }
        });
        holder.thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().pushRetryCount = 0;
                VehicleDetailsActivity.start(holder.firstLayout.getContext(), data.carList.get(2).id, 1);
            }
        });

        // Concatenating with an empty string makes the title text; a null actTitle would show as
        // the word null.
        holder.leftTitle.setText(data.actTitle + "");

        // The size checks read data.carList directly, so carList must be non-null for every module
        // bound here.
        if (data.carList.size() == 1) {
            holder.firstLayout.setVisibility(View.VISIBLE);
            // One transform with a 4 dp corner radius, converted to pixels and applied to all four
            // corners, is shared by every slot filled in the branch.
            RoundedCornersTransform transform = new RoundedCornersTransform(holder.firstLayout.getContext(), DisplayUtil.dpToPx(4.0F));
            transform.setRoundedCorners(true, true, true, true);
            // The rank label is a fixed string per slot, so the first car in carList always shows
            // 1, whatever its other fields hold.
            Glide.with(holder.firstLayout.findViewById(R.id.image1)).load(data.carList.get(0).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.firstLayout.findViewById(R.id.image1));
            ((TextView) holder.firstLayout.findViewById(R.id.title1)).setText(data.carList.get(0).brand + " " + data.carList.get(0).model);
            ((TextView) holder.firstLayout.findViewById(R.id.type1)).setText(data.carList.get(0).output + "");
            ((TextView) holder.firstLayout.findViewById(R.id.number1)).setText("1");
        } else if (data.carList.size() == 2) {
            holder.firstLayout.setVisibility(View.VISIBLE);
            RoundedCornersTransform transform = new RoundedCornersTransform(holder.firstLayout.getContext(), DisplayUtil.dpToPx(4.0F));
            transform.setRoundedCorners(true, true, true, true);
            Glide.with(holder.firstLayout.findViewById(R.id.image1)).load(data.carList.get(0).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.firstLayout.findViewById(R.id.image1));
            ((TextView) holder.firstLayout.findViewById(R.id.title1)).setText(data.carList.get(0).brand + " " + data.carList.get(0).model);
            ((TextView) holder.firstLayout.findViewById(R.id.type1)).setText(data.carList.get(0).output + "");
            ((TextView) holder.firstLayout.findViewById(R.id.number1)).setText("1");

            // With two cars, the second slot gets the second entry and the rank label 2, while
            // slot three stays hidden from the first step.
            holder.secondLayout.setVisibility(View.VISIBLE);
            Glide.with(holder.secondLayout.findViewById(R.id.image2)).load(data.carList.get(1).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.secondLayout.findViewById(R.id.image2));
            ((TextView) holder.secondLayout.findViewById(R.id.title2)).setText(data.carList.get(1).brand + " " + data.carList.get(1).model);
            ((TextView) holder.secondLayout.findViewById(R.id.type2)).setText(data.carList.get(1).output + "");
            ((TextView) holder.secondLayout.findViewById(R.id.number2)).setText("2");
        } else if (data.carList.size() == 3) {
            holder.firstLayout.setVisibility(View.VISIBLE);
            RoundedCornersTransform transform = new RoundedCornersTransform(holder.firstLayout.getContext(), DisplayUtil.dpToPx(4.0F));
            transform.setRoundedCorners(true, true, true, true);
            Glide.with(holder.firstLayout.findViewById(R.id.image1)).load(data.carList.get(0).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.firstLayout.findViewById(R.id.image1));
            ((TextView) holder.firstLayout.findViewById(R.id.title1)).setText(data.carList.get(0).brand + " " + data.carList.get(0).model);
            ((TextView) holder.firstLayout.findViewById(R.id.type1)).setText(data.carList.get(0).output + "");
            ((TextView) holder.firstLayout.findViewById(R.id.number1)).setText("1");

            holder.secondLayout.setVisibility(View.VISIBLE);
            Glide.with(holder.secondLayout.findViewById(R.id.image2)).load(data.carList.get(1).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.secondLayout.findViewById(R.id.image2));
            ((TextView) holder.secondLayout.findViewById(R.id.title2)).setText(data.carList.get(1).brand + " " + data.carList.get(1).model);
            ((TextView) holder.secondLayout.findViewById(R.id.type2)).setText(data.carList.get(1).output + "");
            ((TextView) holder.secondLayout.findViewById(R.id.number2)).setText("2");

            // Only a list of exactly three reaches this slot, so carList.get(2) is in range and
            // the label reads 3.
            holder.thirdLayout.setVisibility(View.VISIBLE);
            Glide.with(holder.thirdLayout.findViewById(R.id.image3)).load(data.carList.get(2).carThumbPic).apply(AppNavigator.homeOptions).transform(transform).into((ImageView) holder.thirdLayout.findViewById(R.id.image3));
            ((TextView) holder.thirdLayout.findViewById(R.id.title3)).setText(data.carList.get(2).brand + " " + data.carList.get(2).model);
            ((TextView) holder.thirdLayout.findViewById(R.id.type3)).setText(data.carList.get(2).output + "");
            ((TextView) holder.thirdLayout.findViewById(R.id.number3)).setText("3");
        }
    }

    /**
     * Called by the banner library to wrap each newly inflated page in a holder that finds its
     * views once.
     */
    @Override
    public BannerAdapter4.ImageResourceViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerAdapter4.ImageResourceViewHolder(itemView);
    }

    /**
     * All pages share one layout, regardless of viewType.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.new_banner_type4;
    }
}
