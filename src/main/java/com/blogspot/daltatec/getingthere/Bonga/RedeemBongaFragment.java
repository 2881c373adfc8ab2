/*
 * Lists codes for turning points into airtime, minutes, SMS, data, goods and other rewards, and
 * dials the tapped one as a phone call. All eight codes share one prefix and differ in the last
 * digit. Each is encoded when the field is created, paired with its label and readable form, and
 * fetched by row position when clicked.
 */
package com.blogspot.daltatec.getingthere.Bonga;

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

public class RedeemBongaFragment extends Fragment {
    /**
     * Example: "*126*2*1" plus the encoded '#' yields "*126*2*1%23", which Uri.parse keeps whole,
     * where a raw '#' would start a fragment.
     */
    String freeAirtime = "*126*2*1"+Uri.encode("#");
    String freeMin = "*126*2*2"+Uri.encode("#");
    String freeSMS = "*126*2*3"+Uri.encode("#");
    String freeInternet = "*126*2*4"+Uri.encode("#");
    String freePTA= "*126*2*5"+Uri.encode("#");
    String bongaBoquets = "*126*2*6"+Uri.encode("#");
    String kenyaAirWays = "*126*2*7"+Uri.encode("#");
    String freeMMS = "*126*2*8"+Uri.encode("#");
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.codes_list, container,false);
        // Final so the anonymous listener below can read it; rows appear in the order they are
        // added.
        final ArrayList<Codes> redeemBonga = new ArrayList<Codes>();
        redeemBonga.add(new Codes("Free Airtime","*126*2*1#",freeAirtime));
        redeemBonga.add(new Codes("Free Minutes","*126*2*2#",freeMin));
        redeemBonga.add(new Codes("Free SMS","*126*2*3#",freeSMS));
        redeemBonga.add(new Codes("Free Internet","*126*2*4#",freeInternet));
        redeemBonga.add(new Codes("Free Phones,Tablets & Accessories","*126*2*5#",freePTA));
        redeemBonga.add(new Codes("Bonga Boquets ","*126*2*6#",bongaBoquets));
        redeemBonga.add(new Codes("Kenya Airways Tickets","*126*2*7#", kenyaAirWays));
        redeemBonga.add(new Codes("Free MMS","*126*2*8#",freeMMS));
        CodesAdapter adapter = new CodesAdapter(getActivity(),redeemBonga);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position maps straight to an index here because this list backs the adapter.
                Codes code = redeemBonga.get(position);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // Without the call permission or a handler for ACTION_CALL, the caught exception
                // becomes a short toast.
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
