/*
 * A tab screen whose M-Pesa and M-Shwari pages come from an MpesaPagerAdapter that uses this
 * activity's fragment manager.
 */
package com.blogspot.daltatec.getingthere.Mpesa;

import android.support.v4.app.FragmentPagerAdapter;

import com.blogspot.daltatec.getingthere.TabsActivity;

public class MpesaActivity extends TabsActivity {

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        return new MpesaPagerAdapter(getSupportFragmentManager());
    }
}
