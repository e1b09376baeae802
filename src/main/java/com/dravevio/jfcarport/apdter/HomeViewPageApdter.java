/*
 * Supplies the three home tabs to a pager. The page count comes from the titles array, and each
 * position maps to a new attention, hot or popular fragment. The tab label is the title at the
 * same index.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravevio.jfcarport.ui.fragment.home.HomeAttentionFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomeHotFragment;
import com.dravevio.jfcarport.ui.fragment.home.HomePopularFragment;

public class HomeViewPageApdter extends FragmentPagerAdapter {

    public String[] titles;

    public HomeViewPageApdter(@NonNull FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0, 1 and 2 each build a new fragment. The titles array should list the tabs in
        // this same order, since getPageTitle reads the label at the matching index.
        switch (position) {
            case 0:
                fragment = new HomeAttentionFragment();
                break;
            case 1:
                fragment = new HomeHotFragment();
                break;
            case 2:
                fragment = new HomePopularFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
