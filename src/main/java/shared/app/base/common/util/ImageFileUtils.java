/*
 * Gives name plus ".jpg" in the app's private files directory, without creating the file.
 */
package shared.app.base.common.util;

import android.content.Context;

import java.io.File;

/**
 * 拍照识别用的图片文件：应用私有目录下以 name 命名的 jpg
 */
public class ImageFileUtils {

    public static File getImageFile(Context context, String name) {
        return new File(context.getFilesDir(), name + ".jpg");
    }
}
