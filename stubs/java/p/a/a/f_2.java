// Stand-in for Luban (obfuscated OnCompressListener): onStart, a(file) = onSuccess, onError.
package p.a.a;

import java.io.File;

public interface f_2 {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
