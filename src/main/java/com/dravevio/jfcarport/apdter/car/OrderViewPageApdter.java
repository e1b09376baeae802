/*
 * Backs a pager with a fixed list of fragments, one page per entry; a null list yields zero pages.
 */
package com.dravevio.jfcarport.apdter.car;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderViewPageApdter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public OrderViewPageApdter(@NonNull FragmentManager fm, List<Fragment> list, String[] tabs_name) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // When the list is null or the position is beyond the list's end, the method returns null
        // rather than raising an index error.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        } else {
            return null;
        }
    }
}
