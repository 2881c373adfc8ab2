/*
 * A tab screen whose pages and titles come from a SelfCarePagerAdapter that uses this activity's
 * fragment manager.
 */
package com.blogspot.daltatec.getingthere.CustomerCare;

import android.support.v4.app.FragmentPagerAdapter;

import com.blogspot.daltatec.getingthere.TabsActivity;

public class SelfCareActivity extends TabsActivity {

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        return new SelfCarePagerAdapter(getSupportFragmentManager());
    }
}
