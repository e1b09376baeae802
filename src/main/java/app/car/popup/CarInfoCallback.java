/*
 * Callback with separate outcomes for a failed request and for a successful car result.
 */
package app.car.popup;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarInfo;

import app.ui.style.BaseCallback;

public interface CarInfoCallback extends BaseCallback {

    void onError(String message);

    void onSuccess(DataInfo<CarInfo> carInfoDataInfo);
}
