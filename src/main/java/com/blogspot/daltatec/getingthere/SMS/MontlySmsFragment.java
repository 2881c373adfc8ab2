/*
 * Lists 30-day SMS bundle codes, plus balance and unsubscribe, and dials the tapped entry with a
 * direct phone call. Code strings with an encoded hash become Codes entries shown by CodesAdapter.
 * The listener reads the tapped position from that same list, and a call that fails to start shows
 * a Toast.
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

public class MontlySmsFragment extends Fragment {

    /**
     * Example: "*188*5" + "%23" gives "*188*5%23"; encoding keeps the hash in the dialed number.
     */
    String balance = "*188*5" + Uri.encode("#");
    String monthlyFifteenHundred = "*188*3*1" + Uri.encode("#");
    String monthlyThirtyFiveHundred = "*188*3*2" + Uri.encode("#");
    /**
     * Same unsubscribe code as the daily and 7-day lists.
     */
    String unsubscribe = "*188*1*4*1" + Uri.encode("#");


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Final for capture by the listener; index 1 is the 1500 SMS bundle and index 3 is
        // Unsubscribe.
        final ArrayList<Codes> monthlySms = new ArrayList<>();
        monthlySms.add(new Codes("Balance" , "*188*5#" , balance));
        monthlySms.add(new Codes("1500 SMS @ 100", "*188*3*1#", monthlyFifteenHundred));
        monthlySms.add(new Codes("3500 SMS @ 200", "*188*3*2#", monthlyThirtyFiveHundred));
        monthlySms.add(new Codes("Unsubscribe", "*188*1*4*1#", unsubscribe));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), monthlySms);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //Get VAlues at that position
                Codes code = monthlySms.get(i);

                // Intent for Caliing
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials directly and depends on a CALL_PHONE grant.
                intent.setData(Uri.parse("tel:" + code.getUssd()));

                // Start Activity
                try{
                    startActivity(intent);
                }catch (ActivityNotFoundException | SecurityException anfe){
                    // Either a SecurityException from a missing permission or an
                    // ActivityNotFoundException from no call handler leads here.
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rootView;
    }
}
