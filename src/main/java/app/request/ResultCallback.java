/*
 * Receiver for one request's outcome; setting cancelled stops RequestHelper from delivering either
 * result.
 */
package app.request;

import proto.server.api.message.common.ProtoCommon.ProtoResponse;

public abstract class ResultCallback {
    public boolean cancelled = false;

    public abstract void onSuccess(ProtoResponse response);

    public abstract void onError(String errorMsg, int code);
}
