/*
 * Logs the result of a favorite request from the popular-topic screen, writing one info line on
 * success and one on failure.
 */
package app.home.favorite;

import android.util.Log;

import com.dravevio.jfcarport.ui.fragment.home.TopicPopularFragment;

import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon;

public class TopicPopularFavoriteLogger implements ReportCallback {

    /**
     * The fragment argument is accepted but never stored or used.
     */
    public TopicPopularFavoriteLogger(TopicPopularFragment fragment){

    }

    @Override
    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
        Log.i("收藏成功","Ok");
    }

    @Override
    public void onRequestFailed(String message, int errorCode) {
        Log.i("收藏失败",message);
    }

}
