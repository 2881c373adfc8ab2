/*
 * Shows daily bundle USSD codes in a list and dials the tapped one as a phone call. onCreateView
 * fills an ArrayList of Codes, wraps it in a CodesAdapter for the ListView, and the click listener
 * reads that same list by position to build a tel: URI for Intent.ACTION_CALL. If no app can place
 * the call or the call permission is refused, a short toast appears instead of a crash.
 */
package com.blogspot.daltatec.getingthere.Bundles;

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

public class DailyBundleFragment extends Fragment {
    /**
     * Each code ends in Uri.encode("#"), which gives "%23"; inside a tel: URI a bare # would start
     * a fragment and drop that character from the dialed string.
     */
    String dailyOneFifty = "*544*1*1" + Uri.encode("#");
    String dailySixty = "*544*1*2" + Uri.encode("#");
    String dailyThirtyFive = "*544*1*3" +Uri.encode("#");
    String dailyFifteen = "*544*1*4" + Uri.encode("#");
    String dailySeven = "*544*1*5"+ Uri.encode("#");
    String bundlesBalance = "*544*7"+ Uri.encode("#");
    String Unsubscribe = "*544*1*6" + Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Insertion order sets both what the list shows and what a tap dials: index 0 is the
        // balance check, 1 to 5 are the bundles, and 6 is unsubscribe.
        final ArrayList<Codes> daily = new ArrayList<Codes>();
        // The second argument keeps a literal # for people to read; the third is the
        // percent-encoded field built above.
        daily.add (new Codes ("Check Balance", "*544*7#", bundlesBalance));
        daily.add(new Codes("150MB + 150SMS @ 50", "*544*1*1#",dailyOneFifty));
        daily.add(new Codes("60MB + 60SMS @ 30", "*544*1*2#",dailySixty));
        daily.add(new Codes("35MB + 35SMS @ 20", "*544*1*3#",dailyThirtyFive));
        daily.add(new Codes("15MB + 15SMS @ 10", "*544*1*4#",dailyFifteen));
        daily.add(new Codes("7MB + 7SMS @ 5", "*544*1*5#", dailySeven));
        daily.add(new Codes("Unsubscribe", "*544*1*6#", Unsubscribe));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), daily);

        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position comes from a ListView whose adapter wraps this same list, so it
                // selects the tapped entry.
                Codes code = daily.get(position);
                //Assigning intent to place the USSD call
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call straight away rather than opening the dialer, which
                // is why it depends on the CALL_PHONE permission.
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // ActivityNotFoundException covers a device with no calling app, and
                // SecurityException covers a missing or denied call permission; both end in the
                // toast.
                try {
                    startActivity(intent);
                }catch (ActivityNotFoundException | SecurityException ex) {
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }
}
