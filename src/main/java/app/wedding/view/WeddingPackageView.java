/*
 * Callback contract for wedding packages: onSuccess receives a DataInfo wrapping a ListInfo of
 * WeddingPackageInfo, while onError receives only a message string.
 */
package app.wedding.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.WeddingPackageInfo;

import app.ui.style.BaseCallback;

public interface WeddingPackageView extends BaseCallback {
    /**
     * 成功
     *
     * @param weddingPackageInfos
     */
    void onSuccess(DataInfo<ListInfo<WeddingPackageInfo>> weddingPackageInfos);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
