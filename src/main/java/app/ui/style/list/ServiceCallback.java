/*
 * Receives one DraftDetail once loaded, or a failure message with an int code if the request
 * fails.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.proto.api.model.article.ArticleData2.DraftDetail;

public interface ServiceCallback extends BaseCallback {
    void onServiceLoaded(DraftDetail result);

    void onRequestFailed(String message, int code);
}
