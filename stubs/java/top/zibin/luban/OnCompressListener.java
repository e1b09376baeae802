// Stand-in for Luban (OnCompressListener): onStart, onSuccess(file), onError.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
