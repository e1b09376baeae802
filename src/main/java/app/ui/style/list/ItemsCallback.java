/*
 * Receives a list of TopicItem2 once loaded, or a failure message with an int code if the request
 * fails.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import proto.server.api.message.article.TopicData.TopicItem2;

import java.util.List;

public interface ItemsCallback extends BaseCallback {
    void onItemsLoaded(List<TopicItem2> items);

    void onRequestFailed(String message, int code);
}
