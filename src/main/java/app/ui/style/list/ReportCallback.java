/*
 * Receives a ProtoResponse once loaded, or a failure message with an int code if the request
 * fails.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;

public interface ReportCallback extends BaseCallback {
    void onReportLoaded(ProtoResponse response);

    void onRequestFailed(String message, int code);
}
