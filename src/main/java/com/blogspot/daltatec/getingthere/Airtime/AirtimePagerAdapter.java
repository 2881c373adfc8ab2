/*
 * Supplies the three tabs of a pager: balance codes, a top-up form and a shared page of other
 * codes, with titles kept in the same order as the pages.
 */
package com.blogspot.daltatec.getingthere.Airtime;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.blogspot.daltatec.getingthere.OtherFragment;

public class AirtimePagerAdapter extends FragmentPagerAdapter {

    public AirtimePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls to the last page; getCount of 3 means only position
        // 2 reaches it.
        return position == 0 ? new BalanceFragment() : position == 1 ? new TopUpFragment() : new OtherFragment();

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Balance" : position == 1 ? "Top-up" : "Others";
    }
}
