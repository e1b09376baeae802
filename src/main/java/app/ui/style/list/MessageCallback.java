/*
 * Receives a plain message string, or a failure message with an int code.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;

public interface MessageCallback extends BaseCallback {
    void onMessage(String message);

    void onRequestFailed(String message, int code);
}
