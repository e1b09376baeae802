/*
 * Toggles the favorite flag of one recommended item once the server confirms the favorite request,
 * then redraws only that row. It reads and writes the fragment's recommendation list and adapter
 * directly, so the stored position must still point at the same item when the response arrives.
 */
package app.home.favorite;

import com.dravevio.jfcarport.ui.fragment.home.HomeAttentionFragment;

import app.ui.style.list.ReportCallback;
import proto.server.api.message.common.ProtoCommon;
import app.proto.api.model.user.AttentionData;

public class AttentionFavoriteCallback implements ReportCallback {

    private final HomeAttentionFragment fragment;
    private final int position;

    public AttentionFavoriteCallback(HomeAttentionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onReportLoaded(ProtoCommon.ProtoResponse response) {
        // The loading indicator is hidden before the flag is checked, so it disappears whichever
        // branch runs.
        fragment.hideLoading();
        //1,假如已经收藏，那就取消收藏
        if("Y".equals(fragment.recommendList.get(position).getFlag())){
            // The item is replaced with a builder copy that differs only in its flag; a flag other
            // than "Y" or "N" leaves the item unchanged, though the row is still refreshed.
            fragment.recommendList.set(position
                    ,AttentionData.AttentionItem
                             .newBuilder(fragment.recommendList.get(position))
                             .setFlag("N").build());
        }else if("N".equals(fragment.recommendList.get(position).getFlag())){
            //未收藏，那就收藏
            fragment.recommendList.set(position
                    ,AttentionData.AttentionItem
                            .newBuilder(fragment.recommendList.get(position))
                            .setFlag("Y").build());
        }
        fragment.recommendedAttentionAdapter.notifyItemChanged(position);
    }

    @Override
    public void onRequestFailed(String message, int errorCode) {
        fragment.hideLoading();
        fragment.showError(errorCode,message);
    }


}
