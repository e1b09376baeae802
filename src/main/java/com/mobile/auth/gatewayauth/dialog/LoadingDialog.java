/*
 * Provides a dialog whose dismiss, show and onCreate are native; the Java side only picks the
 * theme and keeps the context.
 */
package com.mobile.auth.gatewayauth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mobile.auth.gatewayauth.utils.ResourceUtils;

public class LoadingDialog extends Dialog {
    public Context context;
    public ImageView imageView;
    /**
     * Only context gets a value in Java; imageView and animation stay null until something else
     * sets them.
     */
    public Animation animation;

    public LoadingDialog(@NonNull Context context) {
        // Looks up the style named authsdk_loading_dialog at runtime and passes its id to the
        // two-argument constructor.
        this(context, ResourceUtils.getResourceId(context, "authsdk_loading_dialog", "style"));
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    @Override
    public native void dismiss();

    private native void a();

    @Override
    public native void onCreate(Bundle bundle);

    @Override
    public native void show();
}
