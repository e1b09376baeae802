/*
 * Callback contract: showDetail takes one UserData.RecordItem, and showFailure takes a message
 * plus an integer code.
 */
package app.coupon.view;

import proto.server.api.message.user.UserData;

import app.ui.style.BaseCallback;

public interface RecordDetailView extends BaseCallback{
        void showDetail(final UserData.RecordItem itemDetail);
        void showFailure(final String msg, final int code);
    }
