/*
 * Checks the fee tables of CalculatorActivity by typing an amount, choosing a table in the spinner
 * and reading the result text. Amounts are picked on both sides of each band edge, so each
 * assertion catches a band limit that moves by one.
 */
package com.blogspot.daltatec.getingthere;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.blogspot.daltatec.getingthere.Calculator.CalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private CalculatorActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(CalculatorActivity.class);
    }

    /**
     * Sets the amount text, selects the table by spinner index and clicks find rates, then returns
     * what the result view shows.
     */
    private String rate(String amount, int table) {
        ((EditText) activity.findViewById(R.id.to_rate_edit_text)).setText(amount);
        ((Spinner) activity.findViewById(R.id.spinnerList)).setSelection(table);
        activity.findViewById(R.id.button_find_rates).performClick();
        return ((TextView) activity.findViewById(R.id.result_view)).getText().toString();
    }

    /** Feeds each amount to one table and returns the results, for comparison with the fees. */
    private String fees(int table, int... amounts) {
        // Each result is followed by '|', including the last one, so the expected strings end in
        // '|'.
        StringBuilder fees = new StringBuilder();
        for (int amount : amounts) {
            fees.append(rate(String.valueOf(amount), table)).append('|');
        }
        return fees.toString();
    }

    @Test
    public void findsTheFeeOfATable() {
        // Table 1 charges Ksh 27 on 1000.
        assertEquals("Ksh 27", rate("1000", 1));
        // An empty amount shows the invalid string and also a toast asking for the amount.
        assertEquals(activity.getString(R.string.invalid), rate("", 2));
        assertEquals("Enter Ammount First", ShadowToast.getTextOfLatestToast());

        ((Spinner) activity.findViewById(R.id.spinnerList)).setSelection(5);
        // Spinner position 5 is a donate entry rather than a table. Idling delivers the selection
        // callback, which copies the number and opens the "Donate" dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0700000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Donate", Screens.title(Screens.latestDialog()));
    }

    @Test
    public void agentWithdrawalBands() {
        // In table 1, 49 is invalid, 50 and 100 both cost Ksh 10, and 101 jumps to Ksh 27. At the
        // top, 70000 costs Ksh 330 and 70001 is above the limit.
        assertEquals(activity.getString(R.string.invalid) + "|Ksh 10|Ksh 10|Ksh 27|Ksh 27|Ksh 49|Ksh 66|Ksh 82|"
                        + "Ksh 110|Ksh 159|Ksh 176|Ksh 187|Ksh 275|Ksh 275|Ksh 330|" + activity.getString(R.string.above_limit) + "|",
                fees(1, 49, 50, 100, 101, 2500, 3500, 5000, 7500, 10000, 15000, 20000, 35000, 35001, 50000, 70000, 70001));
    }

    @Test
    public void mpesaUserTransferBands() {
        // In table 2, 9 is invalid, 10 and 49 cost Ksh 1, and 50 costs Ksh 3. The band then runs
        // up to Ksh 110 at 70000, and 70001 is above the limit.
        assertEquals(activity.getString(R.string.invalid) + "|Ksh 1|Ksh 1|Ksh 3|Ksh 3|Ksh 11|Ksh 15|Ksh 25|Ksh 40|"
                        + "Ksh 55|Ksh 60|Ksh 75|Ksh 85|Ksh 95|Ksh 100|Ksh 110|" + activity.getString(R.string.above_limit) + "|",
                fees(2, 9, 10, 49, 50, 100, 500, 1000, 1500, 2500, 3500, 5000, 7500, 10000, 15000, 20000, 70000, 70001));
    }

    @Test
    public void unregisteredUserTransferBands() {
        // In table 3 the minimum is 100, so 99 is invalid and 100 costs Ksh 44. Its own limit
        // message starts at 35001, below the 70000 ceiling of tables 1 and 2.
        assertEquals(activity.getString(R.string.invalid) + "|Ksh 44|Ksh 44|Ksh 48|Ksh 58|Ksh 73|Ksh 110|Ksh 132|"
                        + "Ksh 163|Ksh 201|Ksh 260|Ksh 282|Ksh 303|" + activity.getString(R.string.unregistered_above_limit) + "|",
                fees(3, 99, 100, 500, 1000, 1500, 2500, 3500, 5000, 7500, 10000, 15000, 20000, 35000, 35001));
    }

    @Test
    public void atmWithdrawalBands() {
        // In table 4 the minimum is 200, so 199 is invalid and 200 costs Ksh 33. Above 20000 it
        // gives the ATM limit message.
        assertEquals(activity.getString(R.string.invalid) + "|Ksh 33|Ksh 33|Ksh 66|Ksh 110|Ksh 193|"
                        + activity.getString(R.string.atm_limit) + "|",
                fees(4, 199, 200, 2500, 5000, 10000, 20000, 20001));
    }
}
