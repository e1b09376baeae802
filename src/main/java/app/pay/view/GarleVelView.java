package app.pay.view;

import com.dravevio.jfcarport.model.GarleVelEntity;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;

import app.ui.style.BaseCallback;

/**
 * Success delivers a single GarleVelEntity inside DataInfo; failure gives only a message string.
 */
public interface GarleVelView extends BaseCallback {
    /**
     * 成功
     *
     * @param garleVelEntityDataInfo
     */
    void onSuccess(DataInfo<GarleVelEntity> garleVelEntityDataInfo);

    /**
     * 错误返回
     *
     * @param err
     */
    void onError(String err);
}
