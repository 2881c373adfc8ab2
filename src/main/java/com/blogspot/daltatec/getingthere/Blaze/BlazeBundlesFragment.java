/*
 * Lists bundle purchase codes plus a balance check and dials the tapped entry as a phone call. The
 * encoded codes are fields built per instance. They are wrapped with a label and a readable form
 * into a list fed to the adapter, and the click handler maps the row position back to that list.
 */
package com.blogspot.daltatec.getingthere.Blaze;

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

public class BlazeBundlesFragment extends Fragment {
    /**
     * Each field appends an encoded '#' so the whole code survives Uri.parse of a tel: URI; the
     * readable strings passed beside them in onCreateView keep the plain '#' for display.
     */
    String daily75 ="*555*1*1*1"+ Uri.encode("#");
    String daily175 ="*555*1*2*1"+Uri.encode("#");
    String weekly375 ="*555*1*3*1"+Uri.encode("#");
    String weekly225 = "*555*1*4*1"+Uri.encode("#");
    String monthly1PointTwo ="*555*1*5*1"+Uri.encode("#");
    String monthly900 = "*555*1*6*1"+Uri.encode("#");
    String blazeBalance = "*555*1*7"+Uri.encode("#");
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list,container,false);
        // Final so the click listener can capture it; the order of the add calls fixes the row
        // order, and row 6 is the balance check.
        final ArrayList<Codes> blazeBundles= new ArrayList<Codes>();
        blazeBundles.add(new Codes("Daily 75MB @ 30","*555*1*1*1#", daily75));
        blazeBundles.add(new Codes("Daily 175MB @ 50","*555*1*2*1#", daily175));
        blazeBundles.add(new Codes("Weekly 375MB @ 150","*555*1*3*1#",weekly375));
        blazeBundles.add(new Codes("Weekly 225MB +150SMS + 8 Mins @ 150","*555*1*4*1#",weekly225));
        blazeBundles.add(new Codes("Monthly 1.2GB +600SMS @ 600","*555*1*5*1#",monthly1PointTwo));
        blazeBundles.add(new Codes("Monthly 900MB +600SMS + 34 Mins @ 600","*555*1*6*1#",monthly900));
        blazeBundles.add(new Codes("Check Blaze Balance","*555*1*7#",blazeBalance));
        CodesAdapter adapter = new CodesAdapter(getActivity(),blazeBundles);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
               // position matches the list index since the adapter wraps this same list.
               Codes code = blazeBundles.get(position);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+ code.getUssd()));
                // A SecurityException from a missing call permission, or an
                // ActivityNotFoundException, becomes a toast.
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
