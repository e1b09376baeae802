// Stand-in for the carrier number-auth SDK (com.mobile.auth.gatewayauth): receives the login token or the failure.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
