// Stand-in for the carrier number-auth SDK (com.mobile.auth.gatewayauth): the pre-login listener type the carrier helpers take.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
}
