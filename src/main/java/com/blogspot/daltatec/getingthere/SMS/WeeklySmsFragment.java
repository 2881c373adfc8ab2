/*
 * Lists 7-day SMS bundle codes, plus balance and unsubscribe, and dials the tapped entry through a
 * direct phone call. Fields carry each code with its hash URI-encoded; onCreateView wraps them in
 * Codes, shows them with CodesAdapter, and the listener indexes the same list on a tap. Failures
 * to start the call end in a Toast.
 */
package com.blogspot.daltatec.getingthere.SMS;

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

public class WeeklySmsFragment extends Fragment {

    String balance = "*188*5" + Uri.encode("#");
    /**
     * Becomes "*188*2*1%23" after encoding, so the trailing hash is not parsed as a URI fragment.
     */
    String weeklyFourHundred = "*188*2*1" + Uri.encode("#");
    String weeklySevenHundred = "*188*2*2" + Uri.encode("#");
    String unsubscribe = "*188*1*4*1" + Uri.encode("#");


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Final so the listener can read it; row order is Balance, 400 SMS, 700 SMS, Unsubscribe.
        final ArrayList<Codes> weeklySms = new ArrayList<>();
        weeklySms.add(new Codes("Balance" , "*188*5#" , balance));
        weeklySms.add(new Codes("400SMS @ 30", "*188*2*1#", weeklyFourHundred));
        weeklySms.add(new Codes("700SMS @ 50", "*188*2*2#", weeklySevenHundred));
        weeklySms.add(new Codes("Unsubscribe", "*188*1*4*1#", unsubscribe));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), weeklySms);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //Get VAlues at that position
                Codes code = weeklySms.get(i);

                // Intent for Caliing
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL bypasses the dialer and needs CALL_PHONE granted.
                intent.setData(Uri.parse("tel:" + code.getUssd()));

                // Start Activity
                try{
                    startActivity(intent);
                }catch (ActivityNotFoundException | SecurityException anfe){
                    // Reached when call permission is missing or no activity can place the call.
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rootView;
    }
}
