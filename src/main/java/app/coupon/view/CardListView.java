/*
 * Callback contract for cards: onSuccess receives a DataInfo wrapping a list of CardInfo, while
 * onError receives only a message string.
 */
package app.coupon.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.CardInfo;

import app.ui.style.BaseCallback;

import java.util.List;

public interface CardListView extends BaseCallback {
    /**
     * 成功
     *
     * @param cardInfos
     */
    void onSuccess(DataInfo<List<CardInfo>> cardInfos);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
