/*
 * Hosts the main screen, which has a navigation drawer, a tabbed pager fed by AirtimePagerAdapter,
 * and an options menu for donating, sharing and sending feedback. On creation it checks the
 * CALL_PHONE permission and requests it if missing, and onRequestPermissionsResult then decides
 * whether to explain a denial and ask again. Drawer items launch the feature activities or show a
 * changelog dialog. Both the action-bar home button and the back press deal with an open drawer
 * before doing anything else. The donate action copies a number through clipBoard and then offers
 * the SIM Toolkit launch, the same steps the about screen uses.
 */
package com.blogspot.daltatec.getingthere;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.blogspot.daltatec.getingthere.Airtime.AirtimePagerAdapter;
import com.blogspot.daltatec.getingthere.Blaze.BlazeActivity;
import com.blogspot.daltatec.getingthere.Bonga.BongaActivity;
import com.blogspot.daltatec.getingthere.Bundles.BundlesActivity;
import com.blogspot.daltatec.getingthere.Calculator.CalculatorActivity;
import com.blogspot.daltatec.getingthere.CustomerCare.SelfCareActivity;
import com.blogspot.daltatec.getingthere.Mpesa.MpesaActivity;
import com.blogspot.daltatec.getingthere.SMS.SMsActivity;

public class MainActivity extends AppCompatActivity {

    DrawerLayout mDrawerLayout;
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its own result from any
     * other request code.
     */
    private static final int PERMS_REQUEST_CODE = 123;
    ClipData myClip;
    /**
     * Fetched in onCreate, and clipBoard writes through it, so the donate action relies on
     * onCreate having run.
     */
    ClipboardManager myCliBoardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        // Asks only when the permission is missing, and the answer arrives later in
        // onRequestPermissionsResult rather than here.
        if (!hasPermission()) {
            requestPerms();
        }

        MyApplication application = (MyApplication) getApplication();
        application.getTracker();

        myCliBoardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Toolbar
        ActionBar ab;
        ab = getSupportActionBar();

        // getSupportActionBar returns null when the theme provides no action bar, so the setup
        // calls are guarded.
        try {
            ab.setHomeAsUpIndicator(R.drawable.ic_menu);
            ab.setDisplayHomeAsUpEnabled(true);

        } catch (NullPointerException ex){

            final AlertDialog.Builder errorDialog = new AlertDialog.Builder(getBaseContext());
            errorDialog.setMessage("Error");
            // This second setMessage replaces the first, so the dialog shows only the exception
            // text.
            errorDialog.setMessage("Message" + ex);
            errorDialog.show();
        }

        mDrawerLayout = findViewById(R.id.drwer_layout);
        // The toggle keeps the drawer indicator in step with the drawer's open state, and
        // syncState applies the current state once the listener is registered.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,mDrawerLayout,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_drawer);
        setupDrawerContent(navigationView);

        // Set up view pager with tabs
        ViewPager pagerView = findViewById(R.id.container);

