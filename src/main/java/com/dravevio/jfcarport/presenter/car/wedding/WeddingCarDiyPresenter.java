/*
 * Loads a page of business wedding cars from the rent range, brand, model, rental period, sort
 * key, page, configuration type and city, and delivers it to a WeddingCarView. onCreate creates
 * the DataManager and has to run before getWeddingList. The request runs on an io thread and the
 * callbacks run on the main thread. onNext caches the page in info, and onComplete hands it to the
 * view if one is still attached.
 */
package com.dravevio.jfcarport.presenter.car.wedding;

import android.content.Context;
import android.content.Intent;

import com.dravevio.jfcarport.manager.DataManager;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.beanInfo.ListInfo;
import com.dravevio.jfcarport.model.info.BusinessWeddingCarInfo;
import com.dravevio.jfcarport.presenter.Presenter;

import app.ui.style.BaseCallback;
import app.wedding.view.WeddingCarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeddingCarDiyPresenter implements Presenter {
    public Context context;
    public WeddingCarView diyView;
    public DataManager manager;
    public DataInfo<ListInfo<BusinessWeddingCarInfo>> info;

    public WeddingCarDiyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        manager=new DataManager(context);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onDestory() {
        diyView=null;

    }

    @Override
    public void attachView(BaseCallback v) {
        // The view must be a WeddingCarView, so the cast fails with ClassCastException for any
        // other BaseCallback.
        diyView= (WeddingCarView) v;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 婚车列表
     * @param rentLow 最低租金
     * @param rentHigh 最高租金
     * @param brand 车品牌，全品牌不传值
     * @param model 车型号，全型号不传值
     * @param carStartTime 开始租车时间
     * @param carStopTime 结束租车时间
     * @param sortKey 排序方式
     * @param pageNum 页号
     * @param type 车辆配置类型
     * @param cityId 当前城区编码
     */
    public void getWeddingList(String rentLow, String rentHigh, String brand, String model, String carStartTime, String carStopTime, int sortKey, int pageNum, int type, int cityId) {

         // The ten arguments are forwarded in the same order to getBusinessCarList, and the rent
         // bounds and times stay strings. According to the parameter notes above, brand and model
         // are left without a value to mean all brands or all models.
         manager.getBusinessCarList(rentLow,rentHigh, brand, model, carStartTime, carStopTime, sortKey, pageNum, type, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<BusinessWeddingCarInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<BusinessWeddingCarInfo>> infoDataInfo) {
                        // The page is kept here until onComplete, so if the stream completes
                        // without emitting, the view gets the previous page or null.
                        info =infoDataInfo;

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (diyView!=null)
                            diyView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        if (diyView!=null)
                            diyView.onSuccess(info);

                    }
                });
    }
}
