/*
 * Callback contract for a paged result: onSuccess receives a DataInfo wrapping a ListInfo of
 * PastEndInfo, while onError receives only a message string.
 */
package app.spike.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;

import app.ui.style.BaseCallback;

public interface PastEndListView extends BaseCallback {
    /**
     * 成功
     *
     * @param pastEndInfoListInfo
     */
    void onSuccess(DataInfo<ListInfo<PastEndInfo>> pastEndInfoListInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
