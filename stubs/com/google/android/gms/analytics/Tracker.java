// Stand-in for Google Analytics for Android's Tracker: the app only keeps one; it records nothing.
package com.google.android.gms.analytics;

/**
 * Lacks the library Tracker's send and set methods.
 */
public class Tracker {

    Tracker() {
    }
}
