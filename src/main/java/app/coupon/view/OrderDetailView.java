/*
 * Callback contract: showDetail takes a whole ProtoCommon.ProtoResponse, and showFailure takes a
 * message plus an integer code.
 */
package app.coupon.view;

import proto.server.api.message.common.ProtoCommon;

import app.ui.style.BaseCallback;

public interface OrderDetailView extends BaseCallback {
        void showDetail(final ProtoCommon.ProtoResponse itemDetail);
        void showFailure(final String msg, final int code);
    }
