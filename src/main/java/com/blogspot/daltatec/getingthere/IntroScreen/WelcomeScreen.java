/*
 * The launcher screen. It asks PrefManager whether this is a first launch and either shows the
 * intro layout or goes straight to MainActivity. Both paths end in launchHomeScreen, which clears
 * the flag.
 */
package com.blogspot.daltatec.getingthere.IntroScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blogspot.daltatec.getingthere.MainActivity;
import com.blogspot.daltatec.getingthere.R;

/**
 * Launcher: shows the intro while the first-launch flag is set, else opens MainActivity at once.
 */
public class WelcomeScreen extends AppCompatActivity {

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        // The early return skips setContentView, so a returning user never sees the intro layout.
        if (!prefManager.isFirstTimeLaunch()) {
            launchHomeScreen();
            return;
        }
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btn_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchHomeScreen();
            }
        });
    }

    private void launchHomeScreen() {
        // The flag is cleared before MainActivity starts, so every later launch skips the intro
        // until something sets it again.
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeScreen.this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to the intro.
        finish();
    }
}
