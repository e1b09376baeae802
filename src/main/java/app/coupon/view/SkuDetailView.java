/*
 * Callback contract: showDetail takes one ArtProto.SkuItem, and showFailure takes a message plus
 * an integer code.
 */
package app.coupon.view;

import app.proto.api.model.article.ArtProto;

import app.ui.style.BaseCallback;

public interface SkuDetailView extends BaseCallback {
        void showDetail(final ArtProto.SkuItem itemDetail);
        void showFailure(final String msg, final int code);
    }
