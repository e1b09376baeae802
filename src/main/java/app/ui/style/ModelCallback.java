/*
 * Receives a LoginResult once loaded, or a failure message with an int code.
 */
package app.ui.style;

import app.proto.message.model.login.LoginMessage.LoginResult;

public interface ModelCallback extends BaseCallback {
    void onModelLoaded(LoginResult result);

    void onRequestFailed(String message, int code);
}
