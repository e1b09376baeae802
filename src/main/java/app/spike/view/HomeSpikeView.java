/*
 * Callback contract: onSuccess receives a DataInfo holding a single HomeSpikeData, not a list,
 * while onError receives only a message string.
 */
package app.spike.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.HomeSpikeData;

import app.ui.style.BaseCallback;

public interface HomeSpikeView extends BaseCallback {
    /**
     * 成功
     *
     * @param homeSpikeDataDataInfo
     */
    void onSuccess(DataInfo<HomeSpikeData> homeSpikeDataDataInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
