package app.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dravevio.jfcarport.retrofit.RetrofitService;

import app.config.ApiConfig;
import app.user.LoginUserBean;
import app.util2.PreferenceUtils;
import f.e.a.b.c_2;
import f.e.a.b.e;
import f.j.a.f_2;
import f.j.a.g_2;
import f.j.b.h1;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import k.a0;
import k.d0;
import k.f0;
import k.x;

import o.u;
import o.z.a.h_2;

/**
 * Type Retrofit客户端
 */
public class RetrofitClient {
    public static RetrofitClient instance;
    public u retrofit = null;

    public RetrofitClient(Context context) {
        //1.初始化okhttp
        //2.初始化retrofit
        initRetrofit();
    }

    /**
     * Lazily creates one shared client. Later calls return that same client, whatever context they
     * pass.
     */
    public static RetrofitClient getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitClient(context);
        }
        return instance;
    }

    //初始化retrofit
    public final void initRetrofit() {
        // 日志显示级别
        k.l0.a.a_2 level = k.l0.a.a_2.BODY;
        // 新建log拦截器
        k.l0.a loggingInterceptor = new k.l0.a(new k.l0.a.b() {
            @Override
            public void a(String message) {
                // Falls back to error-level logging if info logging throws.
                try {
                    Log.i("Retrofit", message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Retrofit", message);
                }
            }
        });
        loggingInterceptor.a(level);

        a0.a builder = new a0.a();
        builder.a(false);
        builder.b(15 * 1000, TimeUnit.MILLISECONDS);//设置读取超时时间
        builder.c(20 * 1000, TimeUnit.MILLISECONDS);//设置写的超时时间
        builder.a(20 * 1000, TimeUnit.MILLISECONDS);//设置连接超时时间
        builder.b(new HeaderInterceptor());
        builder.a(loggingInterceptor);
        a0 client = builder.a();
        u.b retrofitBuilder = new u.b();
        // All relative service paths resolve against ApiConfig.BASE_URL.
        retrofitBuilder.a(ApiConfig.BASE_URL);
        retrofitBuilder.a(o.a0.b.a.a());
        retrofitBuilder.a(o.a0.a.a.a(new g_2().a()));
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(client);
        retrofit = retrofitBuilder.a();
    }

    /**
     * 处理http请求头
     */
    public class HeaderInterceptor implements x {
        @Override
        public f0 a(x.a chain) {
            d0 request = chain.request();
            request.a();
            // A missing token is sent as an empty jf-auth value, since OkHttp header values cannot
            // be null. header() replaces an existing jf-auth, while addHeader() appends, so
            // headers already present on the request get a second copy.
            return chain.a(request.g()
                    .header("jf-auth", LoginUserBean.getInstance().getAccess_token() == null ? "" : LoginUserBean.getInstance().getAccess_token())
                    .addHeader("jf-appversion", c_2.a())
                    .addHeader("jf-apptype", "P_ANDROID")
                    .addHeader("jf-appdevice", getDeviceId())
                    .build());
        }

        /**
         * Prefers the stored android_id, then e.a(), and builds a fallback only when both are
         * empty. The fallback is rebuilt on every call and never stored, so it can differ from
         * request to request.
         */
        public final String getDeviceId() {
            String result = PreferenceUtils.getString("android_id", "");
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = e.a();
            if (TextUtils.isEmpty(result)) {
                String ts = String.valueOf(System.currentTimeMillis());
                // nextInt(8) gives 0 to 7. For example, 5 with 1234567890123 gives
                // "51234567890123".
                String ranStr = String.valueOf(new Random().nextInt(8));
                result = ranStr + ts;
            }
            return result;
        }
    }

    //接口请求实例
    public RetrofitService getService() {
        // Each call asks retrofit for a service instance. RequestHelper keeps one in a static
        // field.
        return retrofit.a(RetrofitService.class);
    }

    static {
        new f_2();
    }

    public static void register(Object target) {

    }

    public static void unregister(Object target) {

    }

    public static void register(h1 target) {

    }

    public static void unregister(h1 target) {

    }
}
