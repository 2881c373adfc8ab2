/*
 * Builds two fragments, each showing a fixed list of USSD menu entries in a ListView and placing a
 * phone call that dials an entry's code when its row is tapped. The outer class holds the M-Shwari
 * entries and the nested static MpesaFragment holds M-Pesa entries. In both, the fields hold each
 * code with its trailing hash URI-encoded. onCreateView wraps those fields in Codes objects, hands
 * the list to CodesAdapter and registers a click listener that reads the same list by position.
 * List order is therefore both the display order and the lookup order. A call that cannot be
 * placed ends in a short Toast instead of a crash.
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

public class MShwariFragment extends Fragment {
    /**
     * The hash goes through Uri.encode, so this field becomes "*234*1*1*1%23". A raw '#' in a tel:
     * URI would be parsed as the start of a fragment and dropped from the dialed number. The
     * second Codes argument below keeps the readable form with a plain '#'.
     */
    String lockSavingsAccount = "*234*1*1*1" + Uri.encode("#");
    String SmartLoan = "*234*1*1*2" + Uri.encode("#");
    String loanLimitRequest = "*234*1*1*3" + Uri.encode("#");
    String savingInterestRate = "*234*1*1*4" + Uri.encode("#");
    String loanAccountFeatures = "*234*1*1*5" + Uri.encode("#");
    String termsConditions = "*234*1*1*6" + Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Final so the anonymous listener can capture it. Position 0 is Lock Savings Account and
        // position 5 is Key Terms & Conditions, both on screen and in the listener's lookup.
        final ArrayList<Codes> mShwari = new ArrayList<>();
        mShwari.add(new Codes("Lock Savings Account", "*234*1*1*1#", lockSavingsAccount));
        mShwari.add(new Codes("Smart Loan", "*234*1*1*2#", SmartLoan));
        mShwari.add(new Codes("Loan Limit Request", "*234*1*1*3#", loanLimitRequest));
        mShwari.add(new Codes("Savings Interest Rates", "*234*1*1*4#", savingInterestRate));
        mShwari.add(new Codes("Loan Account Features", "*234*1*1*5#", loanAccountFeatures));
        mShwari.add(new Codes("Key Terms & Conditions", "*234*1*1*6#", termsConditions));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), mShwari);
        final ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //Get VAlues at that position
                Codes code = mShwari.get(position);

                // Intent for Caliing
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call directly instead of opening the dialer, so it
                // depends on the CALL_PHONE permission being granted at runtime.
                intent.setData(Uri.parse("tel:" + code.getUssd()));

                // Start Activity
                try {
                    // A missing CALL_PHONE grant surfaces as SecurityException, and a device with
                    // no app to handle calls surfaces as ActivityNotFoundException. Both are
                    // caught below so the fragment stays open.
                    startActivity(intent);
                } catch (ActivityNotFoundException | SecurityException anfe) {
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    /**
     * Static nested fragment with the M-Pesa menu codes; being static, it holds no reference to an
     * outer MShwariFragment instance.
     */
    public static class MpesaFragment extends Fragment {

        String MpesaStatment = "*234*2*1" + Uri.encode("#");
        String tarrifQuey = "*234*2*2" + Uri.encode("#");
        String reportComplaint = "*234*2*3" + Uri.encode("#");
        String businessNumbers = "*234*2*4" + Uri.encode("#");
        String hakikisha = "*234*2*5" + Uri.encode("#");
        /**
         * HASH is a compile-time constant, so the initialisers after it that encode HASH get the
         * same "%23" suffix as the literal '#' used above.
         */
        public static final String HASH = "#";
        String nextOfKin = "*234*2*6" + Uri.encode(HASH);
        String agentServices = "*234*3" + Uri.encode(HASH);
        String merchantServices = "*234*4" + Uri.encode(HASH);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.codes_list, container, false);

            // Eight entries; the last two sit under *234*3 and *234*4 rather than the *234*2
            // branch, so row order is not strictly code order.
            final ArrayList<Codes> mpesaCode = new ArrayList<>();
            mpesaCode.add(new Codes("M-Pesa Statement", "*234*2*1#", MpesaStatment));
            mpesaCode.add(new Codes("Tariff Query", "*234*2*2#", tarrifQuey));
            mpesaCode.add(new Codes("Report Complaint", "*234*2*3#", reportComplaint));
            mpesaCode.add(new Codes("Business Numbers", "*234*2*4#", businessNumbers));
            mpesaCode.add(new Codes("HAKIKISHA", "*234*2*5#", hakikisha));
            mpesaCode.add(new Codes("Next of Kin", "*234*2*6#", nextOfKin));
            mpesaCode.add(new Codes("M-Pesa Agent Services", "*234*3#", agentServices));
            mpesaCode.add(new Codes("Merchant Services", "*234*4#", merchantServices));

            final CodesAdapter adapter = new CodesAdapter(getActivity(), mpesaCode);
            final ListView listView = rootView.findViewById(R.id.myListView);


            // The listener is attached before setAdapter below. That order works because mpesaCode
            // is only read when a row is tapped, which can only happen after the adapter is set
            // and the view is shown.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    //Get VAlues at that position
                    Codes code = mpesaCode.get(position);

                    // Intent for Caliing
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + code.getUssd()));

                    try {
                        // Same failure handling as the outer fragment: a denied permission or a
                        // missing call handler becomes a Toast.
                        startActivity(intent);
                    } catch (ActivityNotFoundException | SecurityException anfe) {
                        Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            listView.setAdapter(adapter);


            return rootView;
        }
    }
}
