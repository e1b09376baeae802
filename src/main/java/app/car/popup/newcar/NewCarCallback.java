/*
 * Callback that reports a single new-car result on success or an error message on failure.
 */
package app.car.popup.newcar;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.NewCarInfo;

import app.ui.style.BaseCallback;

public interface NewCarCallback extends BaseCallback{

    void onSuccess(DataInfo<NewCarInfo> carInfoDataInfo);

    void onError(String msg);
}
