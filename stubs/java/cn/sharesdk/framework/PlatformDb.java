// Stand-in for ShareSDK (cn.sharesdk): a platform's stored sign-in; no sign-in happens here, so it holds no user id.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }
}
