/*
 * Supplies a given list of fragments to a pager, one page per list entry.
 */
package com.dravevio.jfcarport.apdter.coupon;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * This class description :fragment管理
 */

public class CouponViewPageApdter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public CouponViewPageApdter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // When the list is null or position is past its end, this returns null instead of indexing
        // out of range.
        if (fragments == null || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

}
