package app.request;

/**
 * 页面销毁时取消未完成的请求回调
 */
public class b {
    public static void a() {
        RequestRegistry.cancelAll();
    }
}
