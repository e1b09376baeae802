// Stand-in for the EasyPhotos crop fork (builder.AlbumBuilder): no gallery can be shown here, so start() picks the image files listed in the system property "photos.pick" (paths joined by File.pathSeparator), crops them if asked, and hands them to the callback. The screen options a(boolean) and c() to f() keep their letters: no build shows which option each one is.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;

public class AlbumBuilder {

    private static final String PICK_PROPERTY = "photos.pick";

    private final Activity activity;
    private int count = 1;
    private boolean crop;
    private float aspectRatioX = 1;
    private float aspectRatioY = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Each photo gets a cropped copy at the aspect ratio, in Photo.cropPath. */
    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AlbumBuilder setAspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    /** album screen option, name unconfirmed (perhaps enableSingleCheckedBack); there is no album screen here */
    public AlbumBuilder a(boolean enable) {
        return this;
    }

    /** album screen option, name unconfirmed (probably setCleanMenu); there is no album screen here */
    public AlbumBuilder c(boolean show) {
        return this;
    }

    /** crop screen option, name unconfirmed (perhaps setFreeStyleCropEnabled); there is no crop screen here */
    public AlbumBuilder d(boolean enable) {
        return this;
    }

    /** album screen option, name unconfirmed (probably setGif); there is no album screen here */
    public AlbumBuilder e(boolean show) {
        return this;
    }

    /** album screen option, name unconfirmed (probably setPuzzleMenu); there is no album screen here */
    public AlbumBuilder f(boolean show) {
        return this;
    }

    /**
     * Answers on the main thread, as the album screen would on closing. Nothing picked means
     * the user backed out, and the callback is not called.
     */
    public void start(final SelectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<Photo> photos = new ArrayList<>();
                ArrayList<String> paths = new ArrayList<>();
                String picked = System.getProperty(PICK_PROPERTY, "");
                for (String path : picked.split(File.pathSeparator)) {
                    File file = new File(path);
                    if (photos.size() == count || !file.isFile()) {
                        continue;
                    }
                    Photo photo = new Photo(file.getName(), file.getAbsolutePath(),
                            URLConnection.guessContentTypeFromName(file.getName()));
                    if (crop) {
                        photo.cropPath = cropCopy(file);
                        if (photo.cropPath == null) {
                            continue;
                        }
                    }
                    photos.add(photo);
                    paths.add(photo.path);
                }
                if (!photos.isEmpty()) {
                    callback.onResult(photos, paths, false);
                }
            }
        });
    }

    /**
     * Writes the largest centred part of the image with the aspect ratio as a JPEG in the cache
     * directory; null when the file is no image.
     */
    private String cropCopy(File file) {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratio = aspectRatioX / aspectRatioY;
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        try {
            File dir = new File(activity.getCacheDir(), "crop");
            dir.mkdirs();
            File out = File.createTempFile("crop_", ".jpg", dir);
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
