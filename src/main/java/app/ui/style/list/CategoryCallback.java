/*
 * Receives a list of FriendInfo once loaded, or a failure message with an int code if the request
 * fails.
 */
package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.proto.api.model.friend.bean.FriendInfo;

import java.util.List;

public interface CategoryCallback extends BaseCallback {
    void onCategoriesLoaded(List<FriendInfo> categories);

    void onRequestFailed(String message, int code);
}
