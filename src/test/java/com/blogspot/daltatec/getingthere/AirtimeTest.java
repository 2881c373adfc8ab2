/*
 * Tests MainActivity's three airtime tabs. Each case checks the dialled tel: URI, where '#' always
 * shows as %23, or the field error and toast shown in place of a call.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's three airtime tabs. */
@RunWith(RobolectricTestRunner.class)
public class AirtimeTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // CALL_PHONE is granted before the activity is built, so MainActivity does not ask for it
        // and calls are not blocked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void balanceRowDialsItsCode() {
        // The first row of the Balance tab dials *144#.
        assertEquals("tel:*144%23", Screens.dial(Screens.list(activity, 0), 0));
    }

    @Test
    public void topUpNeedsACardNumberAndDialsIt() {
        View topUp = Screens.page(activity, 1);
        EditText card = (EditText) topUp.findViewById(R.id.eTextTopUp);
        // With an empty card field the click only sets the error, and no activity is started.
        topUp.findViewById(R.id.button_topup).performClick();
        assertEquals("This field is Required", card.getError().toString());
        assertNull(Screens.startedActivity());

        card.setText("1234");
        topUp.findViewById(R.id.button_topup).performClick();
        // A filled field dials *141*card# and also echoes the code as "Dialing:..." in the text
        // view.
        assertEquals("tel:*141*1234%23", Screens.called());
        assertEquals("Dialing:...*141*1234#", ((TextView) topUp.findViewById(R.id.mytextView)).getText().toString());
    }

    @Test
    public void othersTabDialsAndOpensItsServices() {
        View others = Screens.page(activity, 2);
        others.findViewById(R.id.okoa_layout).performClick();
        assertEquals("tel:*131%23", Screens.called());
        others.findViewById(R.id.call_care_layout).performClick();
        assertEquals("tel:100", Screens.called());

        others.findViewById(R.id.story_layout).performClick();
        // Row 4 of the story dialog dials *100*7*5#.
        pick(4);
        assertEquals("tel:*100*7*5%23", Screens.called());

        others.findViewById(R.id.skiza_tunes_layout).performClick();
        // The Skiza item opens a second choice dialog after the first pick. Row 0 and then row 9
        // lead to *811*1*10#.
        pick(0);
        pick(9);
        assertEquals("tel:*811*1*10%23", Screens.called());

        others.findViewById(R.id.premium_services_layout).performClick();
        // Row 3 of the premium dialog only shows the thanks toast and starts nothing.
        pick(3);
        assertEquals(activity.getString(R.string.premium_service_thanks), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.startedActivity());

        others.findViewById(R.id.please_layout).performClick();
        assertEquals(PleaseCallActivity.class.getName(), Screens.startedActivity().getComponent().getClassName());
    }

    private static void pick(int row) {
        // Clicks a row of the latest dialog's list with a null view, using the row as both
        // position and id. The looper is then idled so the follow-up action runs.
        Screens.latestDialog().getListView().performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
