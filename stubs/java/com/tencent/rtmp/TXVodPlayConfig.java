// Stand-in for the Tencent video player SDK (com.tencent.rtmp): playback settings, accepted and unused since nothing is played.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int maxCacheItems) {
    }
}
