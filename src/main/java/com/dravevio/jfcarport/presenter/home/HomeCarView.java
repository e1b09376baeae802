/*
 * Callback through which HomeCarPresenter delivers the completed module list or the error text of
 * a failed load.
 */
package com.dravevio.jfcarport.presenter.home;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.homecar.ModuleEntity;

import app.ui.style.BaseCallback;

import java.util.List;

public interface HomeCarView extends BaseCallback {
    void onSuccess(DataInfo<List<ModuleEntity>> resultBean);

    void onError(String message);
}
