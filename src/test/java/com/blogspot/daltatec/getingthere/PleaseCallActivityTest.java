/*
 * Checks that PleaseCallActivity rejects an empty number and otherwise dials *130*number#.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PleaseCallActivityTest {

    @Test
    public void needsANumberAndDialsPleaseCallMe() {
        PleaseCallActivity activity = Robolectric.setupActivity(PleaseCallActivity.class);
        EditText number = (EditText) activity.findViewById(R.id.eTextPhone);
        activity.findViewById(R.id.button_please_call).performClick();
        assertEquals("This field is Required", number.getError().toString());
        // An empty field sets the error and starts no activity.
        assertNull(Screens.startedActivity());

        number.setText("0712345678");
        activity.findViewById(R.id.button_please_call).performClick();
        // The number goes into the URI as typed, and only the '#' shows encoded as %23.
        assertEquals("tel:*130*0712345678%23", Screens.called());
    }
}
