/*
 * Callback contract for banners: onSuccess receives a DataInfo wrapping a list of BannerInfo,
 * while onError receives only a message string.
 */
package app.list.view;

import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BannerInfo;

import app.ui.style.BaseCallback;

import java.util.List;

public interface BannerView extends BaseCallback {
        void onSuccess(DataInfo<List<BannerInfo>> responseCreateCompetion);

        /**
         * 错误返回
         *
         * @param err
         */
        void onError(String err);
    }
