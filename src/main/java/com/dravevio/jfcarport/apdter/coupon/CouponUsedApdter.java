/*
 * Binds each CouponInfo as an already used coupon. The go-to button is hidden and the status icon
 * shown on every bind. convert then sets the rules panel from item.isExpanded(), picks the coupon
 * image, writes the amount and dates, and lays the card out by couponType. Only taps on
 * tv_coupon_instructions are registered, and they reach the adapter's child-click listener. It
 * runs the same steps as the expired adapter with the same no_ image resources.
 */
package com.dravevio.jfcarport.apdter.coupon;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.model.info.CouponInfo;

import app.util2.DateUtils2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * This class description :已使用
 */

public class CouponUsedApdter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    public CouponUsedApdter(int layoutResId, @Nullable List<CouponInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Rounds fastMinusAccount to whole units, e.g. 30.0 prints "30元" ahead of the coupon type
     * text.
     */
    public DecimalFormat priceFormat = new DecimalFormat("0");

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final CouponInfo item) {

        AppCompatTextView goToTv = helper.getView(R.id.go_to);
        // A used coupon has no action, so the button is hidden and the status mark shown on every
        // bind.
        goToTv.setVisibility(View.GONE);
        AppCompatImageView mExpiredImageAv = helper.getView(R.id.coupon_status);
        mExpiredImageAv.setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.tv_coupon_instructions);

        LinearLayout mIsexpandedLl = helper.getView(R.id.sub_item);
        AppCompatTextView couponInstructionsTv = helper.getView(R.id.tv_coupon_instructions);

        // Visibility follows the item's current flag, and convert leaves that flag unchanged.
        mIsexpandedLl.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
        Drawable drawableup = mContext.getResources().getDrawable(R.mipmap.under_the_use_specifications);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());


        Drawable drawabledown = mContext.getResources().getDrawable(R.mipmap.use_specifications);
        // Uses drawableup's size for both arrows, so the icon does not change size when toggled.
        // Bounds must be set before setCompoundDrawables or the icon is not drawn.
        drawabledown.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());

        // drawabledown marks an open panel and drawableup a closed one, both placed at the end of
        // the text.
        couponInstructionsTv.setCompoundDrawables(null, null, item.isExpanded() ? drawabledown : drawableup, null);

        //初始化城市，车型控件，底层变色布局
        TextView city = helper.getView(R.id.use_city);
        TextView appcar = helper.getView(R.id.applicable_models);
        ConstraintLayout unsedLayout = helper.getView(R.id.unused_layout);

        //品牌图片
        AppCompatImageView mCouponImg = helper.getView(R.id.coupon_img_name);

        String brandImg = item.brandImg;//品牌头像
        // Cancels any earlier request on this recycled view before the branches below set the image.
        Glide.with(mContext).clear(mCouponImg);
        // A brand URL is loaded first. Without one, type 2 gets the newcomer picture, an empty
        // modelNameLst gets the general picture and a filled one gets the vehicle picture. Since
        // brandImg is empty past the first branch, one branch always runs, e.g. no brand, type 1
        // and no models give the general picture.
        if (!TextUtils.isEmpty(brandImg)) {
            Glide.with(mContext).load(brandImg).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(mCouponImg);
        } else if (item.jfCoupon.couponType == 2) {
            //新手优惠券图片
            mCouponImg.setImageResource(R.mipmap.no_newcomer_offer_picture);

        } else if (TextUtils.isEmpty(brandImg) && TextUtils.isEmpty(item.jfCoupon.modelNameLst)) {
            //通用加油券的图片
            mCouponImg.setImageResource(R.mipmap.no_general_coupon_picture);

        } else if (!TextUtils.isEmpty(item.jfCoupon.modelNameLst) && TextUtils.isEmpty(brandImg)) {
            //专车专用图片
            mCouponImg.setImageResource(R.mipmap.no_vehicle_exclusive_picture);

        }
        //填充加油量，日期，适用车型
        helper.setText(R.id.tv_coupon_type, priceFormat.format(Double.valueOf(item.jfCoupon.fastMinusAccount)) + "元" + item.getCouponType())
                .setText(R.id.tv_vaild_date, DateUtils2.formatDate(item.overdueTime) + "日过期")
                .setText(R.id.tv_to_des, item.getToDes());


        // Type 3 reveals city and models, removes the background and clears the rule text. Other
        // types hide them, apply coupon_bg and write the rule text. Every view is set on both
        // paths, so a reused row shows only this item's state.
        if (item.jfCoupon.couponType == 3) {

            //专用加油券
            city.setVisibility(View.VISIBLE);
            appcar.setVisibility(View.VISIBLE);
            unsedLayout.setBackground(null);
            helper.setText(R.id.rule_description, "");
            helper.setText(R.id.use_city, "使用城市：" + item.jfCoupon.city)
                    .setText(R.id.applicable_models, "适用车型:" + item.jfCoupon.modelNameLst);

        } else {
            //新手和通用加油券
            city.setVisibility(View.GONE);
            appcar.setVisibility(View.GONE);

            unsedLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.coupon_bg));

            // Arguments fill coupon_other in order: type text, discount detail plus isKong(),
            // start date, overdue date and target description.
            helper.setText(R.id.rule_description,
                    String.format(mContext.getString(R.string.coupon_other), item.getCouponType(), item.getDiscountDetail() + item.isKong(),
                            DateUtils2.formatDate(item.startdueTime), DateUtils2.formatDate(item.overdueTime), item.getToDes()));

        }


    }
}
