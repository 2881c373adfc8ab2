/*
 * Lists points-programme codes such as balance, enrolment, transfer and PIN setup, and dials the
 * tapped one as a phone call. Fields hold the encoded dial strings, and onCreateView pairs each
 * with a label and a readable code in a list. The click handler uses the row position to fetch the
 * entry and start the call.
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

public class BongaFragment extends Fragment {
    /**
     * The '#' is percent-encoded so it stays part of the number when parsed as a tel: URI.
     */
    String bongaBalance="*124"+Uri.encode("#");
    String lipaNaBonga="*126*1"+Uri.encode("#");
    String enroll = "*125"+Uri.encode("#");
    String transferBonga = "*126*5"+Uri.encode("#");
    String setChangePin = "*126*6"+Uri.encode("#");
    String dailyBundlesRenewal = "*126*7"+Uri.encode("#");
    String flexibleBonga = "*126*8"+Uri.encode("#");
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list,container,false);
        // Seven entries in the order they are added; that order is both the display order and what
        // the click position indexes.
        final ArrayList<Codes>  bongaMain = new ArrayList<Codes>();
        bongaMain.add(new Codes("Bonga Balance","*124#",bongaBalance));
        bongaMain.add(new Codes("Lipa Na Bonga Points", "*126*1#",lipaNaBonga));
        bongaMain.add(new Codes("Enroll","*125#",enroll));
        bongaMain.add(new Codes("Transfer Bonga Points", "*126*5#",transferBonga));
        bongaMain.add(new Codes("Set or Change Bonga Pin","*126*6#",setChangePin));
        bongaMain.add(new Codes("Daily Bundles Renewal","*126*7#",dailyBundlesRenewal));
        bongaMain.add(new Codes("Flexible Bonga Phones","*126*8#",flexibleBonga));
        CodesAdapter adapter= new CodesAdapter(getActivity(),bongaMain);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The index lookup relies on the adapter showing this same list in the same order.
                Codes code = bongaMain.get(position);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+code.getUssd()));
                // ACTION_CALL failures from a missing permission or no handler show a toast and
                // leave the screen unchanged.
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
