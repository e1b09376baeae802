/*
 * Callback contract: showDetail takes one ArtProto.ShopItem, and showFailure takes a message plus
 * an integer code.
 */
package app.coupon.view;

import app.proto.api.model.article.ArtProto;

import app.ui.style.BaseCallback;

public interface ShopDetailView extends BaseCallback {
        void showDetail(final ArtProto.ShopItem itemDetail);
        void showFailure(final String msg, final int code);
    }
