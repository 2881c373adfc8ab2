/*
 * Reads a phone number from a text field and dials it as a USSD request through ACTION_CALL. An
 * empty field gets an error instead, and a failed call start is reported with a toast.
 */
package com.blogspot.daltatec.getingthere;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sends a Please Call Me to the number entered, by dialling *130*number#.
 */
public class PleaseCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_please_call);
        final EditText phoneNumber = findViewById(R.id.eTextPhone);
        findViewById(R.id.button_please_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = phoneNumber.getText().toString();
                // An empty field marks the error and takes focus, and no intent is sent.
                if (TextUtils.isEmpty(number)) {
                    phoneNumber.setError("This field is Required");
                    phoneNumber.requestFocus();
                } else {
                    // Only '#' is encoded, because a raw '#' in a tel: URI would start a fragment
                    // and be cut from the number. For example, 0712345678 becomes
                    // tel:*130*0712345678%23. The typed number itself is put in as entered.
                    String ussd = "*130*" + number + Uri.encode("#");
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + ussd));
                    // Without a handler for ACTION_CALL the start throws
                    // ActivityNotFoundException, and without the CALL_PHONE grant it throws
                    // SecurityException. Both end in the toast instead of a crash.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException | SecurityException ex) {
                        Toast.makeText(PleaseCallActivity.this, "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
