/*
 * Sends a batch follow request in the background and, on a 200 response code, posts an EventType
 * carrying 1002 on the default EventBus. It is a static method with its own DataManager built from
 * the application instance, so it needs no view or lifecycle calls. Callers learn of success only
 * through that event.
 */
package com.dravevio.jfcarport.presenter.user;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.EventType;

import android.util.Log;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.FollowData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BatchFollowPresenter {

    public static void getBatchFollow(FollowData.BatchFollowRequest dataInfo) {
        dataInfo.getFollowsList();
        DataManager dataManager = new DataManager(MyApp.getInstance());
        // Both scheduling steps use Schedulers.io(), so the callbacks below never touch UI.
        dataManager.getBatchFollow(dataInfo).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<ProtoCommon.ProtoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProtoCommon.ProtoResponse dataInfo) {
                // Responses with any other code are ignored, so subscribers hear only of the 200
                // case.
                if (dataInfo.getCode() == 200) {
                    EventBus.getDefault().post(new EventType(1002));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged under this tag, and callers get no signal.
                Log.e("BatchFollowPresenter", "batch follow request failed", e);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
