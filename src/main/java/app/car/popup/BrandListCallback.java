/*
 * Callback pair that receives either a DataInfo wrapping a list of BrandInfo, or an error string.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;

import java.util.List;

public interface BrandListCallback extends BaseCallback {

    void onSuccess(DataInfo<List<BrandInfo>> data);

    void onError(String error);
}
