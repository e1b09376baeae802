/*
 * Callback pair that receives either a DataInfo wrapping one OrderInfo, or an error string.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.OrderInfo;

public interface OrderCallback extends BaseCallback {

    void onSuccess(DataInfo<OrderInfo> data);

    void onError(String error);
}
