/*
 * Glide bitmap transformation that center-crops the source to the requested size and paints it
 * through a bitmap shader as a rounded rectangle. It then squares off each disabled corner by
 * repainting that corner as a plain rectangle. equals, hashCode and the disk cache key all derive
 * from the radius and the four corner flags, so Glide treats two instances with the same settings
 * as the same transformation in its caches.
 */
package app.core.common.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：居中裁剪后按半径画圆角，四个角可分别关闭
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Prefix that keeps this transformation's hash and cache key apart from other transformations
     * that happen to produce the same settings string.
     */
    public static final String ID = "app.core.common.util.glide.RoundedCornersTransform";

    /**
     * Radius in pixels, used for both the x and y radius. The AppNavigator callers convert their
     * dp value with DisplayUtil.dpToPx before passing it in.
     */
    public final float radius;
    /**
     * All four corners start rounded. Each flag is part of key(), so two instances that differ
     * only in one flag get separate cache entries.
     */
    public boolean leftTop = true;
    public boolean rightTop = true;
    public boolean leftBottom = true;
    public boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setRoundedCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The output bitmap comes from Glide's pool in ARGB_8888 so the cut-away corners can be
        // transparent. setHasAlpha is needed because a reused pooled bitmap may carry a no-alpha
        // flag.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap and the canvas are the same size, so CLAMP never takes effect. Any
        // shape drawn with this paint shows the matching part of the picture.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不要圆角的角用直角补上
        if (!leftTop) {
            // Drawing a radius-by-radius square with the same shader paint refills the corner with
            // the original pixels. Example: with radius 16 on a 200x100 bitmap and leftTop false,
            // the area from (0,0) to (16,16) is repainted square.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + key()).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + key()).getBytes(StandardCharsets.UTF_8));
    }

    public String key() {
        return radius + "," + leftTop + "," + rightTop + "," + leftBottom + "," + rightBottom;
    }
}
