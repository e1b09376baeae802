package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.data.proto.common.ProtoResponse;

/**
 * Success carries the ProtoResponse; failure passes a message and an int code.
 */
public interface ReportCallback extends BaseCallback {
    void onReportLoaded(ProtoResponse response);

    void onRequestFailed(String message, int code);
}
