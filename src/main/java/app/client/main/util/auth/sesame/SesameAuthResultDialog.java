package app.client.main.util.auth.sesame;

import android.app.Activity;

/**
 * Hands the server's Sesame credit order to the Alipay credit authorisation. Alipay cannot be
 * reached here, so the authorisation never completes: show() returns without a result, nothing
 * is bound, and the bound state (event 1005) is not posted.
 */
public class SesameAuthResultDialog {

    public SesameAuthResultDialog create() {
        return this;
    }

    /**
     * @param orderInfo the data of the server's freeze answer
     * @param type      the authorisation kind the caller asks for
     */
    public void show(Activity activity, String orderInfo, int type) {
    }
}
