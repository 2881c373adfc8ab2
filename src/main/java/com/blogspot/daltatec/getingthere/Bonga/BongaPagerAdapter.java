/*
 * Supplies the two Bonga tab pages and their titles. The title order matches getItem, so tab 0
 * shows the Bonga page and tab 1 shows the redeem page.
 */
package com.blogspot.daltatec.getingthere.Bonga;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class BongaPagerAdapter extends FragmentPagerAdapter {

    public BongaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives RedeemBongaFragment, so getCount alone keeps the pager
        // at pages 0 and 1.
        return position == 0 ? new BongaFragment() : new RedeemBongaFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Bonga" : "Redeem Bonga";
    }
}
