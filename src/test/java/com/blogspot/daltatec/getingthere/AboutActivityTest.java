/*
 * Drives AboutActivity through its buttons under Robolectric and checks the side effects of each:
 * the clipboard and dialog from donating, the toast from cancelling, view intents from the follow
 * buttons, and the intro flag being reset.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.blogspot.daltatec.getingthere.IntroScreen.PrefManager;
import com.blogspot.daltatec.getingthere.IntroScreen.WelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void donatesFollowsAndReplaysTheIntro() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        activity.findViewById(R.id.donate_m_pesa).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The M-Pesa donate button copies the number to the clipboard and opens a dialog titled
        // "Donate".
        assertEquals("0700000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Donate", Screens.title(Screens.latestDialog()));
        Screens.latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The cancel toast is posted through the main looper, so the looper is idled before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Action Canceled"));

        activity.findViewById(R.id.follow_facebook).performClick();
        assertView("https://www.facebook.com/examplepage");
        activity.findViewById(R.id.follow_twitter).performClick();
        assertView("https://twitter.com/exampleuser");
        activity.findViewById(R.id.follow_github).performClick();
        assertView("http://www.github.com");

        // The flag is cleared first, so the check that follows proves the click set it back to
        // true rather than finding the default.
        new PrefManager(activity).setFirstTimeLaunch(false);
        activity.findViewById(R.id.donate_button).performClick();
        assertTrue(new PrefManager(activity).isFirstTimeLaunch());
        // Replaying the intro starts WelcomeScreen and finishes this activity.
        assertEquals(WelcomeScreen.class.getName(), Screens.startedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Checks that the latest started intent is an ACTION_VIEW whose data string equals the given
     * address.
     */
    private static void assertView(String address) {
        Intent intent = Screens.startedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }
}
