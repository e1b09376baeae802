/*
 * Callback contract: onSuccess receives a DataInfo holding a single PastEndInfo, not a list, while
 * onError receives only a message string.
 */
package app.spike.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;

import app.ui.style.BaseCallback;

public interface PastEndView extends BaseCallback {
    /**
     * 成功
     *
     * @param pastEndInfo
     */
    void onSuccess(DataInfo<PastEndInfo> pastEndInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
