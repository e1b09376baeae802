// Stand-in for the EasyPhotos crop fork (ImageEngine): the image loader handed to the album; the album here shows no thumbnails, so it asks nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
