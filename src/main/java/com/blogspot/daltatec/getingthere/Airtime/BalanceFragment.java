/*
 * Shows a list of balance-check codes and dials the tapped one as a phone call. Each code is built
 * once per fragment instance with its '#' encoded, wrapped with a label and a readable form,
 * handed to a list adapter, and looked up by the clicked position when the user taps a row.
 */
package com.blogspot.daltatec.getingthere.Airtime;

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

public class BalanceFragment extends Fragment {
    /**
     * '#' is percent-encoded because a raw '#' in a tel: URI would be parsed as the start of a
     * fragment and dropped from the dialed number.
     */
    String ussd = "*144" + Uri.encode("#");
    String bundlesBalance = "*544*7" + Uri.encode("#");
    String okoa = "*144*4"+Uri.encode("#");
    String smsBalance = "*188*5"+Uri.encode("#");
    String blazeBalance = "*555*1*7"+Uri.encode("#");
    String bongaBalance = "*124"+Uri.encode("#");
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);
        final ArrayList<Codes> balance = new ArrayList<Codes>();
        balance.add(new Codes("Airtime balance", "*144#", ussd));
        balance.add(new Codes(" Bundles balance", "*544*7#", bundlesBalance));
        balance.add(new Codes("SMS Balance","*188*5#", smsBalance));
        balance.add(new Codes("Okoa Jahazi Balance","*144*4#", okoa));
        balance.add(new Codes("Check Blaze Balance","*555*1*7#",blazeBalance));
        balance.add(new Codes("Bonga Balance","*124#",bongaBalance));
        CodesAdapter adapter = new CodesAdapter(getActivity(), balance);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        // The clicked position indexes straight into balance because the adapter was built from
        // that same list, so the two must stay in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Codes code = balance.get(position);
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + code.getUssd()));

            // ACTION_CALL throws SecurityException without the call permission and
            // ActivityNotFoundException if nothing handles it; both end in a short toast instead
            // of a crash.
            try {
            startActivity(intent);
        }catch (android.content.ActivityNotFoundException | SecurityException ex){
            Toast.makeText(getActivity(),"Ensure that you are Able to make Phone Calls",Toast.LENGTH_SHORT).show();
        }
        }
        });
        return rootView;
    }
}
