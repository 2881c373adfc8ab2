/*
 * Lists the 7-day bundle codes and dials the tapped one. onCreateView builds the Codes list, gives
 * it to a CodesAdapter on the ListView, and the item listener turns the row at the tapped position
 * into a tel: URI started with ACTION_CALL. If no app can take the call or the permission is
 * refused, a toast explains it instead.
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

public class WeeklyBundlesFragment extends Fragment {
    /**
     * Uri.encode("#") yields "%23", so the # stays part of the dialed string instead of starting a
     * URI fragment.
     */
    String weeklyOneThirty = "*544*2*1"+ Uri.encode("#");
    String weeklySixtyFive = "*544*2*2" + Uri.encode("#");
    String weeklyThirty = "*544*2*3" + Uri.encode("#");
    String weeklyTen = "*544*2*4"+ Uri.encode("#");
    String weeklyFive = "*544*2*5"+ Uri.encode("#");
    String Unsubscribe = "*544*1*6" + Uri.encode("#");
    String bundlesBalance = "*544*7"+ Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Row order is balance at index 0, then 130MB, 65MB, 30MB, 10MB and 5MB at 1 to 5; a tap
        // at position 4 therefore dials the 10MB code.
        final ArrayList<Codes> weekly = new ArrayList<Codes> ();
        // The second argument holds the readable code with a plain #, and the third holds the
        // encoded field declared above.
        weekly.add(new Codes("Check Balance", "*544*7#", bundlesBalance));
        weekly.add(new Codes("130MB @ 100", "*544*2*1#",weeklyOneThirty));
        weekly.add(new Codes("65MB @ 50","*544*2*2#",weeklySixtyFive));
        weekly.add(new Codes("30MB @ 20", "*544*2*3#", weeklyThirty));
        weekly.add(new Codes("10MB @ 10", "*544*2*4#", weeklyTen));
        weekly.add(new Codes("5MB  @ 5", "*544*2*5#", weeklyFive));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), weekly);

        final ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped position indexes the same list that the adapter displays.
                Codes code = weekly.get(position);
                //Assigning intent to place the USSD call
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The tel: prefix makes ACTION_CALL treat the code as a number and call it
                // directly.
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // ActivityNotFoundException (no calling app) and SecurityException (call
                // permission not granted) both fall through to the toast.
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
