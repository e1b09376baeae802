/*
 * Static helpers that use the Context returned by MyApp.getInstance() for resources and display
 * metrics, convert between dp and px, and resolve a content Uri to a file path through its "_data"
 * column.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.dravevio.jfcarport.MyApp;

public class ResourceUtils {
    public static Context getAppContext() {
        return MyApp.getInstance();
    }
    public static Resources getResources2() {
        return getAppContext().getResources();
    }
    public static int getScreenWidth() {
        DisplayMetrics dm = getAppContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to nearest for
     * non-negative values; for example, at density 2.75, 10 dp becomes 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(int dpValue) {
        final float scale = getResources2().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * Inverse of dpToPx with the same rounding: 28 px at density 2.75 is 10.18 + 0.5, truncated to
     * 10 dp.
     */
    public static int pxToDp( final int pxValue) {
        final float scale = getResources2().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    public static String getPathFromUri(final Context context, Uri uri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            // Only the "_data" column is requested, and getColumnIndexOrThrow throws if the
            // provider does not return it; the finally block closes the cursor whenever the query
            // produced one.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int col = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            return cursor.getString(col);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
