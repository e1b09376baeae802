package app.request;

import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.retrofit.RetrofitService;

import app.network.ApiObserver;
import app.network.RetrofitClient;
import g.a.k_2;
import proto.ProtoCommon.ProtoResponse;

public class RequestHelper {
    /**
     * Built once when this class loads, so MyApp.getInstance() must already be usable by then.
     */
    public static final RetrofitService service = RetrofitClient.getInstance(MyApp.getInstance()).getService();

    /**
     * callback may be null, and its results are then discarded. Each delivery rechecks cancelled,
     * so cancelAll also silences requests still in flight.
     */
    public static void subscribe(final ResultCallback callback, k_2<ProtoResponse> observable) {
        observable
                .b(g.a.a0.b.a())
                .a(g.a.t.b.a.a())
                .a(new ApiObserver() {
                    @Override
                    public void success(ProtoResponse response) {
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
