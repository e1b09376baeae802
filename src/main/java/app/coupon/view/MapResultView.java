/*
 * Callback contract: onSuccess receives a DataInfo wrapping a String-to-String map, while onError
 * receives only a message string.
 */
package app.coupon.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;

import app.ui.style.BaseCallback;

import java.util.Map;

public interface MapResultView extends BaseCallback {
    /**
     * 成功
     *
     * @param stringMapDataInfo
     */
    void onSuccess(DataInfo<Map<String, String>> stringMapDataInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
