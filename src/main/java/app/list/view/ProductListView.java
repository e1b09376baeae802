/*
 * Callback contract: showList takes a list of ArtProto.HomeHotResponse, and showFailure takes a
 * message plus an integer code.
 */
package app.list.view;

import app.proto.api.model.article.ArtProto;

import app.ui.style.BaseCallback;

import java.util.List;

public interface ProductListView extends BaseCallback {
        void showList(List<ArtProto.HomeHotResponse> itemList);
        void showFailure(final String msg, final int code);
    }
