/*
 * Runs protobuf API calls on the IO scheduler and delivers the results on the Android main thread.
 * Each result goes to a ResultCallback unless that callback is null or cancelled. Every callback
 * is recorded in RequestRegistry so that cancelAll can silence it.
 */
package app.request;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.retrofit.RetrofitService;

import app.network.ApiObserver;
import app.network.RetrofitClient;
import io.reactivex.Observable;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;

public class RequestHelper {
    /**
     * Built when the class initializes, from the app-wide RetrofitClient singleton.
     */
    public static final RetrofitService service = RetrofitClient.getInstance(MyApp.getInstance()).getService();

    public static void subscribe(final ResultCallback callback, Observable<ProtoResponse> observable) {
        observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void success(ProtoResponse response) {
                        // Cancelling only suppresses delivery. The subscription is not disposed,
                        // so the request itself still runs to the end.
                        if (callback != null && !callback.cancelled) callback.onSuccess(response);
                    }

                    @Override
                    public void error(String errorMsg, int code) {
                        if (callback != null && !callback.cancelled) callback.onError(errorMsg, code);
                    }
                });
        RequestRegistry.register(callback);
    }
}
