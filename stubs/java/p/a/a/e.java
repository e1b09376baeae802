// Stand-in for Luban (obfuscated Luban): d(context) = with; the builder is top.zibin.luban.Luban.Builder under its obfuscated member names, plus the listener and the asynchronous launch.
package p.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class e {

    /** with */
    public static b d(Context context) {
        return new b(context);
    }

    public static class b extends Luban.Builder {

        private f_2 listener;

        b(Context context) {
            super(context);
        }

        /** ignoreBy */
        public b a(int size) {
            ignoreBy(size);
            return this;
        }

        /** setTargetDir */
        public b b(String targetDir) {
            setTargetDir(targetDir);
            return this;
        }

        /** load */
        public <T> b a(List<T> list) {
            load(list);
            return this;
        }

        /** load */
        public b a(String path) {
            paths.add(path);
            return this;
        }

        /** setCompressListener */
        public b a(f_2 listener) {
            this.listener = listener;
            return this;
        }

        /** get */
        public List<File> b() {
            return get();
        }

        /**
         * launch: compresses on a background thread; onStart, then a(file) for each file or
         * onError, on the main thread.
         */
        public void c() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> files = new ArrayList<>(paths);
            main.post(new Runnable() {
                @Override
                public void run() {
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
                                    listener.a(result);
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
    }
}
