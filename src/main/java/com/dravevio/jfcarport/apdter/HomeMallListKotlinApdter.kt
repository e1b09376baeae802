/*
 * Binds each HomeMallInfo to one list row. It shows the goods name and the low price with a "¥"
 * prefix, and the market price in grey with a strike-through. It loads the cover image with Glide,
 * using placeholder and error images.
 */
package com.dravevio.jfcarport.apdter

import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravevio.jfcarport.R
import com.dravevio.jfcarport.model.info.HomeMallInfo

/*
* 商城列表适配器
*/
 class HomeMallListKotlinApdter(layoutResId: Int, data: List<HomeMallInfo>?) :
BaseQuickAdapter<HomeMallInfo, BaseViewHolder>(layoutResId, data) {


    /**
     * BaseQuickAdapter calls this for each row it shows, with a recycled holder. Every view is
     * assigned here so that no value from an earlier item stays on screen.
     */
    public override fun convert(helper: BaseViewHolder, item: HomeMallInfo) {
        //原价
        val textView = helper.getView<TextView>(R.id.original_price_of_goods)
       //图片
        val  imagView: ImageView = helper.getView(R.id.mall_img)


        helper.setText(R.id.product_picture_name, item.goodsName)
            .setText(R.id.product_discount_price,"¥"+ item.lowPrice)
        // The flag is OR-ed into the existing flags, so the other paint flags are kept, and
        // setting it again on a recycled row changes nothing.
        textView.text = item.marketPrice
        //对TextView进行抗锯齿
        textView.paint.isAntiAlias = true
        /**
         * Paint.UNDERLINE_TEXT_FLAG //下划线
         * Paint.STRIKE_THRU_TEXT_FLAG //删除线
         * Paint.ANTI_ALIAS_FLAG //抗锯齿
         * Paint.FILTER_BITMAP_FLAG //位图过滤
         */
        textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        //设置原价的颜色
        textView.setTextColor(Color.parseColor("#ff999999"))
        //加载图片
        Glide.with(mContext).load(item.goodsCoverImg)
            .placeholder(R.mipmap.picloading)
            .error(R.mipmap.picerror)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .into(imagView)
    }
}
