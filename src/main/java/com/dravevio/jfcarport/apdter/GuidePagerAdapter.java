/*
 * Supplies the pages of a ViewPager as full-size, center-cropped image views, one for each entry
 * in the resource array. Each page's view is also its key: instantiateItem adds the view to the
 * container and returns it, isViewFromObject matches by identity, and destroyItem removes that
 * same view.
 */
package com.dravevio.jfcarport.apdter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.dravevio.jfcarport.R;

public final class GuidePagerAdapter extends PagerAdapter {

    /**
     * The page count comes from this array. It has four entries, and each position indexes it
     * directly.
     */
    public static final int[] logoResIds = new int[]{
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo,
            R.mipmap.logo
    };

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT));
        imageView.setImageResource(logoResIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        // The returned view is the key that the pager passes back to isViewFromObject and
        // destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // Four pages, because the array holds four entries.
        return logoResIds.length;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