        AirtimePagerAdapter adapter = new AirtimePagerAdapter(getSupportFragmentManager());
        pagerView.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page and uses the adapter's page titles as
        // labels.
        tabLayout.setupWithViewPager(pagerView);

    }

    /**
     * Returns false at the first permission in the list that is not granted, and true only when
     * every one is granted; the list holds just CALL_PHONE.
     */
    public final boolean hasPermission() {

        String[] permission = {Manifest.permission.CALL_PHONE};

        for (String perms : permission) {
            if ((checkCallingOrSelfPermission(perms) != PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    public void requestPerms() {

        String[] permission = {Manifest.permission.CALL_PHONE};

        // Runtime requests exist only from API 23 (M), and below it the permission is decided at
        // install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestPermissions(permission, PERMS_REQUEST_CODE);
        }
    }

    // Handle Permission request results

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Starts true and is ANDed with each grant result, so a single denial makes it false. For
        // example, results of granted then denied give true, then false. An empty result array, as
        // delivered when the request is interrupted, leaves it true.
        boolean callGranted = true;

        switch (requestCode) {
            case PERMS_REQUEST_CODE:

                for (int res : grantResults) {

                    // if user has granted all permissions.

                    callGranted = callGranted && res == PackageManager.PERMISSION_GRANTED;
                }
                break;
            default:

                // Unknown request
                callGranted = false;
                break;
        }

        if (!callGranted) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // shouldShowRequestPermissionRationale is true after an ordinary denial but false
                // once the user has chosen not to be asked again. The explanation dialog therefore
                // appears only while a new request can still show the system prompt.
                if ((shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE))) {

                    AlertDialog.Builder alert;
                    alert = new AlertDialog.Builder(MainActivity.this);
                    alert.setTitle("Call Permission Denied");
                    alert.setMessage("This App Works by Dialing USSD codes to the Service Provider, Please enable Permission to make call in settings else it won't work")
                            .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Re-runs the same request, so its result comes back through
                                    // this method again.
                                    requestPerms();
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(MainActivity.this, "PHONE permission allows us to be able to DialUSSD codes " +
                                    "directly. Please allow In App Settings for the App to Function As Expected", Toast.LENGTH_LONG).show();
                        }
                    }).show();

                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // Inflate the menu this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        switch (item.getItemId()) {

            // The home indicator toggles the drawer and returns true to mark the click handled,
            // while the other cases break and fall through to the superclass call.
            case android.R.id.home:

                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                return true;

            case R.id.action_donate:

                // Copies the number first so it is on the clipboard whether the user proceeds or
                // cancels.
                clipBoard();

                final AlertDialog.Builder donateDialog;
                donateDialog = new AlertDialog.Builder(MainActivity.this);
                donateDialog.setTitle("Donate");
                donateDialog.setMessage("Number Copied to Clipboard");
                donateDialog.setPositiveButton("Proceed to M-Pesa", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This is null when the SIM Toolkit package has no launch activity, and
                        // starting that null throws the NullPointerException caught below, which
                        // is shown as a toast.
                        Intent myStk = MainActivity.this.getPackageManager()
                                .getLaunchIntentForPackage("com.android.stk");

                         try {
                            startActivity(myStk);
                        }catch (NullPointerException error){
                             Toast.makeText(MainActivity.this,"Sim ToolKit Not Found",Toast.LENGTH_LONG).show();
                         }
                        }
                });
                donateDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MainActivity.this, "Action Canceled, Please consider donating, It keeps us going", Toast.LENGTH_LONG).show();
                    }
                });
                donateDialog.show();
                break;

            case R.id.action_share:

                // ACTION_SEND with text/plain lets the system offer any app that accepts shared
                // text, and the subject and body go in as extras.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Hey! I just discovered this great android App that allows you to dial USSD codes easly, Check it out on playStore at https://play.google.com/store/apps/details?id=com.example.ussdapp";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "this is my subject");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
                break;

            case R.id.action_feedback:
                String toEmail = "feedback@example.com";
                String emailBody = "My Safaricom(USSD) Feedback";
                // ACTION_SENDTO with a mailto URI narrows the choice to email apps, taking the
                // recipient from the URI and the subject from the extra.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + toEmail));
                intent.putExtra(Intent.EXTRA_SUBJECT, emailBody);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

            // Back first closes an open drawer and leaves the screen only when the drawer is
            // already closed.
            if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else{
                super.onBackPressed();
            }
    }

    // Navigation View - drawer

    public void setupDrawerContent(NavigationView navigationView) {

        // Maps each drawer item id to a feature activity, except the changelog item, which opens a
        // cancelable dialog built from a layout instead.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        int id = item.getItemId();

                        if (id == R.id.nav_item_blaze){

                            Intent intent = new Intent(getBaseContext(), BlazeActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_bundles) {

                            Intent intent = new Intent(getBaseContext(), BundlesActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_sms) {

                            Intent intent = new Intent(getBaseContext(), SMsActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_mpesa) {

                            Intent intent = new Intent(getBaseContext(), MpesaActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_change_log) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setCancelable(true);
                            builder.setTitle("ChangeLog");
                            builder.setView(R.layout.changelog_layout);
                            builder.show();

                        } else if (id == R.id.nav_item_selfCare) {

                            Intent intent = new Intent(getBaseContext(), SelfCareActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_mpesa_calculator) {

                            Intent intent = new Intent(getBaseContext(), CalculatorActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_bonga) {

                            Intent intent = new Intent(getBaseContext(), BongaActivity.class);
                            startActivity(intent);

                        } else if (id == R.id.nav_item_about) {

                            Intent intent = new Intent(getBaseContext(), AboutActivity.class);
                            startActivity(intent);
                        }

                        // Drawers close after every selection, including ids that match none of
                        // the branches, and returning true marks the item as selected.
                        mDrawerLayout.closeDrawers();

                        return true;
                    }

        });

    }

    /**
     * Replaces the primary clip with the fixed number as plain text labelled text, and keeps the
     * clip in myClip; this matches the about screen's myClipBoard.
     */
    public void clipBoard(){

        String myNumber = "0700000000";
        myClip = ClipData.newPlainText("text",myNumber);
        myCliBoardManager.setPrimaryClip(myClip);
    }


}
