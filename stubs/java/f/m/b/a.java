// Stand-in for the EasyPhotos crop fork (obfuscated EasyPhotos): a(activity, showCamera, engine) = createAlbum.
package f.m.b;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class a {

    public static f.m.b.b.a a(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new f.m.b.b.a(activity);
    }
}
