package com.blogspot.daltatec.getingthere.SMS;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Provides the correct {@link Fragment} for each page
 * of the {@link android.support.v4.view.ViewPager}
 */

public class SMsPagerAdapter extends FragmentPagerAdapter{

    public SMsPagerAdapter(FragmentManager fm){

        // Call to super constructor
        super(fm);
    }

    @Override
    public Fragment getItem(int position){

        // Positions 0, 1 and 2 give the daily, 7-day and 30-day pages. Any other position,
        // including 3, gives Buy For Other. Keep this in step with getPageTitle.
        return position == 0
                ? new DailySmsFragment() : position == 1
                ? new WeeklySmsFragment() : position == 2 ?
                new MontlySmsFragment() : new BuyForOtherSmsFragment();
    }
    /**
     * Must match the branches in getItem and getPageTitle. A larger count would repeat Buy For
     * Other.
     */
    @Override
    public int getCount(){

        // Return the number of available items
        return 4;
    }
    @Override
    public CharSequence getPageTitle(int position){

        // Return the correct title for each page tab
        return position == 0 ? "Daily Sms" : position == 1 ? "7-Day Sms" :
                position == 2 ? "30-Day Sms" : "Buy For Other";
    }
}
