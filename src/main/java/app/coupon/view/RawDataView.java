/*
 * Callback contract: onSuccess receives a raw, untyped DataInfo, while onError receives only a
 * message string.
 */
package app.coupon.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;

import app.ui.style.BaseCallback;

public interface RawDataView extends BaseCallback {
    /**
     * 成功
     *
     * @param s
     */
    void onSuccess(DataInfo s);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
