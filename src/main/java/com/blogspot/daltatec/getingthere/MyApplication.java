/*
 * The Application subclass that lazily creates one analytics Tracker and hands the same instance
 * to every caller for the life of the process.
 */
package com.blogspot.daltatec.getingthere;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Keeps the app's one analytics Tracker, made on the first getTracker() call.
 */
public class MyApplication extends Application {

    private static final String TRACKING_ID = "UA-00000000-0";
    private Tracker mTracker;

    /**
     * synchronized, so two first calls made at once cannot each build a tracker; the first one
     * stores it and the second reuses it.
     */
    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
