// Stand-in for the EasyPhotos crop fork (obfuscated callback.SelectCallback): a(photos, paths, isOriginal) = onResult.
package f.m.b.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class c {
    public abstract void a(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
