/*
 * Captures the whole child of a ScrollView into a bitmap, writes it as a timestamped PNG in the
 * cache folder and shares it through the system chooser. The steps chain in order: the bitmap from
 * captureScrollView goes to saveBitmapToFile, whose file or null goes to shareImage, which returns
 * early for null. applyStatusBarMargin is a separate layout helper that pushes a view below the
 * status bar.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import com.dravevio.jfcarport.MyApp;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 长截图并分享；顶部布局让出状态栏高度
 */
public class ScreenShotUtil {

    public static void applyStatusBarMargin(View view, Context context) {
        // The cast needs the view's layout params to be MarginLayoutParams; any other params type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /**
     * 截取 ScrollView 的全部内容，包括屏幕外的部分
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        View content = scrollView.getChildAt(0);
        // Uses the child's laid-out size rather than the ScrollView's, so content outside the
        // visible area is included. The max with 1 stops createBitmap from throwing when sizes are
        // still 0 before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(content.getWidth(), 1), Math.max(content.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints a white background first, because areas the content leaves transparent would
        // otherwise stay transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    /**
     * 存为 PNG 文件，失败返回 null
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        Context context = MyApp.getInstance();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用系统分享面板分享图片文件
     */
    public static void shareImage(File file) {
        if (file == null) {
            return;
        }
        Context context = MyApp.getInstance();
        String url = null;
        try {
            // insertImage adds the picture to the gallery and returns its uri or null. Any
            // exception is caught, so sharing still goes ahead with the FileProvider uri.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Without a gallery entry the file is shared through the app's FileProvider: a file:// uri
        // may not leave the app from Android 7 on.
        intent.putExtra(Intent.EXTRA_STREAM, url != null ? Uri.parse(url)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // The read grant lets the receiving app open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // Needed because the chooser is started from the application context, not from an
        // Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
