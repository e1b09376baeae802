/*
 * Submits driver-licence fields and two kinds of image data through three request methods. submit
 * sends six strings through DataManager and reports the ProtoResponse to the OrderDetailView set
 * by attachView. submitBank and submitHouse each send image data with an integer status and report
 * to the RawDataView set by attachOldView. Each request subscribes on the io scheduler and
 * observes on the main thread. The two views are attached separately, so a method whose view was
 * never attached drops its results. onCreate must run first so the manager exists.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.network.ApiObserver;
import app.ui.style.BaseCallback;
import app.coupon.view.OrderDetailView;
import app.coupon.view.RawDataView;

import proto.server.api.message.common.ProtoCommon;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DriverPresenter implements Presenter
{
    public DataManager manager;

    /**
     * Receives the results of submit. attachView sets it and onDestory clears it.
     */
    public OrderDetailView iDcardView;

    /**
     * Written in onNext by both submitBank and submitHouse, so it holds whichever of their values
     * arrived last.
     */
    public DataInfo mDataInfo;

    /**
     * Receives the results of submitBank and submitHouse. It is set only through attachOldView,
     * not attachView.
     */
    public RawDataView oldCommonView;

    public Context context;

    public DriverPresenter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onCreate()
    {
        manager = new DataManager(context);
    }

    @Override
    public void onDestory()
    {
        iDcardView = null;
        // Both views are cleared, so responses that arrive after destruction reach neither.
        oldCommonView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // Only the OrderDetailView is set here; the RawDataView must be supplied through
        // attachOldView.
        iDcardView = (OrderDetailView) callback;
    }


    public void attachOldView(RawDataView view)
    {
        oldCommonView = view;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    /**
     * 驾驶证认证
     */
    public void submit(String ch_name, String model, String grid_range, String mileages, String driving_license, String car_owner)
    {
        // All six strings go to DataManager unchanged. How they are encoded is decided there.
        manager.submitDriverLicense(ch_name, model, grid_range, mileages, driving_license, car_owner).subscribeOn(Schedulers.io())
                                                                                                      .observeOn(AndroidSchedulers.mainThread())
                                                                                                      .subscribe(new ApiObserver()
        {

            @Override
            public void success(ProtoCommon.ProtoResponse response)
            {
                // The try wraps only the view call, so an exception thrown by showDetail is
                // reported back to the same view through showFailure with code 1996.
                try
                {
                    if (null != iDcardView)
                    {
                        iDcardView.showDetail(response);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (null != iDcardView)
                    {
                        iDcardView.showFailure(e.getMessage(), 1996);
                    }
                }

            }

            @Override
            public void error(String errorMsg, int errorCode)
            {
                if (null != iDcardView)
                {
                    iDcardView.showFailure(errorMsg, errorCode);
                }
            }
        });
    }

    /**
     * 银行卡验证流程
     */
    public void submitBank(StringBuilder bankRunningWaterImgs, int bankRunningWaterStatus)
    {
        // Unlike submit, this uses a plain Observer. Errors arrive as a Throwable, and the view
        // gets its toString with no code.
        manager.setBankFlow(bankRunningWaterImgs, bankRunningWaterStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            // Null until onNext runs, so a stream that completes without emitting passes null to
            // onSuccess.
            private DataInfo result;

            @Override
            public void onNext(DataInfo value)
            {
                // mDataInfo is shared by submitBank and submitHouse, so each onComplete passes
                // the value kept by its own request.
                result = value;
                mDataInfo = value;
            }

            @Override
            public void onError(Throwable e)
            {
                if (oldCommonView != null)
                {
                    oldCommonView.onError(e.toString());
                }
            }

            @Override
            public void onComplete()
            {
                if (oldCommonView != null)
                {
                    oldCommonView.onSuccess(result);
                }
            }
        });
    }

    /**
     * 房产验证流程
     */
    public void submitHouse(String houseCardImgs, int houseCardStatus)
    {
        // Same flow as submitBank, but the image string and status are sent through
        // setHousePicture.
        manager.setHousePicture(houseCardImgs, houseCardStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DataInfo>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {

            }

            // Null until onNext runs, so a stream that completes without emitting hands null to
            // onSuccess.
            private DataInfo result;

            @Override
            public void onNext(DataInfo data)
            {
                result = data;
                mDataInfo = data;
            }

            @Override
            public void onError(Throwable e)
            {
                if (oldCommonView != null)
                {
                    oldCommonView.onError(e.toString());
                }
            }

            @Override
            public void onComplete()
            {
                if (oldCommonView != null)
                {
                    oldCommonView.onSuccess(result);
                }
            }
        });
    }
}
