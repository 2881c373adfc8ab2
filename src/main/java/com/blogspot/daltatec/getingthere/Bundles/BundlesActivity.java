/*
 * A tab screen whose pages and titles come from a BundlesPagerAdapter that uses this activity's
 * fragment manager.
 */
package com.blogspot.daltatec.getingthere.Bundles;

import android.support.v4.app.FragmentPagerAdapter;

import com.blogspot.daltatec.getingthere.TabsActivity;

public class BundlesActivity extends TabsActivity {

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        return new BundlesPagerAdapter(getSupportFragmentManager());
    }
}
