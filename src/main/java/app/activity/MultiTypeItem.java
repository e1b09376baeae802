/*
 * Wraps one article with a view-type code so a multi-type list adapter can pick a row layout
 * through getItemType; the type is set at construction while the article can be replaced through
 * setData.
 */
package app.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.proto.api.model.article.ArticleData2;

public class MultiTypeItem implements MultiItemEntity {
    public int itemType;
    public ArticleData2.Article data;

    public MultiTypeItem(int itemType, ArticleData2.Article articleData) {
        this.itemType = itemType;
        this.data = articleData;
    }

    public void setData(ArticleData2.Article data) {
        this.data = data;
    }

    public ArticleData2.Article getData() {
        return this.data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
