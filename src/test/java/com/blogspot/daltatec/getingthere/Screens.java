/*
 * Drives the app's tabbed screens under Robolectric so tests can read tab titles, open a tab's
 * list, tap rows and see which number was dialled. page switches the pager and runs the main
 * looper so the tab's fragment exists before it is looked up, and list, dial and
 * assertRowsDialTheCodesTheyShow all build on it. called and startedActivity take the next started
 * activity from the application's shadow, which removes it, so each tap's intent is read once and
 * in order. settle and the dialog helpers stand apart for drawer and dialog tests.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: what a screen's tabs say, a tab's list, and what a tap on a row dials. */
final class Screens {

    private Screens() {
    }

    static List<String> tabs(AppCompatActivity activity) {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** Shows the tab and returns its page. */
    static View page(AppCompatActivity activity, int tab) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(tab, false);
        // Without idling the looper the pager has not yet attached the new page's fragment, and
        // the tag lookup below would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the tag FragmentPagerAdapter gives its fragments, the container id plus the
        // position, so tab 1 looks up android:switcher:<container id>:1.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + tab).getView();
    }

    static ListView list(AppCompatActivity activity, int tab) {
        return (ListView) page(activity, tab).findViewById(R.id.myListView);
    }

    /** Taps the row and returns the tel: address that was dialled with ACTION_CALL. */
    static String dial(ListView list, int row) {
        // A null view with row as both position and id still fires the list's OnItemClickListener,
        // as a real tap would.
        list.performItemClick(null, row, row);
        return called();
    }

    /** Taps each row and checks that it dials the code that it shows. */
    static void assertRowsDialTheCodesTheyShow(ListView list) {
        for (int row = 0; row < list.getCount(); row++) {
            String shown = ((Codes) list.getItemAtPosition(row)).getCode();
            // The shown code is also the failure message, and the expected address is URI-encoded,
            // so a code containing # must be dialled with %23 in its place.
            assertEquals(shown, "tel:" + Uri.encode(shown), dial(list, row));
        }
    }

    static String called() {
        Intent intent = startedActivity();
        // Any other action, such as ACTION_DIAL, fails the test here.
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        return intent.getData().toString();
    }

    static Intent startedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    /** Runs the drawer's slide to its end, as the frames drawn on a device would. */
    static void settle(DrawerLayout drawer) {
        // Fifty 20 ms steps move the clock one second; each computeScroll lets the drawer's drag
        // helper take one settling step, which advancing the clock alone does not do.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }
}
