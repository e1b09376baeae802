// Stand-in for the carrier number-auth SDK (com.mobile.auth.gatewayauth): looks a resource id up by name and type in the app's package.
package com.mobile.auth.gatewayauth.utils;

import android.content.Context;

public class ResourceUtils {

    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
