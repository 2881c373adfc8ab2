/*
 * Supplies two pages, MpesaFragment at 0 and MShwariFragment otherwise, with titles in the same
 * order. The tabs therefore read "M-Pesa", "M-Shwari".
 */
package com.blogspot.daltatec.getingthere.Mpesa;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MpesaPagerAdapter extends FragmentPagerAdapter {

    public MpesaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields MShwariFragment, and getCount limits positions to 0 and
        // 1.
        return position == 0 ? new MpesaFragment() : new MShwariFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "M-Pesa" : "M-Shwari";
    }
}
