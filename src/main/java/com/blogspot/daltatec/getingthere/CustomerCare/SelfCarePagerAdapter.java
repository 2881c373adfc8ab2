/*
 * Supplies the three care tabs in a fixed order, pairing each tab position with its fragment and
 * its title.
 */
package com.blogspot.daltatec.getingthere.CustomerCare;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SelfCarePagerAdapter extends FragmentPagerAdapter {

    public SelfCarePagerAdapter(FragmentManager fm){
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields the data-manager page; getPageTitle uses the same
        // mapping, so both must change together.
        return position == 0 ? new SellfCareFragment() : (position == 1 ? new AdvantagePlusFragment() : new MyDataManagerFragment());
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "My Account":(position == 1 ? "Advantage Plus" : "My Data Manager");
    }
}
