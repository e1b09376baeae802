/*
 * Callback pair that receives either a DataInfo wrapping one CarDetailsModel, or an error string.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;

public interface CarDetailsCallback extends BaseCallback {

    void onSuccess(DataInfo<CarDetailsModel> data);

    void onError(String error);
}
