/*
 * Builds one shared Retrofit instance over OkHttp and hands out service proxies for the API. Each
 * request passes through a body-level logging interceptor and a network interceptor that adds
 * auth, app version, app type and device id headers. Responses are decoded by the protobuf
 * converter when it accepts the type and by Gson otherwise, and service methods may return RxJava2
 * types. getInstance creates the client lazily on first use; the context it receives is not read.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dravevio.jfcarport.retrofit.RetrofitService;

import app.config.ApiConfig;
import app.user.LoginUserBean;
import app.util2.SpUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.protobuf.Message;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Type Retrofit客户端
 */
public class RetrofitClient {
    public static RetrofitClient instance;
    public Retrofit retrofit = null;

    public RetrofitClient(Context context) {
        //1.初始化okhttp
        //2.初始化retrofit
        initRetrofit();
    }

    public static RetrofitClient getInstance(Context context) {
        // Later calls return the first instance and ignore the context they pass.
        if (instance == null) {
            instance = new RetrofitClient(context);
        }
        return instance;
    }

    //初始化retrofit
    public final void initRetrofit() {
        // 日志显示级别
        okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
        // 新建log拦截器
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    Log.i("Retrofit", message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Retrofit", message);
                }
            }
        });
        // BODY level logs the request and response lines, the headers and the full bodies of every
        // call.
        loggingInterceptor.setLevel(level);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp does not silently retry a failed connection; the failure reaches the caller as an
        // error.
        builder.retryOnConnectionFailure(false);
        builder.readTimeout(15 * 1000, TimeUnit.MILLISECONDS);//设置读取超时时间
        builder.writeTimeout(20 * 1000, TimeUnit.MILLISECONDS);//设置写的超时时间
        builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);//设置连接超时时间
        // The header interceptor runs at network level and the logger at application level. The
        // logged requests are therefore captured before these custom headers are added.
        builder.addNetworkInterceptor(new HeaderInterceptor());
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiConfig.BASE_URL);
        // Retrofit asks converter factories in order. Protobuf is registered first so Message
        // types use it, and Gson handles the types it declines.
        retrofitBuilder.addConverterFactory(retrofit2.converter.protobuf.ProtoConverterFactory.create());
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().create()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(client);
        retrofit = retrofitBuilder.build();
    }

    /**
     * 处理http请求头
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            Request request = chain.request();
            request.body();
            // header() replaces any existing jf-auth value and sends an empty string when no token
            // is held. addHeader appends, so a request that already carries one of the other three
            // headers ends up with two values for it.
            return chain.proceed(request.newBuilder()
                    .header("jf-auth", LoginUserBean.getInstance().getAccess_token() == null ? "" : LoginUserBean.getInstance().getAccess_token())
                    .addHeader("jf-appversion", AppUtils.getAppVersionName())
                    .addHeader("jf-apptype", "P_ANDROID")
                    .addHeader("jf-appdevice", getDeviceId())
                    .build());
        }

        /**
         * Prefers the stored android_id, then DeviceUtils.getAndroidID(), and builds a fallback only when both are
         * empty. The fallback is rebuilt on every call and never stored, so it can differ from
         * request to request.
         */
        public final String getDeviceId() {
            String result = SpUtils.getString("android_id", "");
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = DeviceUtils.getAndroidID();
            if (TextUtils.isEmpty(result)) {
                String ts = String.valueOf(System.currentTimeMillis());
                // nextInt(8) yields one digit from 0 to 7, which is placed before the millisecond
                // clock; digit 5 with clock 1234 gives "51234".
                String ranStr = String.valueOf(new Random().nextInt(8));
                result = ranStr + ts;
            }
            return result;
        }
    }

    //接口请求实例
    public RetrofitService getService() {
        // Creates a new service proxy on each call, so callers such as RequestHelper keep one in a
        // field.
        return retrofit.create(RetrofitService.class);
    }

    static {
        new Gson();
    }

    public static void register(Object target) {

    }

    public static void unregister(Object target) {

    }

    public static void register(Message target) {

    }

    public static void unregister(Message target) {

    }
}
