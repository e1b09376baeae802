/*
 * Callback pair that receives either a DataInfo wrapping a paged ListInfo of CarInfo, or an error
 * string instead.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CarInfo;

public interface CarListCallback extends BaseCallback {

    void onSuccess(DataInfo<ListInfo<CarInfo>> data);

    void onError(String error);
}
