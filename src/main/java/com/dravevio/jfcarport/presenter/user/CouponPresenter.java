/*
 * Loads coupon lists in two variants: getCouponList filters by status and page, and
 * getOrderCouponList also passes a car id and a city. Both run the DataManager observable on the
 * io scheduler and observe on the main thread. Both use the same two-step hand-off: onNext stores
 * the emitted DataInfo in the shared dataInfo field, and onComplete passes that field to the
 * CouponListView. An error ends the stream without onComplete, so for each call the view gets
 * either onError or onSuccess. onCreate must be called first to create the manager.
 */
package com.dravevio.jfcarport.presenter.user;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.CouponInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.coupon.view.CouponListView;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CouponPresenter implements Presenter
{
    public DataManager manager;

    public CouponListView couponListView;

    /**
     * Written by onNext in both request methods and read in onComplete. If a stream completes
     * without emitting, the view gets whatever this field held before, which is null on the first
     * call.
     */
    public DataInfo<ListInfo<CouponInfo>> dataInfo;

    public Context context;

    public CouponPresenter(Context context)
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
        // Only the view is cleared. Requests already running still finish, and their callbacks
        // skip the null view.
        couponListView = null;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void attachView(BaseCallback callback)
    {
        // Throws ClassCastException unless the callback is a CouponListView.
        couponListView = (CouponListView) callback;
    }

    @Override
    public void attachIncomingIntent(Intent intent)
    {

    }

    /**
     * 获取优惠券列表数据
     */
    public void getCouponList(int couponStatus, int pageNum)
    {
        // couponStatus and pageNum are passed to DataManager unchanged. onSubscribe ignores the
        // Disposable, so this presenter keeps no handle to the request.
        manager.getCouponList(couponStatus, pageNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<CouponInfo>>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {}

                    @Override
                    public void onNext(DataInfo<ListInfo<CouponInfo>> value)
                    {
                        dataInfo = value;
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (couponListView != null)
                        {
                            // The view receives the throwable's toString, which includes its class
                            // name. No error code is passed.
                            couponListView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete()
                    {
                        if (couponListView != null)
                        {
                            // Delivery waits for onComplete, not onNext, so a value reaches the
                            // view only after the stream ends without error.
                            couponListView.onSuccess(dataInfo);
                        }
                    }
                });
    }

    /**
     * 下单时获取优惠券列表数据
     */
    public void getOrderCouponList(int couponStatus, String carId, String city, int pageNum)
    {
        // Same flow as getCouponList, with carId and city added to the request. Results go through
        // the same dataInfo field to the same view.
        manager.getOrderCouponList(couponStatus, carId, city, pageNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<CouponInfo>>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {}

                    @Override
                    public void onNext(DataInfo<ListInfo<CouponInfo>> value)
                    {
                        dataInfo = value;
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (couponListView != null)
                        {
                            couponListView.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete()
                    {
                        if (couponListView != null)
                        {
                            couponListView.onSuccess(dataInfo);
                        }
                    }
                });
    }
}
