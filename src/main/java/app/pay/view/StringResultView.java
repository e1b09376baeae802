/*
 * Callback contract: onSuccess receives a DataInfo wrapping a plain String, while onError receives
 * only a message string.
 */
package app.pay.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;

import app.ui.style.BaseCallback;

public interface StringResultView extends BaseCallback {
    /**
     * 成功
     *
     * @param stringResult
     */
    void onSuccess(DataInfo<String> stringResult);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
