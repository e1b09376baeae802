package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.data.content.comment.TopicData;

/**
 * Success carries one TopicData; failure passes a message and an int code.
 */
public interface DetailResultCallback extends BaseCallback {
    void onDetailResultLoaded(TopicData result);

    void onRequestFailed(String message, int code);
}
