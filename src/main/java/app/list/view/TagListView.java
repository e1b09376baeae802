/*
 * Callback contract: showList takes a list of TagData.TagItem, and showFailure takes a message
 * plus an integer code.
 */
package app.list.view;

import app.proto.api.model.search.TagData;

import app.ui.style.BaseCallback;

import java.util.List;

public interface TagListView extends BaseCallback {
        void showList(List<TagData.TagItem> itemList);
        void showFailure(final String msg, final int code);
    }
