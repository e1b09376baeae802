/*
 * Callback contract: showDetail takes one ArticleData.GoodsItem, and showFailure takes a message
 * plus an integer code.
 */
package app.coupon.view;

import app.proto.api.model.article.ArticleData;

import app.ui.style.BaseCallback;

public interface ProductDetailView extends BaseCallback {
        void showDetail(final ArticleData.GoodsItem itemDetail);
        void showFailure(final String msg, final int code);
    }
