/*
 * Typed success-or-failure callback; failures carry a message and an int status.
 */
package app.ui.style.generic;

import app.ui.style.BaseCallback;

public interface GenericCallback<T> extends BaseCallback {

    void onSuccess(T result);

    void onRequestFailed(String message, int status);
}
