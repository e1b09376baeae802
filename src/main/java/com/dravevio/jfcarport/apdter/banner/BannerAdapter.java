/*
 * Abstract RecyclerView adapter for a looping banner. items holds the data, and getItemCount pads
 * it with two extra positions when there is more than one item. getRealPosition maps any adapter
 * position back to an index in items through BannerUtils with looping enabled. onBindViewHolder
 * binds through the subclass's onBindView using that real index, and attaches onBannerListener, if
 * set, to the whole item view.
 */
package com.dravevio.jfcarport.apdter.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.holder.IViewHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements IViewHolder<T, VH> {
    public List<T> items;
    public OnBannerListener onBannerListener;

    @Override
    public int getItemCount() {
        // Three items report five positions, while zero or one item report the plain count, so a
        // single page gets no wrap-around copies.
        return getDataSize() > 1 ? getDataSize() + 2 : getDataSize();
    }

    @Override
    public final void onBindViewHolder(@NonNull final VH holder, int position) {
        final int realPosition = getRealPosition(position);
        onBindView(holder, items.get(realPosition), realPosition, getDataSize());
        if (onBannerListener != null)
            holder.itemView.setOnClickListener(v -> onBannerListener.OnBannerClick(items.get(realPosition), realPosition));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    /**
     * 提供的轮播图点击事件回调
     */
    public void setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    public int getRealPosition(int position) {
        return com.youth.banner.util.BannerUtils.getRealPosition(true, position, getDataSize());
    }
}
