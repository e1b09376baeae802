/*
 * Callback contract for coupons: onSuccess receives a DataInfo wrapping a ListInfo of CouponInfo,
 * while onError receives only a message string.
 */
package app.coupon.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CouponInfo;

import app.ui.style.BaseCallback;

public interface CouponListView extends BaseCallback {
    /**
     * 成功
     *
     * @param couponBeans
     */
    void onSuccess(DataInfo<ListInfo<CouponInfo>> couponBeans);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
