/*
 * Maps pager positions 0 to 4 to five bundle-list fragments and their tab titles. getItem and
 * getPageTitle walk the same index order, so each tab's title matches its list, and getCount tells
 * the pager how many positions to request.
 */
package com.blogspot.daltatec.getingthere.Bundles;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter with one page per bundle category: daily, 7-day, 30-day, 90-day and Okoa.
 */
public class BundlesPagerAdapter extends FragmentPagerAdapter {
    public BundlesPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * Builds a new fragment for a position; anything above 3 falls to the final else, which with a
     * count of 5 means only position 4 reaches the Okoa list.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new DailyBundleFragment();
        } else if(position == 1){
            return new WeeklyBundlesFragment();
        } else if(position == 2){
            return new MonthlyBundleFragment();
        } else if (position == 3){
            return new QuaterlyBundlesFragment();
        } else {
            return new OkoaBundlesFragment();
        }
    }

    /**
     * Must match the branch count in getItem and getPageTitle: a larger value would give extra
     * Okoa pages, a smaller one would hide the last pages.
     */
    @Override
    public int getCount() {
        return 5;
    }

    /**
     * Mirrors getItem's order; for example, position 2 yields the 30-day title here and
     * MonthlyBundleFragment there.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Daily";
        } else if (position == 1){
            return "7-Day Bundle";
        } else if(position == 2){
            return "30-day Bundle";
        } else if (position == 3){
            return "90-Day Bundle";
        } else {
            return "Okoa Bundle";
        }
    }
}
