/*
 * Supplies two tabs for another user's profile page. Position 0 builds a dynamics fragment and
 * position 1 a likes fragment, each given the user id from the constructor. The tab count and
 * labels come from the titles array.
 */
package com.dravevio.jfcarport.apdter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravevio.jfcarport.ui.fragment.user.OtherCenterDynamicFragment;
import com.dravevio.jfcarport.ui.fragment.user.OtherLikeFragment;

public class PersonalCenterViewPageApdter extends FragmentPagerAdapter {

    public String[] titles;
    /**
     * Bundle key for the user id, static so all instances and other classes share one value.
     */
    public static String userIdKey = "userId";
    public String userId;

    public PersonalCenterViewPageApdter(@NonNull FragmentManager fm, String[] titles, String userId) {
        super(fm);
        this.titles = titles;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // The titles array should hold the two tabs in this order. The user id reaches each
        // fragment through its constructor.
        switch (position) {
            case 0:
                fragment = new OtherCenterDynamicFragment(userId);
                break;
            case 1:
                fragment = new OtherLikeFragment(userId);
                break;
        }
        Bundle args = new Bundle();
        args.putString(userIdKey, userId);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
