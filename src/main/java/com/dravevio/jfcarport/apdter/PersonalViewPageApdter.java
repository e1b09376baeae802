/*
 * Supplies the current user's own profile tabs to a pager. Positions 0, 1 and 2 build new
 * dynamics, likes and draft box fragments. The count and tab labels come from the titles array,
 * index for index.
 */
package com.dravevio.jfcarport.apdter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravevio.jfcarport.ui.fragment.user.DraftBoxFragment;
import com.dravevio.jfcarport.ui.fragment.user.UserDynamicFragment;
import com.dravevio.jfcarport.ui.fragment.user.UserLikeFragment;

public class PersonalViewPageApdter extends FragmentPagerAdapter {

    public String[] titles;


    public PersonalViewPageApdter(@NonNull FragmentManager fm, String[] titles) {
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
        // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when the
        // fragment manager holds no fragment for that position yet.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new UserDynamicFragment();
                break;
            case 1:
                fragment = new UserLikeFragment();
                break;
            case 2:
                fragment = new DraftBoxFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
