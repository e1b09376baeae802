/*
 * Passes a server-prepared order string to the Alipay SDK's PayTask.payV2 on a new background
 * thread. The returned status map is then posted back to the main looper, where a success status
 * raises an EventBus event and any other status shows a toast. create() returns the same instance
 * so a caller can chain straight into show().
 */
package app.client.main.util.auth.sesame;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dravevio.jfcarport.model.EventType;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import lib.common.util.toast.ToastUtils;

/**
 * 芝麻信用免押授权：把服务端的授权（资金冻结）订单交给支付宝，在后台线程调起，回到主线程处理结果；
 * 授权成功（9000）发出 1005，押金页显示已绑定，取消或失败时提示
 */
public class SesameAuthResultDialog {

    public SesameAuthResultDialog create() {
        return this;
    }

    /**
     * @param orderInfo the data of the server's freeze answer
     * @param type      the authorisation kind the caller asks for
     */
    public void show(final Activity activity, final String orderInfo, int type) {
        // The handler is bound to the main looper, so the result handling runs on the UI thread
        // even though payV2 runs on the worker thread started below. That handling shows toasts
        // and posts to EventBus.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the map has no resultStatus key, get returns null. Null matches
                        // neither constant, so it falls through to the failure toast.
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            EventBus.getDefault().post(new EventType(1005));
                        } else if ("6001".equals(status)) {
                            ToastUtils.show("授权取消");
                        } else {
                            ToastUtils.show("授权失败");
                        }
                    }
                });
            }
        }).start();
    }
}
