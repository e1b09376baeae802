// Stand-in for Luban (top.zibin.luban): writes a smaller JPEG copy of each image into the target directory; files of ignoreBy KB or less come back as they are. get() compresses on the calling thread, launch() on a background thread with the listener.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private static final int MAX_SIDE = 1280;
        private static final int QUALITY = 60;

        protected final Context context;
        protected final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        protected Builder(Context context) {
            this.context = context;
        }

        /** Size in KB up to which a file is returned as it is. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Paths (String) or File objects. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                paths.add(item instanceof File ? ((File) item).getAbsolutePath() : String.valueOf(item));
            }
            return this;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on the calling thread, in the order loaded. */
        public List<File> get() {
            List<File> results = new ArrayList<>();
            try {
                for (String path : paths) {
                    results.add(compress(new File(path)));
                }
            } catch (IOException e) {
                // Read failures surface unchecked here, while Luban's own get() declares
                // IOException.
                throw new UncheckedIOException(e);
            }
            return results;
        }

        /**
         * Compresses on a background thread; onStart, then onSuccess(file) for each file or
         * onError, on the main thread.
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> files = new ArrayList<>(paths);
            main.post(new Runnable() {
                @Override
                public void run() {
                    // This stub calls onStart once for the whole batch and throws on a null
                    // listener, while Luban posts onStart for each file and skips callbacks when
                    // no listener is set.
                    listener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String path : files) {
                        try {
                            final File result = compress(new File(path));
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        } catch (final Exception error) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(error);
                                }
                            });
                        }
                    }
                }
            }).start();
        }

        protected File compress(File file) throws IOException {
            if (file.length() <= ignoreBy * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + file);
            }
            // Halves the size until the longer side is at most MAX_SIDE.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Halving until the longer side fits 1280 px replaces Luban's own sample-size rule,
            // and no EXIF rotation or alpha-keeping PNG output is applied.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            // The default folder is "luban" under the cache directory, not Luban's own cache
            // folder name.
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
            dir.mkdirs();
            File out = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            }
            return out;
        }
    }
}
