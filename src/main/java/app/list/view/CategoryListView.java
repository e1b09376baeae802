/*
 * Callback contract: showList takes a list of SearchData.CategoryItem, and showFailure takes a
 * message plus an integer code.
 */
package app.list.view;

import proto.server.api.message.system.SearchData;

import app.ui.style.BaseCallback;

import java.util.List;

public interface CategoryListView extends BaseCallback {
        void showList(List<SearchData.CategoryItem> itemList);
        void showFailure(final String msg, final int code);
    }
