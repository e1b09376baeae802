/*
 * Shared image-loading engine for the photo picker, created on the first getInstance() call. The
 * synchronized getter stops two threads from each creating an instance.
 */
package com.dravevio.jfcarport.model;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 相册选图使用的图片加载引擎
 */
public class GlideEngine implements ImageEngine {
    public static GlideEngine instance;

    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
