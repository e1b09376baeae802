/*
 * Saves images to the device gallery through MediaStore. A view is drawn into a bitmap, and a
 * network image is first fetched by Glide as a bitmap. Both paths end in saveBitmap, which shows a
 * success or failure toast.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 把视图或网络图片保存到系统相册
 */
public class ImageSaveUtils {

    public static Bitmap viewToBitmap(View view) {
        // A view that has not been laid out has zero width or height, which Bitmap.createBitmap
        // rejects. Clamping each side to 1 yields a 1×1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmap(Activity activity, Bitmap bitmap, String name) {
        String url = null;
        try {
            // insertImage returns the new image's URI as a string, or null when the insert fails.
            // An exception also leaves url null, so both failures end in the same "保存失败" toast.
            url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, url != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 先下载图片，再保存到相册
     */
    public static void saveImage(final Activity activity, final String url) {
        // Glide.with(activity) ties the load to the activity's lifecycle, and asBitmap makes the
        // target receive a Bitmap that saveBitmap can insert directly.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The timestamp in the name keeps successive saves apart.
                saveBitmap(activity, resource, "image_" + System.currentTimeMillis());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }

            // Left empty because the bitmap is used only inside onResourceReady and no view keeps
            // a reference to it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
