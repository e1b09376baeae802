/*
 * Feeds a grid of picked photos and appends an add-photo placeholder cell after them while fewer
 * than six photos exist. Positions below the photo count load the image path through Glide and
 * show the delete icon; the position after them shows a fixed add icon and hides the delete icon.
 * Each getView call inflates a fresh view, ignoring convertView.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dravevio.jfcarport.R;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    public List<Photo> photos;

    public Context context;

    public LayoutInflater inflater;

    public PhotoGridAdapter(Context context, List<Photo> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
    }

    //默认在末尾多显示一张添加图片的占位图
    @Override
    public int getCount() {
        // With 5 photos the count is 6, five photos plus the placeholder; with 6 photos it would
        // be 7, which is over the cap, so 6 is returned and the placeholder disappears. A null
        // list gives just the placeholder.
        int count = photos != null ? photos.size() + 1 : 1;
        if (count > 6) {
            return photos.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below photos.size() have an item; callers must not ask for the
        // placeholder position.
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_show_graphic_image, parent, false);
        ImageView imageView = view.findViewById(R.id.product_picture_img);
        ImageView deleteButton = (AppCompatImageView) view.findViewById(R.id.wedding_delect);
        if (photos != null && position < photos.size()) {
            Photo item = photos.get(position);
            Glide.with(context).load(item.path).into(imageView);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.mipmap.add_photo_icon);
            deleteButton.setVisibility(View.GONE);
        }
        return view;
    }
}
