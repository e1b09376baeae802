/*
 * Static entry point that forwards to RequestRegistry.cancelAll and holds no state of its own.
 */
package app.request;

/**
 * 页面销毁时取消未完成的请求回调
 */
public class RequestCanceller {
    public static void cancelAll() {
        RequestRegistry.cancelAll();
    }
}
