/*
 * Reads and writes the app's private preferences file "app_config". The file is reached through
 * MyApp's static instance, so these methods work only after the application's onCreate has run.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevio.jfcarport.MyApp;

/**
 * 应用的 SharedPreferences 读写
 */
public class SpUtils {
    public static final String NAME = "app_config";

    public static SharedPreferences getPreferences() {
        return MyApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting the result.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
