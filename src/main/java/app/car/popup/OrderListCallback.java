/*
 * Callback pair that receives either a DataInfo wrapping a ListInfo of OrderModel entries, or an
 * error string instead.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.OrderModel;

public interface OrderListCallback extends BaseCallback {

    void onSuccess(DataInfo<ListInfo<OrderModel>> data);

    void onError(String error);
}
