package app.others.favorite;

import com.dravevio.jfcarport.ui.activity.user.ActivityOthersCenter;

import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;

/**
 * Toggles the favorite flag of one recommended item in the other user's center once the server
 * confirms the request, then redraws that row. It reads and writes the activity's recommendation
 * list and adapter directly, so the stored position must still point at the same item when the
 * response arrives.
 */
public class OthersCenterFavoriteCallback implements ReportCallback {

    private final ActivityOthersCenter center;
    private final int position;

    public OthersCenterFavoriteCallback(ActivityOthersCenter center, int position) {
        this.center = center;
        this.position = position;
    }

    @Override
    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
        // The loading indicator is hidden before the flag is checked, so it disappears in every
        // branch.
        center.hideLoading();
        //1,假如已经收藏，那就取消收藏
        if("Y".equals(center.recommendList.get(position).getFlag())){
            // The item is replaced with a builder copy that differs only in its flag; other flag
            // values are left as is, but the row is still refreshed.
            center.recommendList.set(position
                    ,AttentionData.AttentionItem
                    .newBuilder(center.recommendList.get(position))
                    .setFlag("N").build());
        }else if("N".equals(center.recommendList.get(position).getFlag())){
            //未收藏，那就收藏
            center.recommendList.set(position
                    ,AttentionData.AttentionItem
                    .newBuilder(center.recommendList.get(position))
                    .setFlag("Y").build());
        }
        center.recommendAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRequestFailed(String message, int errorCode) {
        center.hideLoading();
        center.showError(errorCode,message);
    }


}
