/*
 * Shows the 90-day bundle codes and dials whichever is tapped. onCreateView builds a list of
 * Codes, binds it to the ListView through a CodesAdapter, and the click listener reuses that list
 * to make a tel: URI for ACTION_CALL, falling back to a toast when calling is not possible.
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

public class QuaterlyBundlesFragment extends Fragment {
    String Unsubscribe = "*544*1*6" + Uri.encode("#");
    String bundlesBalance = "*544*7"+ Uri.encode("#");
    /**
     * Each code ends in Uri.encode("#") so that the trailing # survives inside the tel: URI as
     * "%23".
     */
    String thirtyGB = "*544*8*1"+ Uri.encode("#");
    String sixteenGB = "*544*8*2"+ Uri.encode("#");
    String sixGB = "*544*8*3"+ Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Four rows: balance at index 0, then 30GB, 16GB and 6GB at 1 to 3; the click handler maps
        // taps by this order.
        final ArrayList<Codes> quarter = new ArrayList<Codes>();
        quarter.add(new Codes("Check Balance", "*544*7#", bundlesBalance));
        quarter.add(new Codes("30GB @ 9000", "*544*8*1#", thirtyGB));
        quarter.add(new Codes("16GB @ 6000", "*544*8*2#", sixteenGB));
        quarter.add(new Codes("6GB @ 3000", "*544*8*3#", sixGB));

        CodesAdapter adapter = new CodesAdapter(getActivity(), quarter);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped position indexes this same list, so row 3 dials the 6GB entry.
                Codes code = quarter.get(position);
                //Assigning intent to place the USSD call
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL with a tel: URI calls at once and needs the call permission granted.
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // Catches the exceptions raised when no app handles the call or the permission is
                // missing.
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
