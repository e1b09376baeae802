/*
 * Callback contract for car details: onSuccess receives a DataInfo wrapping a list of
 * CarDetailsModel.CarOccupyEntity, while onError receives only a message string.
 */
package app.car.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;

import app.ui.style.BaseCallback;

import java.util.List;

public interface CarDetailsView extends BaseCallback {
    /**
     * 成功
     *
     * @param carBeans
     */
    void onSuccess(DataInfo<List<CarDetailsModel.CarOccupyEntity>> carBeans);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
