/*
 * Banner adapter that shows a list of image URL strings. Each page inflates R.layout.banner_image,
 * loads its URL with Glide and writes a one-based page counter into the numIndicator text view.
 * Both constructors hand only the list to the library's adapter.
 */
package com.dravevio.jfcarport.apdter.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;

import java.util.List;

public class ImageNetAdapter  extends com.youth.banner.adapter.BannerAdapter<String, ImageNetAdapter.NetImageHolder> {

    public ImageNetAdapter( List<String> datas) {
        super(datas);
    }
    public ImageNetAdapter( List<String> datas, ImageNetCallback imageNetCallback) {
        super(datas);
    }
    //创建ViewHolder，跟RecyclerView使用方法几乎一样
    @Override
    public NetImageHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        return new NetImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false));
    }

    @Override
    public void onBindView(NetImageHolder holder, String data, int position, int size) {
        // Glide is bound to the application instance, so these loads follow the app's lifecycle
        // rather than a screen's.
        Glide.with(MyApp.getInstance()).load(data).into(holder.imageView);
        // The integer sum runs before the string concatenation, so position 0 of 4 items shows
        // 1/4.
        holder.indicatorText.setText(position + 1 +"/"+size);//设置指示器
    }

    public class NetImageHolder extends RecyclerView.ViewHolder{
        //RecyclerView.ViewHolder包含一个itemView，可以直接获取itemView,不需要itemView声明
        public ImageView imageView;
        public TextView indicatorText;
        /**
         * Both child views are looked up once here and reused on every bind of this holder.
         */
        public NetImageHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            indicatorText = view.findViewById(R.id.numIndicator);//指示器
        }
    }
    public interface ImageNetCallback {
    }
}
