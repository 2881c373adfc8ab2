/*
 * Checks that the app's MyApplication always hands back the same non-null Tracker.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void keepsOneTrackerForTheAppsLife() {
        // The cast holds only while Robolectric builds the application class named in the
        // manifest.
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getTracker());
        // Two calls return the very same object, so the tracker is created once.
        assertSame(application.getTracker(), application.getTracker());
    }
}
