/*
 * A tab screen whose SMS pages and titles come from an SMsPagerAdapter that uses this activity's
 * fragment manager.
 */
package com.blogspot.daltatec.getingthere.SMS;

import android.support.v4.app.FragmentPagerAdapter;

import com.blogspot.daltatec.getingthere.TabsActivity;

public class SMsActivity extends TabsActivity {

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        return new SMsPagerAdapter(getSupportFragmentManager());
    }
}
