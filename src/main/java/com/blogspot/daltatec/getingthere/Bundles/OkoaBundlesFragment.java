/*
 * Shows three Okoa codes in a list and dials the tapped one. onCreateView fills the list, a
 * CodesAdapter feeds it to the ListView, and the click listener builds a tel: URI from the chosen
 * entry for ACTION_CALL, showing a toast if the call cannot start.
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

public class OkoaBundlesFragment extends Fragment {
    /**
     * The encoded "%23" ending keeps the # from being read as a URI fragment marker when dialed.
     */
    String okoaFour = "*544*6*1"+ Uri.encode("#");
    String okoaNine = "*544*6*2"+ Uri.encode("#");
    String okoaEighteen = "*544*6*3"+ Uri.encode("#");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);

        // Unlike the other bundle pages, this list has no balance row, so index 0 is the 4MB entry
        // and index 2 is the 18MB entry.
        final ArrayList<Codes> okoaData = new ArrayList<Codes>();
        okoaData.add(new Codes(" Okoa 4MB @5", "*544*6*1#", okoaFour));
        okoaData.add(new Codes("Okoa 9MB @ 10","*544*6*2#",okoaNine));
        okoaData.add(new Codes("Okoa 18MB @ 20","*544*6*3#", okoaEighteen));

        CodesAdapter adapter = new CodesAdapter(getActivity(), okoaData);
        final ListView listView = rootView.findViewById(R.id.myListView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Looks up the entry at the tapped index in the list that the adapter wraps.
                Codes code = okoaData.get(position);
                //Assigning intent to place the USSD call
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The string is prefixed with tel: so ACTION_CALL treats it as a number to call.
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // A failed start, from no calling app or a refused permission, is turned into a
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
