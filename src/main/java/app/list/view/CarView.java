/*
 * Callback contract for cars: onSuccess receives a DataInfo wrapping a list of CarInfo, while
 * onError receives only a message string.
 */
package app.list.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarInfo;

import app.ui.style.BaseCallback;

import java.util.List;

public interface CarView extends BaseCallback {
    /**
     * 成功
     *
     * @param carBeans
     */
    void onSuccess(DataInfo<List<CarInfo>> carBeans);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
