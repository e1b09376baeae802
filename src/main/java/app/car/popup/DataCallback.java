/*
 * Callback pair taking a raw, untyped DataInfo on success, or an error string.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;

public interface DataCallback extends BaseCallback {

    void onSuccess(DataInfo data);

    void onError(String error);
}
