/*
 * Loads one page of ended items for a city and reports it, as a DataInfo wrapping a ListInfo, to a
 * PastEndListView. onCreate creates the manager, so it has to come before getPastEnd. Each call
 * replaces the info field instead of adding to it, so pages are not merged here. After loading
 * page 1 and then page 2, the view's onSuccess receives only page 2's data.
 */
package com.dravevio.jfcarport.presenter.spike;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.PastEndInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.spike.view.PastEndListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PastEndPresenter implements Presenter {

    public Context context;
    /**
     * Null before onCreate, so getPastEnd would throw NullPointerException.
     */
    public DataManager manager;
    public PastEndListView pastEndView;
    /**
     * Shared across calls and never cleared. If a stream completes without emitting, the view gets
     * the prior page's value or null.
     */
    public DataInfo<ListInfo<PastEndInfo>> info;

    public PastEndPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onDestory() {
        pastEndView = null;
    }

    /**
     * page and cityId go to the manager unchanged, with no range check here.
     */
    public void getPastEnd(int page, int cityId){
        // Subscribed on the io scheduler and observed on the main thread, so the view is called on
        // the UI thread.
        manager.getPastEnd(page,cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo<ListInfo<PastEndInfo>>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DataInfo<ListInfo<PastEndInfo>> value) {
                info = value;
            }

            @Override
            public void onError(Throwable error) {
                if (pastEndView != null) {
                    pastEndView.onError(error.toString());
                }
            }

            @Override
            public void onComplete() {
                // Skipped once onDestory has cleared the view, so late results go nowhere.
                if (pastEndView != null) {
                    pastEndView.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void attachView(BaseCallback view) {
        pastEndView = (PastEndListView) view;
    }
}
