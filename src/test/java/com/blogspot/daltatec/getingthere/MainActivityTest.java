/*
 * Tests MainActivity's toolbar menu, drawer and airtime tabs, its CALL_PHONE request and denial
 * dialog, and how Back handles the drawer.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.blogspot.daltatec.getingthere.Blaze.BlazeActivity;
import com.blogspot.daltatec.getingthere.Bonga.BongaActivity;
import com.blogspot.daltatec.getingthere.Bundles.BundlesActivity;
import com.blogspot.daltatec.getingthere.Calculator.CalculatorActivity;
import com.blogspot.daltatec.getingthere.CustomerCare.SelfCareActivity;
import com.blogspot.daltatec.getingthere.Mpesa.MpesaActivity;
import com.blogspot.daltatec.getingthere.SMS.SMsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The permission array is passed both to the grant and to onRequestPermissionsResult.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE};

    @Test
    public void showsActionBarMenuDrawerAndAirtimeTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The menu is read from the toolbar with id action_bar, which is where the options menu
        // shows.
        Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
        assertEquals("Donate", menu.findItem(R.id.action_donate).getTitle());
        assertEquals("Share", menu.findItem(R.id.action_share).getTitle());
        assertEquals("Feedback", menu.findItem(R.id.action_feedback).getTitle());
        // Nine drawer items: the eight screens checked in drawerItemsOpenTheirScreens plus the
        // change log.
        assertEquals(9, ((NavigationView) activity.findViewById(R.id.nav_drawer)).getMenu().size());
        assertEquals(Arrays.asList("Balance", "Top-up", "Others"), Screens.tabs(activity));
        assertEquals(6, Screens.list(activity, 0).getCount());
    }

    @Test
    public void asksForCallPermissionAndExplainsADenial() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Without a grant, creating the activity requests exactly CALL_PHONE.
        assertEquals(Arrays.asList(CALL), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // The rationale flag is set to true so that a denial takes the path that shows the
        // explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        activity.onRequestPermissionsResult(123, CALL, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Call Permission Denied", Screens.title(Screens.latestDialog()));
    }

    @Test
    public void grantedPermissionIsNotAskedAndOtherRequestCodesCountAsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An already granted permission means no request is made at creation.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        activity.onRequestPermissionsResult(123, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        // Code 7 with a granted result still shows the denial dialog, so only request code 123
        // with a grant counts as granted.
        activity.onRequestPermissionsResult(7, CALL, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Call Permission Denied", Screens.title(Screens.latestDialog()));
    }

    @Test
    public void optionsMenuDonatesSharesAndSendsFeedback() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_donate);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0700000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AlertDialog donate = Screens.latestDialog();
        // The donate dialog's message confirms the copy.
        assertEquals("Number Copied to Clipboard", ((TextView) donate.findViewById(android.R.id.message)).getText().toString());
        // The positive button's action is posted, so the looper is idled before the "Sim ToolKit
        // Not Found" toast is read.
        donate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sim ToolKit Not Found", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = Screens.startedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Share sends plain text whose body mentions USSD.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("USSD"));

        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        Intent feedback = Screens.startedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Feedback uses ACTION_SENDTO with a mailto URI.
        assertEquals("mailto", feedback.getData().getScheme());
    }

    @Test
    public void drawerOpensOnHomeAndBackClosesItFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drwer_layout);
        // The home button opens the drawer. settle is called before each drawer check.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first Back only closes the open drawer and leaves the activity running.
        activity.onBackPressed();
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu drawerMenu = ((NavigationView) activity.findViewById(R.id.nav_drawer)).getMenu();
        // Each pair holds a drawer item id and the activity it must start.
        Object[][] items = {
                {R.id.nav_item_blaze, BlazeActivity.class},
                {R.id.nav_item_bundles, BundlesActivity.class},
                {R.id.nav_item_sms, SMsActivity.class},
                {R.id.nav_item_mpesa, MpesaActivity.class},
                {R.id.nav_item_selfCare, SelfCareActivity.class},
                {R.id.nav_item_mpesa_calculator, CalculatorActivity.class},
                {R.id.nav_item_bonga, BongaActivity.class},
                {R.id.nav_item_about, AboutActivity.class},
        };
        for (Object[] item : items) {
            // performIdentifierAction runs the NavigationView's selection handling for that item
            // id.
            drawerMenu.performIdentifierAction((Integer) item[0], 0);
            assertEquals(((Class<?>) item[1]).getName(), Screens.startedActivity().getComponent().getClassName());
        }
        // The change log item opens a dialog instead of an activity.
        drawerMenu.performIdentifierAction(R.id.nav_item_change_log, 0);
        assertEquals("ChangeLog", Screens.title(Screens.latestDialog()));
    }
}
