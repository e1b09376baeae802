// Stand-in for the Tencent video player SDK (com.tencent.rtmp): the render constants its callers pass.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
