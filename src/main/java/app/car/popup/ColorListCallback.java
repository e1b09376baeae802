/*
 * Callback pair that receives either a DataInfo wrapping a list of ColorModel, or an error string.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.ColorModel;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;

import java.util.List;

public interface ColorListCallback extends BaseCallback {

    void onSuccess(DataInfo<List<ColorModel>> data);

    void onError(String error);
}
