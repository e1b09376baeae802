/*
 * Binds each CouponInfo as a coupon in the main list, where the action button depends on login
 * state and on whether the coupon can be used. convert opens or closes the rules panel from
 * item.isExpanded(). It registers child clicks on the instructions toggle and the go-to button,
 * chooses the coupon image, writes the amount and dates, and switches the layout by couponType.
 * The steps match the expired and used adapters, with the action button added and its own image
 * resources.
 */
package com.dravevio.jfcarport.apdter.coupon;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
 * This class description :优惠券列表
 */

public class CouponListApdter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    /**
     * Set by the constructor and read on every bind. Because it is public, changing it affects
     * only rows bound afterwards.
     */
    public boolean isLogin;

    public CouponListApdter(int layoutResId, @Nullable List<CouponInfo> data, boolean isLogin) {
        super(layoutResId, data);
        this.isLogin = isLogin;
    }

    /**
     * Whole-number price format, e.g. a fastMinusAccount of 15.5 prints "16元" because half-even
     * rounding goes to the even neighbour.
     */
    public DecimalFormat priceFormat = new DecimalFormat("0");

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final CouponInfo item) {
        // Both taps are only reported to the adapter's child-click listener, and convert adds no
        // behaviour of its own for them.
        helper.addOnClickListener(R.id.tv_coupon_instructions).addOnClickListener(R.id.go_to);
        LinearLayout mIsexpandedLl = helper.getView(R.id.sub_item);
        AppCompatTextView goToTv = helper.getView(R.id.go_to);
        ImageView mExpiredImageAv = helper.getView(R.id.coupon_status);
        AppCompatTextView couponInstructionsTv = helper.getView(R.id.tv_coupon_instructions);
        // The panel shows the flag the item holds now, and nothing in convert changes it.
        mIsexpandedLl.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);

        Drawable drawableup = mContext.getResources().getDrawable(R.mipmap.under_the_use_specifications);
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        Drawable drawabledown = mContext.getResources().getDrawable(R.mipmap.use_specifications);
        // Sized from drawableup like the other arrow, so both icons share one box. Without bounds,
        // setCompoundDrawables would draw nothing.
        drawabledown.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        couponInstructionsTv.setCompoundDrawables(null, null, item.isExpanded() ? drawabledown : drawableup, null);
        // Logged in: a usable coupon shows 立即使用 and hides the status icon, while an unusable one
        // hides the button and shows the icon. Logged out: only the label becomes 去使用, and both
        // visibilities are left as they were.
        if (isLogin) {
            if (item.isCanUse()) {//如果可用
                goToTv.setVisibility(View.VISIBLE);
                mExpiredImageAv.setVisibility(View.GONE);
                helper.setText(R.id.go_to, "立即使用");
            } else {
                //如果不可用
                goToTv.setVisibility(View.GONE);
                mExpiredImageAv.setVisibility(View.VISIBLE);
            }
        } else {
            helper.setText(R.id.go_to, "去使用");
        }
        //初始化城市，车型控件，底层变色布局
        TextView city = helper.getView(R.id.use_city);
        TextView appcar = helper.getView(R.id.applicable_models);
        ConstraintLayout unsedLayout = helper.getView(R.id.unused_layout);

        //品牌图片
        AppCompatImageView mCouponImg = helper.getView(R.id.coupon_img_name);

        String brandImg = item.brandImg;//品牌头像
        // Cancels any earlier request on this recycled view before the branches below set the image.
        Glide.with(mContext).clear(mCouponImg);
        // Image choice goes brand URL first, then type 2's newcomer picture, then the general
        // picture when modelNameLst is empty, otherwise the vehicle picture. After the first
        // branch brandImg is always empty, so exactly one branch sets the view.
        if (!TextUtils.isEmpty(brandImg)) {
            Glide.with(mContext).load(brandImg).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(mCouponImg);
        } else if (item.jfCoupon.couponType == 2) {
            //新手优惠券图片
            mCouponImg.setImageResource(R.mipmap.newcomer_offer_picture);
        } else if (TextUtils.isEmpty(brandImg) && TextUtils.isEmpty(item.jfCoupon.modelNameLst)) {
            //通用加油券的图片
            mCouponImg.setImageResource(R.mipmap.general_coupon_picture);
        } else if (!TextUtils.isEmpty(item.jfCoupon.modelNameLst) && TextUtils.isEmpty(brandImg)) {
            //专车专用图片
            mCouponImg.setImageResource(R.mipmap.vehicle_exclusive_picture);
        }
        //填充加油量，日期，适用车型
        helper.setText(R.id.tv_coupon_type, priceFormat.format(Double.valueOf(item.jfCoupon.fastMinusAccount)) + "元" + item.getCouponType())
                .setText(R.id.tv_vaild_date, DateUtils2.formatDate(item.overdueTime) + "日过期")
                .setText(R.id.tv_to_des, item.getToDes());


        // Type 3 shows city and models, drops the background and blanks the rule text. Other types
        // hide them, set coupon_bg and fill the rule text. Both paths set all these views, so
        // recycled rows carry nothing over.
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
            // The template receives five values in order: type text, discount detail plus
            // isKong(), start date, overdue date and target description. Any change to
            // coupon_other's placeholders must keep this order.
            helper.setText(R.id.rule_description, String.format(mContext.getString(R.string.coupon_other),
                    item.getCouponType(), item.getDiscountDetail() + item.isKong(), DateUtils2.formatDate(item.startdueTime), DateUtils2.formatDate(item.overdueTime), item.getToDes()));
        }
    }


}
