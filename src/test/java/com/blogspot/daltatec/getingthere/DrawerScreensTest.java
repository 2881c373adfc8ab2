/*
 * Opens each drawer screen under Robolectric and checks its tab titles, row counts and the tel:
 * URI that a tapped row dials. A final case swaps in an Instrumentation shadow that refuses calls,
 * to check that every list handles a refused call with a toast.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ListView;

import com.blogspot.daltatec.getingthere.Blaze.BlazeActivity;
import com.blogspot.daltatec.getingthere.Bonga.BongaActivity;
import com.blogspot.daltatec.getingthere.Bundles.BundlesActivity;
import com.blogspot.daltatec.getingthere.CustomerCare.SelfCareActivity;
import com.blogspot.daltatec.getingthere.Mpesa.MpesaActivity;
import com.blogspot.daltatec.getingthere.SMS.SMsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The screens that the drawer opens: each shows its lists, and a tapped row dials its code. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Test
    public void blazeDialsABundle() {
        BlazeActivity activity = Robolectric.setupActivity(BlazeActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.myListView);
        // The Blaze list holds seven bundles, and row 0 dials *555*1*1*1#.
        assertEquals(7, list.getCount());
        assertEquals("tel:*555*1*1*1%23", Screens.dial(list, 0));
    }

    @Test
    public void bundlesDialsAnOkoaBundle() {
        BundlesActivity activity = Robolectric.setupActivity(BundlesActivity.class);
        assertEquals(Arrays.asList("Daily", "7-Day Bundle", "30-day Bundle", "90-Day Bundle", "Okoa Bundle"),
                Screens.tabs(activity));
        // The Okoa bundle list is the fifth tab, index 4.
        assertEquals("tel:*544*6*1%23", Screens.dial(Screens.list(activity, 4), 0));
    }

    @Test
    public void smsDialsABundleForAnother() {
        SMsActivity activity = Robolectric.setupActivity(SMsActivity.class);
        assertEquals(Arrays.asList("Daily Sms", "7-Day Sms", "30-Day Sms", "Buy For Other"), Screens.tabs(activity));
        // Row 3 of the "Buy For Other" tab dials *188*4*2*2#.
        assertEquals("tel:*188*4*2*2%23", Screens.dial(Screens.list(activity, 3), 3));
    }

    @Test
    public void smsBundleRowsDialTheCodesTheyShow() {
        SMsActivity activity = Robolectric.setupActivity(SMsActivity.class);
        // Only the first three tabs are looped; tab 3 is the "Buy For Other" list checked above.
        for (int tab = 0; tab < 3; tab++) {
            Screens.assertRowsDialTheCodesTheyShow(Screens.list(activity, tab));
        }
    }

    @Test
    public void mpesaListsTheFullerMpesaCodesThenMShwari() {
        MpesaActivity activity = Robolectric.setupActivity(MpesaActivity.class);
        assertEquals(Arrays.asList("M-Pesa", "M-Shwari"), Screens.tabs(activity));
        ListView mpesa = Screens.list(activity, 0);
        // The M-Pesa page has eleven rows, and row 1 of the M-Shwari page dials *234*1*1*2#.
        assertEquals(11, mpesa.getCount());
        assertEquals("tel:*234*2*1*2%23", Screens.dial(mpesa, 0));
        assertEquals("tel:*234*1*1*2%23", Screens.dial(Screens.list(activity, 1), 1));
    }

    @Test
    public void selfCareDialsMyDataManager() {
        SelfCareActivity activity = Robolectric.setupActivity(SelfCareActivity.class);
        assertEquals(Arrays.asList("My Account", "Advantage Plus", "My Data Manager"), Screens.tabs(activity));
        assertEquals("tel:*544*5*1%23", Screens.dial(Screens.list(activity, 2), 0));
    }

    @Test
    public void bongaDialsARedemption() {
        BongaActivity activity = Robolectric.setupActivity(BongaActivity.class);
        assertEquals(Arrays.asList("Bonga", "Redeem Bonga"), Screens.tabs(activity));
        Screens.assertRowsDialTheCodesTheyShow(Screens.list(activity, 1));
    }

    /** With CALL_PHONE denied, a tapped row shows a toast instead of crashing. */
    @Test
    @Config(shadows = CallPermissionInstrumentation.class)
    public void rowsTappedWithoutTheCallPermissionShowAToast() {
        // No permission is granted in this test, so every ACTION_CALL started here throws in the
        // shadow below.
        SelfCareActivity selfCare = Robolectric.setupActivity(SelfCareActivity.class);
        MpesaActivity mpesa = Robolectric.setupActivity(MpesaActivity.class);
        ListView[] lists = {Screens.list(selfCare, 0), Screens.list(selfCare, 1), Screens.list(selfCare, 2),
                Screens.list(mpesa, 1), Screens.list(Robolectric.setupActivity(SMsActivity.class), 0)};
        for (ListView list : lists) {
            // Toasts are reset for each list, so a toast left over from an earlier list cannot
            // pass the check.
            ShadowToast.reset();
            list.performItemClick(null, 0, 0);
            assertEquals("Ensure that you are Able to make Phone Calls", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Throws as a device does when ACTION_CALL is started without the CALL_PHONE permission. */
    @Implements(Instrumentation.class)
    public static class CallPermissionInstrumentation extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            // Only ACTION_CALL without the CALL_PHONE grant throws; every other intent goes to the
            // default shadow behaviour.
            if (Intent.ACTION_CALL.equals(intent.getAction())
                    && who.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: CALL_PHONE");
            }
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
    }
}
