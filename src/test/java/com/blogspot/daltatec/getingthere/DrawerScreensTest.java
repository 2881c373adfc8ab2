package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;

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

import java.util.Arrays;

/** The screens that the drawer opens: each shows its lists, and a tapped row dials its code. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Test
    public void blazeDialsABundle() {
        BlazeActivity activity = Robolectric.setupActivity(BlazeActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.myListView);
        assertEquals(7, list.getCount());
        assertEquals("tel:*555*1*1*1%23", Screens.dial(list, 0));
    }

    @Test
    public void bundlesDialsAnOkoaBundle() {
        BundlesActivity activity = Robolectric.setupActivity(BundlesActivity.class);
        assertEquals(Arrays.asList("Daily", "7-Day Bundle", "30-day Bundle", "90-Day Bundle", "Okoa Bundle"),
                Screens.tabs(activity));
        assertEquals("tel:*544*6*1%23", Screens.dial(Screens.list(activity, 4), 0));
    }

    @Test
    public void smsDialsABundleForAnother() {
        SMsActivity activity = Robolectric.setupActivity(SMsActivity.class);
        assertEquals(Arrays.asList("Daily Sms", "7-Day Sms", "30-Day Sms", "Buy For Other"), Screens.tabs(activity));
        assertEquals("tel:*188*4*2*2%23", Screens.dial(Screens.list(activity, 3), 3));
    }

    @Test
    public void mpesaListsTheFullerMpesaCodesThenMShwari() {
        MpesaActivity activity = Robolectric.setupActivity(MpesaActivity.class);
        assertEquals(Arrays.asList("M-Pesa", "M-Shwari"), Screens.tabs(activity));
        ListView mpesa = Screens.list(activity, 0);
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
        assertEquals("tel:*126*3*1%23", Screens.dial(Screens.list(activity, 1), 0));
    }
}
