/*
 * Brand list grouped by pinyin initial. Each BrandInfo row shows a logo, the brand name and its
 * first letter. The letter header appears only when that letter differs from the previous row's
 * letter, so the data must be sorted by initial to get one header per group. A selected brand is
 * bold on a white background, and a dot marks brands with at least one selected car model. Row
 * taps go to the OnBrandClickListener set through setOnBrandClickListener.
 */
package com.dravevio.jfcarport.apdter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;

import app.util.PinyinUtils;

import java.util.List;

/**
 * @ClassName: CarBrandRecyAdapter
 */
public class CarBrandRecyAdapter extends BaseQuickAdapter<BrandInfo, BaseViewHolder> {
    public Context context;
    public OnBrandClickListener listener;

    public CarBrandRecyAdapter(Context context, int layoutResId, @Nullable List<BrandInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BrandInfo brandInfo) {
        TextView zimu = helper.getView(R.id.zimu);
        ImageView iv_carbrand = helper.getView(R.id.iv_carbrand);
        TextView tv_carbrand = helper.getView(R.id.tv_carbrand);
        View dot = helper.getView(R.id.dot);
        View ll_brand = helper.getView(R.id.ll_brand);
        View rl_zimu = helper.getView(R.id.rl_zimu);

        Glide.with(context).load(brandInfo.brandImg).into(iv_carbrand);
        tv_carbrand.setText(brandInfo.brand);
        String currentL = PinyinUtils.getFirstLetter(brandInfo.brand);
        zimu.setText(currentL);
        // Example with initials A, A, B: position 0 always shows its header, position 1 hides it
        // because it matches A, and position 2 shows B.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition > 0) {
            // The layout position is used directly as an index into getData(), so it must line up
            // with the data list.
            String lastBrand = getData().get(layoutPosition - 1).brand;
            String nextL = PinyinUtils.getFirstLetter(lastBrand);
            if (currentL.equals(nextL)) {
                rl_zimu.setVisibility(View.GONE);
            } else {
                rl_zimu.setVisibility(View.VISIBLE);
            }
        } else {
            rl_zimu.setVisibility(View.VISIBLE);
        }
        // Bold text and the white background both follow isSelect; unselected rows get the light
        // #FAFBFC background.
        tv_carbrand.getPaint().setFakeBoldText(brandInfo.isSelect);
        if (brandInfo.isSelect) {
            ll_brand.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        } else {
            ll_brand.setBackgroundColor(Color.parseColor("#FAFBFC"));
        }
        if (hasSelectedModel(brandInfo)) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
        ll_brand.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than at bind time, so it reflects any
                // later moves of the row.
                listener.onItemClick(brandInfo, helper.getLayoutPosition());
            }
        });
    }

    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the brand's car models in order and returns true at the first selected one; an empty
     * carModels list gives false.
     */
    public final boolean hasSelectedModel(BrandInfo brandInfo) {
        for (BrandTypeInfo carModel : brandInfo.carModels) {
            if (carModel.isSelect) {
                return true;
            }
        }
        return false;
    }

    public interface OnBrandClickListener {
        void onItemClick(BrandInfo data, int position);
    }
}
