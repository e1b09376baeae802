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

/**
 * Presenter for the wedding car list. It forwards every search and paging argument to
 * getBusinessCarList and reports the page to a WeddingCarView.
 */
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
        // getWeddingList dereferences manager, so onCreate must come first.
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
        // After this, list responses still in flight are ignored, because both callbacks check for
        // null.
        diyView=null;

    }

    @Override
    public void attachView(BaseCallback v) {
        // v must implement WeddingCarView, otherwise ClassCastException.
        diyView= (WeddingCarView) v;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 婚车列表
     * @param keyword 关键字
     * @param brandNo 品牌
     * @param modelNo 车型
     * @param priceLevel 价格等级
     * @param areaCode 地区
     * @param sort 排序
     * @param pageNum 当前页
     * @param pageSize 每页数量
     * @param categoryType 类型
     * @param serviceStyle 订单类型
     */
    public void getWeddingList(String keyword, String brandNo, String modelNo, String priceLevel, String areaCode, String sort, int pageNum, int pageSize, int categoryType, int serviceStyle) {

         // All ten arguments are passed in the same order as the signature. Reordering either list
         // silently swaps filters, because several of them share the type String or int.
         manager.getBusinessCarList(keyword,brandNo, modelNo, priceLevel, areaCode, sort, pageNum, pageSize, categoryType, serviceStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataInfo<ListInfo<BusinessWeddingCarInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataInfo<ListInfo<BusinessWeddingCarInfo>> infoDataInfo) {
                        info =infoDataInfo;

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (diyView!=null)
                            diyView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The page is delivered only on completion, from the last value onNext
                        // stored, or null if none came.
                        if (diyView!=null)
                            diyView.onSuccess(info);

                    }
                });
    }
}
