/*
 * Callback contract: showDetail takes one UserProto.CouponItem, and showFailure takes a message
 * plus an integer code.
 */
package app.coupon.view;

import proto.server.api.message.user.UserProto;

import app.ui.style.BaseCallback;

public interface CouponDetailView extends BaseCallback {
        void showDetail(final UserProto.CouponItem itemDetail);
        void showFailure(final String msg, final int code);
    }
