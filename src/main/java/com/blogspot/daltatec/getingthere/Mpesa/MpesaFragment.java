/*
 * Shows eleven M-Pesa USSD entries in a ListView and, when a row is tapped, places a call that
 * dials that entry's code. The fields hold each code with its trailing hash URI-encoded so it
 * survives inside a tel: URI. onCreateView wraps the fields in Codes objects, gives the list to
 * CodesAdapter and registers a listener that looks the tapped row up in the same list. A call that
 * cannot be placed ends in a short Toast.
 */
package com.blogspot.daltatec.getingthere.Mpesa;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.blogspot.daltatec.getingthere.Codes;
import com.blogspot.daltatec.getingthere.CodesAdapter;
import com.blogspot.daltatec.getingthere.R;

import java.util.ArrayList;

public class MpesaFragment extends Fragment {

    /**
     * Example: "*234*2*1*2" + Uri.encode("#") gives "*234*2*1*2%23". Unencoded, the '#' would
     * begin the URI fragment and be cut from the number.
     */
    String miniStatement = "*234*2*1*2" + Uri.encode("#");
    String fullStatement = "*234*2*1*1" + Uri.encode("#");
    String tariffQuery = "*234*2*2" + Uri.encode("#");
    String reportComplaint = "*234*2*3" + Uri.encode("#");
    String businessNumbers = "*234*2*4" + Uri.encode("#");
    String hakikisha = "*234*2*5" + Uri.encode("#");
    String nextOfKin = "*234*2*6" + Uri.encode("#");
    String international = "*234*1*2" + Uri.encode("#");
    String billManager = "*234*1*3" + Uri.encode("#");
    String agentServices = "*234*3" + Uri.encode("#");
    String merchantServices = "*234*4" + Uri.encode("#");


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // The mini statement is added before the full statement even though its code ends in 2, so
        // row 0 is the mini statement.
        final ArrayList<Codes> mpesa = new ArrayList<>();
        mpesa.add(new Codes("M-Pesa Mini Statement", "*234*2*1*2#", miniStatement));
        mpesa.add(new Codes("M-Pesa Full Statement", "*234*2*1*1#", fullStatement));
        mpesa.add(new Codes("Tariff Query", "*234*2*2#", tariffQuery));
        mpesa.add(new Codes("Report Complaint", "*234*2*3#", reportComplaint));
        mpesa.add(new Codes("Business Numbers", "*234*2*4#", businessNumbers));
        mpesa.add(new Codes("HAKIKISHA", "*234*2*5#", hakikisha));
        mpesa.add(new Codes("Next of Kin", "*234*2*6#", nextOfKin));
        // These two entries use the *234*1 branch but are listed after the *234*2 ones, so row
        // index does not follow code order.
        mpesa.add(new Codes("International Money Transfer", "*234*1*2#", international));
        mpesa.add(new Codes("Bill Manager", "*234*1*3#", billManager));
        mpesa.add(new Codes("M-Pesa Agent Service", "*234*3#", agentServices));
        mpesa.add(new Codes("Merchant Services", "*234*4#", merchantServices));


        final CodesAdapter adapter = new CodesAdapter(getActivity(), mpesa);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //Get VAlues at that position
                Codes code = mpesa.get(i);

                // Intent for Caliing
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE
                // permission granted.
                intent.setData(Uri.parse("tel:" + code.getUssd()));

                // Start Activity
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | SecurityException anfe) {
                    // Shown for either a denied call permission (SecurityException) or no app able
                    // to place calls (ActivityNotFoundException).
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }
}
