/*
 * Feeds a list of Baidu map points of interest into a list view, showing each point's name and
 * address and marking one chosen row with an image. Row views are recycled through a holder kept
 * in each view's tag, and the marker is decided in getView by comparing the row position with
 * selectedIndex.
 */
package app.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dravevio.jfcarport.R;

import java.util.List;

public class LocationPoiAdapter extends BaseAdapter{
    /**
     * Starts at 0, so the first row carries the marker until another index is set.
     */
    public int selectedIndex;//当前选择项
    /**
     * May be null, in which case getCount reports 0 rows.
     */
    public List<PoiInfo> poiList;
    public Context context;

    public LocationPoiAdapter(Context context, List<PoiInfo> poiList) {
        this.poiList = poiList;
        this.context = context;
        selectedIndex = 0;
    }

    /**
     * Only stores the index; rows already drawn keep their old marker until getView binds them
     * again.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check here, so this depends on callers asking only for
        // positions below getCount.
        return poiList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        PoiViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; its child views are looked
        // up once and cached in the tag, so later reuse skips findViewById.
        if(view == null){
            viewHolder = new PoiViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.location_item_poi,null,false);
            viewHolder.setNameView(view.findViewById(R.id.tv_poi_name));
            viewHolder.setAddressView(view.findViewById(R.id.tv_poi_address));
            viewHolder.setImageView(view.findViewById(R.id.img_cur_point));
            view.setTag(viewHolder);
        }else{
            viewHolder  = (PoiViewHolder) view.getTag();
        }

        if(poiList != null && poiList.size() > 0){
            PoiInfo poi = poiList.get(i);
            viewHolder.getAddressView().setText(poi.address);
            viewHolder.getNameView().setText(poi.name);
            // The marker has to be cleared on every other row, because a recycled view may still
            // show it from the row it was bound to before.
            if(selectedIndex == i){
                viewHolder.getImageView().setImageResource(R.mipmap.position_is_select);
            }else{
                viewHolder.getImageView().setImageDrawable(null);
            }
        }
        return view;
    }

    /**
     * 列表项控件缓存
     */
    public class PoiViewHolder{
        public TextView nameView;
        public TextView addressView;
        public ImageView imageView;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getAddressView() {
            return addressView;
        }

        public void setAddressView(TextView addressView) {
            this.addressView = addressView;
        }

        public ImageView getImageView() {

            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
