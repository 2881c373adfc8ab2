/*
 * Checks that the intro shows only on first launch: tapping the got-it button opens MainActivity,
 * finishes the intro and clears the first-launch flag, and a second launch goes straight to
 * MainActivity.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blogspot.daltatec.getingthere.IntroScreen.PrefManager;
import com.blogspot.daltatec.getingthere.IntroScreen.WelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    @Test
    public void introShowsOnceThenTheMainScreenOpensStraightAway() {
        WelcomeScreen intro = Robolectric.setupActivity(WelcomeScreen.class);
        assertFalse(intro.isFinishing());
        intro.findViewById(R.id.btn_got_it).performClick();
        assertEquals(MainActivity.class.getName(), Screens.startedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(new PrefManager(intro).isFirstTimeLaunch());

        // The cleared flag outlives the first instance, so this one forwards to MainActivity
        // during setup, without a tap.
        WelcomeScreen again = Robolectric.setupActivity(WelcomeScreen.class);
        // startedActivity removes each intent it returns, so this reads the second launch's
        // intent, not the first one's.
        assertEquals(MainActivity.class.getName(), Screens.startedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
