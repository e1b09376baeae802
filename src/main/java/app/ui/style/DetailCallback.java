package app.ui.style;

import app.data.product.detail.DetailInfo;

/**
 * Success carries one DetailInfo; failure adds an int cause to the message.
 */
public interface DetailCallback extends BaseCallback {
    void onDetailLoaded(DetailInfo detailInfo);

    void onRequestFailed(String message, int cause);
}
