/*
 * Builds the about screen by wiring donation and social icons to click handlers and adding a
 * button that resets the first-launch flag and restarts the welcome flow. onCreate must inflate
 * the layout and fetch the clipboard service before imageAction runs, because the listeners it
 * installs read the view fields and myClipBoard writes through the clipboard manager. The
 * mobile-money icon copies a fixed number to the clipboard and offers to open the SIM Toolkit app.
 * The other two donation icons only show a toast, and the social icons start view intents built by
 * the three static helpers.
 */
package com.blogspot.daltatec.getingthere;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.daltatec.getingthere.IntroScreen.PrefManager;
import com.blogspot.daltatec.getingthere.IntroScreen.WelcomeScreen;

public class AboutActivity extends AppCompatActivity {

    ImageView imageView_mpesa;
    ImageView imageView_google_play;
    ImageView imageView_paypal;
    ImageView follow_facebook;
    ImageView follow_twitter;
    ImageView follow_github;
    MainActivity mainActivity;
    ClipData mClipData;
    ClipboardManager mClipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Fetched before any listener is set, because myClipBoard writes through this manager and
        // would fail if it were still null.
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        imageView_mpesa = findViewById(R.id.donate_m_pesa);
        imageView_google_play = findViewById(R.id.donate_google_wallet);
        imageView_paypal = findViewById(R.id.donate_paypal);
        follow_facebook = findViewById(R.id.follow_facebook);
        follow_twitter = findViewById(R.id.follow_twitter);
        follow_github = findViewById(R.id.follow_github);

        TextView playAgain = findViewById(R.id.donate_button);

        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PrefManager prefManager =  new PrefManager(getApplicationContext());
                // Setting first launch back to true makes the welcome screen behave as on a fresh
                // install, and finish removes this screen so back does not return here.
                prefManager.setFirstTimeLaunch(true);

                startActivity(new Intent(AboutActivity.this, WelcomeScreen.class));
                finish();
            }
        });

        // Called after all the findViewById lookups, because it attaches listeners to those
        // fields.
        imageAction();
    }



    /**
     * Replaces the system clipboard's primary clip with a plain-text clip labelled text that holds
     * the fixed number, and keeps the clip in mClipData as well.
     */
    public void myClipBoard(){

        String myNumber = "0700000000";
        mClipData = ClipData.newPlainText("text",myNumber);
        mClipboardManager.setPrimaryClip(mClipData);
    }

    public void imageAction(){

        imageView_mpesa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is copied before the dialog opens, so it is already on the clipboard
                // whichever button is pressed.
                myClipBoard();

                final AlertDialog.Builder donateDialog;
                donateDialog = new AlertDialog.Builder(AboutActivity.this);
                donateDialog.setTitle("Donate");
                donateDialog.setMessage("Number Copied to Clipboard");
                donateDialog.setPositiveButton("Proceed to M-Pesa", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getLaunchIntentForPackage returns null when the SIM Toolkit package has
                        // no launchable activity. Starting with that null raises the
                        // NullPointerException caught below, which becomes a toast instead of a
                        // crash.
                        Intent myStk = AboutActivity.this.getPackageManager()
                                .getLaunchIntentForPackage("com.android.stk");

                        try {
                            startActivity(myStk);
                        }catch (NullPointerException error){
                            Toast.makeText(AboutActivity.this,"Sim ToolKit Not Found",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                donateDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(AboutActivity.this, "Action Canceled, Please consider donating, It keeps us going", Toast.LENGTH_LONG).show();
                    }
                });
                donateDialog.show();
            }
        });

        imageView_google_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getBaseContext(),"Google Play Purchases",Toast.LENGTH_SHORT).show();
            }
        });

        imageView_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getBaseContext(),"Paypal",Toast.LENGTH_SHORT).show();
            }
        });

        // On Click Social Media - Facebook, Twitter, Github


        follow_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getBaseContext is used only to reach the package manager, while startActivity is
                // called on this activity.
                Intent facebookIntent = openFacebook(getBaseContext());
                startActivity(facebookIntent);
            }
        });

        follow_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent twitterIntent = openTwitter(getBaseContext());
                startActivity(twitterIntent);
            }
        });

        follow_github.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent gitHubIntent = openGitHub(getBaseContext());
                startActivity(gitHubIntent);
            }
        });
    }

    /**
     * getPackageInfo throws when the named package is not installed. The try branch therefore runs
     * only if the Facebook app exists, and it returns an app-scheme page link. Otherwise the catch
     * returns a web page link. For example, if the app is missing, the lookup throws and the
     * browser URL intent is returned.
     */
    public static Intent openFacebook(Context context) {

        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/000000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplepage"));
        }
    }

    /**
     * Uses the same installed-package check as openFacebook, but both branches return a view
     * intent for the same web address, so the caller gets that intent either way.
     */
    public static Intent openTwitter(Context context) {

        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/exampleuser"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/exampleuser"));
        }
    }

    /**
     * The package lookup only decides which branch runs, and both branches build a view intent for
     * the same web address.
     */
    public static Intent openGitHub(Context context) {

        try {
            context.getPackageManager().getPackageInfo("com.android.stackexchange", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.github.com"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.github.com"));
        }
    }

}
