/*
 * A tab screen whose two pages and titles come from a BongaPagerAdapter that uses this activity's
 * fragment manager.
 */
package com.blogspot.daltatec.getingthere.Bonga;

import android.support.v4.app.FragmentPagerAdapter;

import com.blogspot.daltatec.getingthere.TabsActivity;

public class BongaActivity extends TabsActivity {

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        return new BongaPagerAdapter(getSupportFragmentManager());
    }
}
