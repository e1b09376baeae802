/*
 * Receives an UploadResult once loaded, or a failure message with an int cause.
 */
package app.ui.style;

import app.proto.model.message.upload.UploadProto.UploadResult;

public interface DetailCallback extends BaseCallback {
    void onDetailLoaded(UploadResult detailInfo);

    void onRequestFailed(String message, int cause);
}
