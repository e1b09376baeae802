package com.dravevio.jfcarport.apdter.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import f.d0.a.a.b;
import f.d0.a.d.a;

import java.util.List;

/**
 * Items may be null; every count and lookup goes through getDataSize, which treats null as empty.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements b<T, VH> {
    public List<T> items;
    public a onBannerListener;

    /**
     * More than one item reports two extra positions: 3 items give 5, one item gives 1, none gives
     * 0.
     */
    @Override
    public int getItemCount() {
        return getDataSize() > 1 ? getDataSize() + 2 : getDataSize();
    }

    @Override
    public final void onBindViewHolder(@NonNull final VH holder, int position) {
        // Adapter positions are mapped back to an index in items before any lookup.
        final int realPosition = getRealPosition(position);
        a(holder, items.get(realPosition), realPosition, getDataSize());
        // Rows bound before a listener is set get no click handler until they are bound again.
        if (onBannerListener != null)
            holder.itemView.setOnClickListener(v -> onBannerListener.a(items.get(realPosition), realPosition));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    /**
     * 提供的轮播图点击事件回调
     */
    public void setOnBannerListener(a listener) {
        this.onBannerListener = listener;
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    public int getRealPosition(int position) {
        return f.d0.a.e.a.a(position, getDataSize());
    }
}
