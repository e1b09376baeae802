/*
 * Callback contract: showDetail takes one TopicData.CarItem, and showFailure takes a message plus
 * an integer code.
 */
package app.list.view;

import proto.server.api.message.article.TopicData;

import app.ui.style.BaseCallback;

public interface InfoView extends BaseCallback {
        void showDetail(final TopicData.CarItem itemDetail);
        void showFailure(final String msg, final int code);
    }
