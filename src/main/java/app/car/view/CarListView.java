/*
 * Callback contract for a car list: onSuccess receives a DataInfo wrapping a ListInfo of
 * CarListModel, while onError receives only a message string.
 */
package app.car.view;

import com.dravevio.jfcarport.model.CarListModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;

import app.ui.style.BaseCallback;

public interface CarListView extends BaseCallback {
    /**
     * 成功
     *
     * @param carBeans
     */
    void onSuccess(DataInfo<ListInfo<CarListModel>> carBeans);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
