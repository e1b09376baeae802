/*
 * Base RxJava observer for protobuf API responses that turns each response into one of two
 * callbacks. Code 200 goes to success; any other code goes to error with the server's message and
 * code. Transport failures also reach error, carrying the exception text and a fixed local code.
 */
package app.network;

import android.util.Log;

import io.reactivex.Observer;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;

/**
 * api网络请求回调
 */
public abstract class ApiObserver implements Observer<ProtoResponse> {

    @Override
    public void onError(Throwable e) {
        error(e.toString(), 1996);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(ProtoResponse response) {
        Log.d("Retrofit", "code-->" + response.getCode());
        Log.d("Retrofit", "msg-->" + response.getMsg());
        if (response.getCode() == 200) {
            success(response);
        } else {
            error(response.getMsg(), response.getCode());
        }
    }

    @Override
    public void onComplete() {
        //网络请求完成
    }

    /**
     * 网络请求成功
     *
     * @param response 请求实体类
     */
    public abstract void success(ProtoResponse response);

    /**
     * 网络请求失败
     *
     * @param errorMsg 错误描述
     */
    public abstract void error(String errorMsg, int code);
}
