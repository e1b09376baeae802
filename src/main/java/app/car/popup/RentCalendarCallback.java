/*
 * Callback pair that receives either a DataInfo wrapping a list of CalendarRentInfo, or an error
 * string instead.
 */
package app.car.popup;

import app.ui.style.BaseCallback;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CalendarRentInfo;

import java.util.List;

public interface RentCalendarCallback extends BaseCallback {

    void onSuccess(DataInfo<List<CalendarRentInfo>> data);

    void onError(String error);
}
