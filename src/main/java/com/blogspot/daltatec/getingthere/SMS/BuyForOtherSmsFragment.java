/*
 * Lists four SMS bundle codes bought for another number and dials the tapped one through a direct
 * phone call. The fields hold each code with its hash URI-encoded. onCreateView turns the fields
 * into Codes entries, shows them through CodesAdapter and looks up the tapped row in the same
 * list. A failed call start shows a Toast.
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

public class BuyForOtherSmsFragment extends Fragment {

    /**
     * Uri.encode turns "#" into "%23", giving "*188*4*1*1%23", so the hash stays part of the tel:
     * number instead of being read as a URI fragment.
     */
    String sevenDayFourHundred = "*188*4*1*1" + Uri.encode("#");
    String sevenDaySevenHundred = "*188*4*1*2" + Uri.encode("#");
    String thirtyDayFifteenHundred = "*188*4*2*1" + Uri.encode("#");
    String thirtyDayThreeK = "*188*4*2*2" + Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Final so the listener can capture it. The four rows keep this order, so index 2 is the
        // 30-day 1500 SMS bundle.
        final ArrayList<Codes> buyForOtherSms = new ArrayList<>();
        buyForOtherSms.add(new Codes("7-Day 400 SMS @ 30","*188*4*1*1#" , sevenDayFourHundred));
        buyForOtherSms.add(new Codes("7-Day 700 SMS @ 50", "*188*4*1*2#", sevenDaySevenHundred));
        buyForOtherSms.add(new Codes("30-Day 1500 SMS @100", "*188*4*2*1#", thirtyDayFifteenHundred));
        buyForOtherSms.add(new Codes("30-Day 3500 SMS @200", "*188*4*2*2#", thirtyDayThreeK));


        final CodesAdapter adapter = new CodesAdapter(getActivity(), buyForOtherSms);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //Get VAlues at that position
                Codes code = buyForOtherSms.get(i);

                // Intent for Caliing
                Intent intent = new Intent(Intent.ACTION_CALL);
                // Builds the tel: URI from the tapped entry. ACTION_CALL skips the dialer and
                // requires CALL_PHONE at runtime.
                intent.setData(Uri.parse("tel:" + code.getUssd()));

                // Start Activity
                try{
                    startActivity(intent);
                }catch (ActivityNotFoundException | SecurityException anfe){
                    // Reached if the permission is denied or no activity handles calls; the
                    // fragment keeps running.
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rootView;
    }
}
