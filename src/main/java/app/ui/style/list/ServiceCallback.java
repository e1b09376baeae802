package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.data.content.article.ServiceInfo;

/**
 * Success carries one ServiceInfo; failure passes a message and an int code.
 */
public interface ServiceCallback extends BaseCallback {
    void onServiceLoaded(ServiceInfo result);

    void onRequestFailed(String message, int code);
}
