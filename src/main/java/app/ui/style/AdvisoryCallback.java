/*
 * Receives a loaded AdvisoryInfo, or an error message when loading fails.
 */
package app.ui.style;

import com.dravevio.jfcarport.model.info.AdvisoryInfo;

public interface AdvisoryCallback extends BaseCallback {
    void onAdvisoryLoaded(AdvisoryInfo advisoryInfo);

    void onError(String message);
}
