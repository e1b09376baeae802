/*
 * Callback that reports a list of new-car results, wrapped in DataInfo, on success, or an error
 * message on failure.
 */
package app.car.popup.newcar;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;

import app.ui.style.BaseCallback;

public interface NewCarListCallback extends BaseCallback{

    void onError(String message);

    void onSuccess(DataInfo<ListInfo<NewCarInfo>> carInfoDataInfo);
}
