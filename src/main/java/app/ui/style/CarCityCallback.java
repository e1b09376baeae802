/*
 * Receives the loaded list of CarCityInfo, or an error message when loading fails.
 */
package app.ui.style;

import com.dravevio.jfcarport.model.info.CarCityInfo;

import java.util.List;

public interface CarCityCallback extends BaseCallback {
    void onCarCitiesLoaded(List<CarCityInfo> list);

    void onError(String message);
}
