/*
 * Receives a list of SubcommentInfo once loaded, or a failure message with an int code if the
 * request fails.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import proto.server.api.message.article.CommentData.SubcommentInfo;

import java.util.List;

public interface ProductListCallback extends BaseCallback {
    void onProductListLoaded(List<SubcommentInfo> products);

    void onRequestFailed(String message, int code);
}
