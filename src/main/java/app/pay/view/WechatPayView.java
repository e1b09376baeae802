/*
 * Callback contract: onSuccess receives a DataInfo holding a single WechatPayInfo, not a list,
 * while onError receives only a message string.
 */
package app.pay.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.WechatPayInfo;

import app.ui.style.BaseCallback;

public interface WechatPayView extends BaseCallback {
    /**
     * 成功
     *
     * @param wechatPayInfoDataInfo
     */
    void onSuccess(DataInfo<WechatPayInfo> wechatPayInfoDataInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
