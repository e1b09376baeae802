/*
 * Callback contract: showList takes a list of ArticleData2.Article, and showFailure takes a
 * message plus an integer code.
 */
package app.list.view;

import app.proto.api.model.article.ArticleData2;

import app.ui.style.BaseCallback;

import java.util.List;

public interface MenuListView extends BaseCallback {
        void showList(List<ArticleData2.Article> articleList);
        void showFailure(final String msg, final int code);
    }
