/*
 * Receives one DetailItem once loaded, or a failure message with an int cause instead.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.proto.api.model.article.ArtProto.DetailItem;

public interface PartCallback extends BaseCallback {
    void onPartLoaded(DetailItem result);

    void onRequestFailed(String message, int cause);
}
