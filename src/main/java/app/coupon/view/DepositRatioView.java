/*
 * Callback contract: onSuccess receives a DataInfo holding a single DepositRatioInfo, not a list,
 * while onError receives only a message string.
 */
package app.coupon.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.DepositRatioInfo;

import app.ui.style.BaseCallback;

public interface DepositRatioView extends BaseCallback {
    /**
     * 成功
     *
     * @param depositRatioInfoDataInfo
     */
    void onSuccess(DataInfo<DepositRatioInfo> depositRatioInfoDataInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
