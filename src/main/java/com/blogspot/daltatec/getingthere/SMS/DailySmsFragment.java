/*
 * Lists daily SMS bundle codes, plus balance and unsubscribe codes, and dials the tapped one with
 * a direct phone call. Encoded code strings in the fields become Codes entries shown through
 * CodesAdapter. The click listener indexes the same list to choose what to dial. A denied
 * permission or a missing call handler ends in a Toast.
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

public class DailySmsFragment extends Fragment {

    /**
     * Encoding gives "*188*5%23"; a bare '#' would be treated as the start of a URI fragment and
     * lost from the tel: number.
     */
    String balance = "*188*5" + Uri.encode("#");
    String dailyTwenty = "*188*1*1" + Uri.encode("#");
    String dailyTwoHundred = "*188*1*2" + Uri.encode("#");
    String dailyFiveHundred = "*188*1*3" + Uri.encode("#");
    String unSubscribe = "*188*1*4*1" + Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Row order here (Balance first, Unsubscribe last) is the order shown and the index the
        // listener uses.
        final ArrayList<Codes> dailySms = new ArrayList<>();
        dailySms.add(new Codes("Balance", "*188*5#", balance));
        dailySms.add(new Codes("20SMS Daily @ 5", "*188*1*1#", dailyTwenty));
        dailySms.add(new Codes("200SMS Daily @ 10", "*188*1*2#", dailyTwoHundred));
        dailySms.add(new Codes("500SMS Daily @ 20", "*188*1*3#", dailyFiveHundred));
        dailySms.add(new Codes("Unsubscribe", "*188*1*4*1#", unSubscribe));

        final CodesAdapter adapter = new CodesAdapter(getActivity(), dailySms);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //Get VAlues at that position
                Codes code = dailySms.get(i);

                // Intent for Caliing
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL starts the call without confirmation and needs the CALL_PHONE
                // permission.
                intent.setData(Uri.parse("tel:" + code.getUssd()));

                // Start Activity
                try{
                    startActivity(intent);
                }catch (ActivityNotFoundException | SecurityException anfe){
                    // Covers both SecurityException, from a missing call permission, and
                    // ActivityNotFoundException, from no app to place calls.
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rootView;
    }
}
