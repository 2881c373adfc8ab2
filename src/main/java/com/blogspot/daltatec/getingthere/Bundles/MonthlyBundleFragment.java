/*
 * Lists the 30-day bundle codes and dials the one the user taps. onCreateView builds the rows,
 * binds them through a CodesAdapter to the ListView, and the item listener turns the chosen row
 * into a tel: URI started with ACTION_CALL. A failure to start the call is caught and reported
 * with a toast.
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

public class MonthlyBundleFragment extends Fragment {
    String Unsubscribe = "*544*1*6" + Uri.encode("#");
    String bundlesBalance = "*544*7"+ Uri.encode("#");
    /**
     * "%23" from Uri.encode stands in for #, because an unencoded # would end the tel: URI's
     * dialable part.
     */
    String monthlyTwelveGB = "*544*3*1"+ Uri.encode("#");
    String MonthlySevenGB = "*544*3*2"+ Uri.encode("#");
    String monthlyThreeGB = "*544*3*3"+ Uri.encode("#");
    String monthlyOneGB = "*544*3*4"+ Uri.encode("#");
    String monthlyMB = "*544*3*5"+ Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // The rows run balance at index 0, then 12GB at 1 down to 350MB at 5; the click handler
        // relies on this index matching the displayed row.
        final ArrayList<Codes> monthly = new ArrayList<Codes>();
        monthly.add(new Codes("Check Balance", "*544*7#", bundlesBalance));
        // The readable code with a plain # is the second argument, and the encoded field is the
        // third.
        monthly.add(new Codes("12GB @ 3000", "*544*3*1#", monthlyTwelveGB));
        monthly.add(new Codes("7.5GB @ 2000", "*544*3*2#", MonthlySevenGB));
        monthly.add(new Codes("3GB @ 1000", "*544*3*3#", monthlyThreeGB));
        monthly.add(new Codes("1GB @ 500", "*544*3*4#", monthlyOneGB));
        monthly.add(new Codes("350MB @ 250", "*544*3*5#", monthlyMB));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), monthly);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads from the same list the adapter shows, so tapping row 2 picks the 7.5GB
                // entry.
                Codes code = monthly.get(position);
                //Assigning intent to place the USSD call
                Intent intent = new Intent(Intent.ACTION_CALL);
                // Gives a URI such as tel: followed by the encoded code, which ACTION_CALL dials
                // without extra user confirmation.
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // Catches both a missing call handler and a refused call permission, so a tap
                // never crashes the fragment.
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
