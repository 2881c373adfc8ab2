/*
 * Takes a top-up code typed by the user and dials it behind a fixed prefix as a phone call. A
 * button click reads the field and rejects empty input with an inline error. Otherwise it builds
 * the code, starts the call and echoes the dialed code in a text view.
 */
package com.blogspot.daltatec.getingthere.Airtime;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.daltatec.getingthere.MainActivity;
import com.blogspot.daltatec.getingthere.R;

public class TopUpFragment extends Fragment {
    MainActivity mn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.fragment_top_up,container,false);
        final EditText topUpCode = rootView.findViewById(R.id.eTextTopUp);
       Button topUpButton = rootView.findViewById(R.id.button_topup);
       final TextView myTextview = rootView.findViewById(R.id.mytextView);
        topUpButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               //get the edit text value
                                               String credit = topUpCode.getText().toString();

                                               //check if the top up has any value
                                               if (TextUtils.isEmpty(credit)) {
                                                   // Empty input stops here with an error on the field,
                                                   // and focus moves to it so the user can type
                                                   // straight away; any non-empty text goes on to be
                                                   // dialed as entered.
                                                   topUpCode.setError("This field is Required");
                                                   topUpCode.requestFocus();
                                               } else {


                                                   Log.d("TopUp", "Dialing top-up code");
                                                   // Example: credit "1234" gives "*141*1234%23"; the
                                                   // '#' is encoded so Uri.parse keeps it in the number
                                                   // instead of reading it as a fragment.
                                                   String ussd = "*141*" + credit + Uri.encode("#");
                                                   Intent intent = new Intent(Intent.ACTION_CALL);
                                                   intent.setData(Uri.parse("tel:" + ussd));
                                                   // A missing call permission, or no activity for
                                                   // ACTION_CALL, ends in a toast rather than a crash.
                                                   try {
                                                       startActivity(intent);
                                                   }catch (android.content.ActivityNotFoundException | SecurityException ex){
                                                       Toast.makeText(getActivity(),"Ensure that you are Able to make Phone Calls",Toast.LENGTH_SHORT).show();
                                                   }

                                                   // Runs after the try, so the text is set whether or
                                                   // not the call started, and shows the readable form
                                                   // with a plain '#', e.g. "Dialing:...*141*1234#".
                                                   myTextview.setText("Dialing:..." + "*141*" + credit + "#");

                                               }
                                           }

                                       }

        );
        return rootView;
    }
}
