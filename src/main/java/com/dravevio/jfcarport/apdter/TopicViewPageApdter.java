/*
 * Pages through a fragment list supplied by the caller, and a null list gives zero pages. The list
 * is kept by reference, so later changes to it show in getCount once the pager is told that the
 * data changed.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 话题
 */
public class TopicViewPageApdter extends FragmentPagerAdapter {

    public List<Fragment> fragments;


    public TopicViewPageApdter(@NonNull FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Returns the fragment at the position when it lies inside the list, and null otherwise.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        }
        return fragment;
    }

}
