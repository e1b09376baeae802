/*
 * Receives a CommentPage once loaded, or a failure message with an int code if the request fails.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import proto.server.api.message.article.CommentData.CommentPage;

public interface DetailResultCallback extends BaseCallback {
    void onDetailResultLoaded(CommentPage result);

    void onRequestFailed(String message, int code);
}
