/*
 * Shows a BlazeBundlesFragment across the whole content area. It is added only on a fresh start,
 * so a recreated activity does not end up with a second copy on top of the restored one.
 */
package com.blogspot.daltatec.getingthere.Blaze;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BlazeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new BlazeBundlesFragment())
                    .commit();
        }
    }
}
