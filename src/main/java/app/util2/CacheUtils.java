/*
 * Stores one object per file with Java serialization and reads it back. save overwrites whatever
 * is at the path. read returns the stored object as a plain Object, so the caller casts it to the
 * type it saved.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把 Serializable 对象存入文件、从文件读出
 */
public class CacheUtils {

    public static void save(String path, Object obj) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            // The cast throws ClassCastException for an object that is not Serializable. The catch
            // below handles it like an I/O error, so a failed save only prints a stack trace and
            // the caller is not told.
            out.writeObject((Serializable) obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件不存在或读取失败时返回 null
     */
    public static Object read(String path) {
        if (!new File(path).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
