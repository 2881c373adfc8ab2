/*
 * Works out a transaction charge for a typed amount and shows it in one text view, with a donate
 * dialog reachable from the spinner. A tap on the find-rates button reads the amount and uses the
 * spinner position to choose one of four fee tables. The chosen method writes either a
 * "Ksh"-prefixed charge or a string resource into the shared result view. The fee methods shrink
 * the text for their over-limit messages, so the click handler restores the first size before each
 * call. Selecting spinner item 5 copies a fixed number to the clipboard and opens a dialog
 * offering to launch the SIM toolkit app.
 */
package com.blogspot.daltatec.getingthere.Calculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.daltatec.getingthere.R;

public class CalculatorActivity extends AppCompatActivity {
    /**
     * Shared output of all four fee methods; each call overwrites the text, so only the latest
     * result is shown.
     */
    TextView result;
    /**
     * Joined with a space and the fee digits to form the shown charge, e.g. "Ksh 27".
     */
    String kes = "Ksh";
    EditText entered;
    Spinner mySpinner;
    Button btnFindRates;
    Button btnDonate;
    /**
     * Fetched once in onCreate and reused by both donate handlers; myClip is reassigned each time
     * a handler copies the number.
     */
    ClipboardManager myCliBoardManager;
    ClipData myClip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_calculatator);
        myCliBoardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        result = findViewById(R.id.result_view);
        // Read before any fee method has shrunk the text, and final so the click listener can
        // capture it. getTextSize returns pixels, which is why the reset in the click handler uses
        // COMPLEX_UNIT_PX rather than the sp unit that setTextSize(float) uses.
        final float resultTextSize = result.getTextSize();
        btnFindRates = findViewById(R.id.button_find_rates);
        btnDonate = findViewById(R.id.donate);
        mySpinner = findViewById(R.id.spinnerList);
        // The button starts hidden and no shown code makes it visible, so its listener runs only
        // if the view is shown again; the spinner handler builds the same dialog.
        btnDonate.setVisibility(View.GONE);
        btnDonate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed number is put on the clipboard as plain text under the label "text".
                String myNumber = "0700000000";
                myClip = ClipData.newPlainText("text", myNumber);
                myCliBoardManager.setPrimaryClip(myClip);
                AlertDialog.Builder donatingDialog = new AlertDialog.Builder(getBaseContext());
                donatingDialog.setTitle("Donate");
                donatingDialog.setMessage("Number Copied to Clipboard");
                donatingDialog.setPositiveButton("Proceed to M-Pesa", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getLaunchIntentForPackage returns null when no launchable activity
                        // exists for that package; the catch relies on startActivity failing with
                        // NullPointerException on that null intent and shows a toast instead.
                        Intent myStk = getPackageManager().getLaunchIntentForPackage("com.android.stk");
                        try {
                            startActivity(myStk);
                        }
                        catch (NullPointerException e){
                            Toast.makeText(CalculatorActivity.this, "Sim ToolKit Not Found", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                donatingDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(CalculatorActivity.this, "Action Cancel, Please consider donating, It keeps us going", Toast.LENGTH_LONG).show();
                    }
                });
                donatingDialog.show();

            }
        });
        btnFindRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is looked up on every click, so the field always holds the current edit
                // text before its text is read.
                entered = findViewById(R.id.to_rate_edit_text);
                // Above-limit messages shrink the text, so each new result starts at the first size.
                result.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);

                String enteredText = entered.getText().toString();
                int valueEntered = 0;
                // Integer.valueOf throws NumberFormatException for empty text, non-digits,
                // decimals or values above 2147483647. The toast shows, but the handler carries on
                // with 0, and every fee table puts 0 in its invalid branch because each lowest
                // band starts above zero. A negative entry such as "-5" parses and also lands
                // there.
                try{
                    valueEntered = Integer.valueOf(enteredText);
                }catch (NumberFormatException e){
                    Toast.makeText(getBaseContext(), "Enter Ammount First", Toast.LENGTH_SHORT).show();
                }
                // Position 0 only echoes its own item text in a toast and leaves the result
                // unchanged; 1 to 3 pick a named table; every position from 4 up, the donate item
                // at 5 included, falls to the ATM table.
                int pos = mySpinner.getSelectedItemPosition();

                if(pos == 0){
                    Toast.makeText(CalculatorActivity.this, mySpinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                }
                else if (pos == 1){
                    withdrawFromAgent(valueEntered);
                }
                else if (pos == 2){
                    transferToMpesaUser(valueEntered);
                }
                else if (pos == 3){
                    transferToUnregisterdUser(valueEntered);
                }
                else {
                    withdrawFromATM(valueEntered);
                }
            }
        });
        // This listener only reacts to selection changes; the charge itself is computed only when
        // the button is pressed.
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // At position 5 the number is copied to the clipboard and the donate dialog shows
                // as soon as the item is selected, with no button press.
                if(position == 5){
                    String myNumber = "0700000000";
                    myClip = ClipData.newPlainText("text", myNumber);
                    myCliBoardManager.setPrimaryClip(myClip);
                    AlertDialog.Builder donatingDialog = new AlertDialog.Builder(CalculatorActivity.this);
                    donatingDialog.setTitle("Donate");
                    donatingDialog.setMessage("Number Copied to Clipboard");
                    donatingDialog.setPositiveButton("Proceed to M-Pesa", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent myStk = getPackageManager().getLaunchIntentForPackage("com.android.stk");
                            try {
                                startActivity(myStk);
                            }
                            catch (NullPointerException e){
                                Toast.makeText(CalculatorActivity.this, "Sim ToolKit Not Found", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    donatingDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(CalculatorActivity.this, "Action Cancel, Please consider donating, It keeps us going", Toast.LENGTH_LONG).show();
                        }
                    });
                    donatingDialog.show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Maps the amount to an agent-withdrawal charge by testing ordered bands whose top bounds are
     * inclusive. Below 50 gives the invalid string, and anything above 70000 gives the above-limit
     * string. Because the tests run in order, the lower-bound half of each condition is already
     * implied by the branch before it. Example: 3000 fails the first three tests, matches 2500 <
     * 3000 <= 3500, and shows "Ksh 49".
     */
    public void withdrawFromAgent(int valueEntered) {
        if(valueEntered < 50){
            result.setText(R.string.invalid);
        }
        else if(valueEntered >= 50 && valueEntered <= 100){
            String value = kes + " 10";
            result.setText(value);
        }
        else if(valueEntered > 100 && valueEntered <= 2500){
            String value = kes + " 27";
            result.setText(value);
        }
        else if(valueEntered > 2500 && valueEntered <= 3500){
            String value = kes + " 49";
            result.setText(value);
        }
        else if(valueEntered > 3500 && valueEntered <= 5000){
            String value = kes + " 66";
            result.setText(value);
        }
        else if(valueEntered > 5000 && valueEntered <= 7500){
            String value = kes + " 82";
            result.setText(value);
        }
        else if(valueEntered > 7500 && valueEntered <= 10000){
            String value = kes + " 110";
            result.setText(value);
        }
        else if(valueEntered > 10000 && valueEntered <= 15000){
            String value = kes + " 159";
            result.setText(value);
        }
        else if(valueEntered > 15000 && valueEntered <= 20000){
            String value = kes + " 176";
            result.setText(value);
        }
        else if(valueEntered > 20000 && valueEntered <= 35000){
            String value = kes + " 187";
            result.setText(value);
        }
        else if(valueEntered > 3500 && valueEntered <= 50000){
            String value = kes + " 275";
            result.setText(value);
        }
        else if(valueEntered > 50000 && valueEntered <= 70000){
            String value = kes + " 330";
            result.setText(value);
        }else{
            result.setText(R.string.above_limit);
            // setTextSize(float) counts in sp, so the long message stays at 16sp until the next
            // button press restores the pixel size.
            result.setTextSize(16);
        }
    }

    /**
     * Same ordered-band lookup for sending to a registered user. The lowest band here is 10 to 49
     * with an exclusive top, and all later bands include their top bound. Every amount from 20001
     * to 70000 costs the same. Example: 1200 passes 1000 < 1200 <= 1500 and shows "Ksh 25". 70001
     * reaches the above-limit message, drawn at 16sp.
     */
    public void transferToMpesaUser(int valueEntered) {
        if(valueEntered < 10){
            result.setText(R.string.invalid);
        }
        else if(valueEntered >= 10 && valueEntered < 50){
            String value = kes + " 1";
            result.setText(value);
        }
        else if(valueEntered >= 50 && valueEntered <= 100){
            String value = kes + " 3";
            result.setText(value);
        }
        else if(valueEntered > 100 && valueEntered <= 500){
            String value = kes + " 11";
            result.setText(value);
        }
        else if(valueEntered > 500 && valueEntered <= 1000){
            String value = kes + " 15";
            result.setText(value);
        }
        else if(valueEntered > 1000 && valueEntered <= 1500){
            String value = kes + " 25";
            result.setText(value);
        }
        else if(valueEntered > 1500 && valueEntered <= 2500){
            String value = kes + " 40";
            result.setText(value);
        }
        else if(valueEntered > 2500 && valueEntered <= 3500){
            String value = kes + " 55";
            result.setText(value);
        }
        else if(valueEntered > 3500 && valueEntered <= 5000){
            String value = kes + " 60";
            result.setText(value);
        }
        else if(valueEntered > 5000 && valueEntered <= 7500){
            String value = kes + " 75";
            result.setText(value);
        }
        else if(valueEntered > 7500 && valueEntered <= 10000){
            String value = kes + " 85";
            result.setText(value);
        }
        else if(valueEntered > 10000 && valueEntered <= 15000){
            String value = kes + " 95";
            result.setText(value);
        }
        else if(valueEntered > 15000 && valueEntered <= 20000){
            String value = kes + " 100";
            result.setText(value);
        }
        else if(valueEntered > 20000 && valueEntered <= 70000){
            String value = kes + " 110";
            result.setText(value);
        }else{
            result.setText(R.string.above_limit);
            result.setTextSize(16);
        }
    }

    /**
     * Ordered-band lookup for sending to an unregistered user. It has a minimum of 100 and a cap
     * of 35000, and it uses its own over-limit string resource. Example: 600 matches 500 < 600 <=
     * 1000 and shows "Ksh 48". 100 is already valid because the first band includes its lower
     * bound.
     */
    public void transferToUnregisterdUser(int valueEntered) {
        if(valueEntered < 100){
            result.setText(R.string.invalid);
        }
        else if(valueEntered >= 100 && valueEntered <= 500){
            String value = kes + " 44";
            result.setText(value);
        }
        else if(valueEntered > 500 && valueEntered <= 1000){
            String value = kes + " 48";
            result.setText(value);
        }
        else if(valueEntered > 1000 && valueEntered <= 1500){
            String value = kes + " 58";
            result.setText(value);
        }
        else if(valueEntered > 1500 && valueEntered <= 2500){
            String value = kes + " 73";
            result.setText(value);
        }
        else if(valueEntered > 2500 && valueEntered <= 3500){
            String value = kes + " 110";
            result.setText(value);
        }
        else if(valueEntered > 3500 && valueEntered <= 5000){
            String value = kes + " 132";
            result.setText(value);
        }
        else if(valueEntered > 5000 && valueEntered <= 7500){
            String value = kes + " 163";
            result.setText(value);
        }
        else if(valueEntered > 7500 && valueEntered <= 10000){
            String value = kes + " 201";
            result.setText(value);
        }
        else if(valueEntered > 10000 && valueEntered <= 15000){
            String value = kes + " 260";
            result.setText(value);
        }
        else if(valueEntered > 15000 && valueEntered <= 20000){
            String value = kes + " 282";
            result.setText(value);
        }
        else if(valueEntered > 20000 && valueEntered <= 35000){
            String value = kes + " 303";
            result.setText(value);
        }else{
            result.setText(R.string.unregistered_above_limit);
            result.setTextSize(16);
        }
    }

    /**
     * Ordered-band lookup for ATM withdrawals, with four bands between 200 and 20000. Example: 200
     * shows "Ksh 33" because the first band includes its lower bound. 20001 gets the ATM limit
     * string at 16sp.
     */
    public void withdrawFromATM(int valueEntered) {
        if(valueEntered < 200){
            result.setText(R.string.invalid);
        }
        else if(valueEntered >= 200 && valueEntered <= 2500){
            String value = kes + " 33";
            result.setText(value);
        }
        else if(valueEntered > 2500 && valueEntered <= 5000){
            String value = kes + " 66";
            result.setText(value);
        }
        else if(valueEntered > 5000 && valueEntered <= 10000){
            String value = kes + " 110";
            result.setText(value);
        }
        else if(valueEntered > 10000 && valueEntered <= 20000){
            String value = kes + " 193";
            result.setText(value);
        }else{
            result.setText(R.string.atm_limit);
            result.setTextSize(16);
        }
    }
}
