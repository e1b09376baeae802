/*
 * Feeds Baidu search suggestions into a list view, reusing the point-of-interest row layout to
 * show each suggestion's keyword and its city and district. Rows are recycled through a holder
 * kept in the view's tag, and no row is marked as selected.
 */
package app.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.dravevio.jfcarport.R;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter{
    /**
     * May be null, in which case getCount reports 0 rows.
     */
    public List<SuggestionResult.SuggestionInfo> suggestions;
    public Context context;

    public SuggestionAdapter(Context context, List<SuggestionResult.SuggestionInfo> poiList) {
        this.suggestions = poiList;
        this.context = context;
    }



    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check here, so this depends on callers asking only for
        // positions below getCount.
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        SuggestionViewHolder viewHolder;
        if(view == null){
            viewHolder = new SuggestionViewHolder();
            // This uses the same row layout as the point-of-interest list, so the marker image
            // view exists but is never given an image here.
            view = LayoutInflater.from(context).inflate(R.layout.location_item_poi,null,false);
            viewHolder.setNameView(view.findViewById(R.id.tv_poi_name));
            viewHolder.setAddressView(view.findViewById(R.id.tv_poi_address));
            viewHolder.setImageView(view.findViewById(R.id.img_cur_point));
            view.setTag(viewHolder);
        }else{
            viewHolder  = (SuggestionViewHolder) view.getTag();
        }

        if(suggestions != null && suggestions.size() > 0){
            SuggestionResult.SuggestionInfo poi = suggestions.get(i);
            // City and district are joined with no separator; for example, city "X" and district
            // "Y" display as "XY".
            viewHolder.getAddressView().setText(poi.city + poi.district);
            viewHolder.getNameView().setText(poi.key);
        }
        return view;
    }


    /**
     * The body is empty, so calling this changes nothing.
     */
    public void onSelectionChanged(int selected) {

    }

    /**
     * 列表项控件缓存
     */
    public class SuggestionViewHolder{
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

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
