/*
 * Callback contract: showList takes a list of AttentionData.AttentionItem, and showFailure takes a
 * message plus an integer code.
 */
package app.coupon.view;

import app.proto.api.model.user.AttentionData;

import app.ui.style.BaseCallback;

import java.util.List;

public interface SpecListView extends BaseCallback {
        void showList(List<AttentionData.AttentionItem> itemList);
        void showFailure(final String msg, final int code);
    }
