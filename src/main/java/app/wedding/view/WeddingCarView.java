/*
 * Callback contract for wedding cars: onSuccess receives a DataInfo wrapping a ListInfo of
 * BusinessWeddingCarInfo, while onError receives only a message string.
 */
package app.wedding.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;

import app.ui.style.BaseCallback;

public interface WeddingCarView extends BaseCallback {
    /**
     * 成功
     *
     * @param carBeans
     */
    void onSuccess(DataInfo<ListInfo<BusinessWeddingCarInfo>> carBeans);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
