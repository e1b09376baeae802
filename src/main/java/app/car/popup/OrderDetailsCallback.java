/*
 * Callback pair that receives either a DataInfo wrapping one OrderDetailsModel, or an error string
 * instead.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderDetailsModel;

public interface OrderDetailsCallback extends BaseCallback {

    void onSuccess(DataInfo<OrderDetailsModel> data);

    void onError(String error);
}
