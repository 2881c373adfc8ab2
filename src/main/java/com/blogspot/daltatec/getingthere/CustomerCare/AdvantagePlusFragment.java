/*
 * Shows three bundle entries in a list and places a call to the chosen entry's USSD string when a
 * row is tapped. Each entry gets a label, the code as printed with a literal '#', and a field
 * holding the same code with '#' percent-encoded. The tap handler reads entry i back from the same
 * final list the adapter was given and starts a call with a tel: URI built from it.
 */
package com.blogspot.daltatec.getingthere.CustomerCare;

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

public class AdvantagePlusFragment extends Fragment {
    /**
     * Uri.encode turns '#' into "%23". Left raw in a tel: URI, '#' would begin the fragment part,
     * and the trailing code would not be dialed.
     */
    String twoK = "*100*6*1"+ Uri.encode("#");
    String oneFiveK = "*100*6*2"+Uri.encode("#");
    String oneTwelveK = "*100*6*3"+Uri.encode("#");
    public AdvantagePlusFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);
        // Final because the click handler reads from it; the order of the add calls sets the row
        // index each tap maps back to.
        final ArrayList<Codes> advantagePlus = new ArrayList<Codes>();
        advantagePlus.add(new Codes("Ksh 1999(900min,500MB,500SMS)", "*100*6*1#", twoK));
        advantagePlus.add(new Codes("Ksh 1449(600min,300MB,300SMS)", "*100*6*2#", oneFiveK));
        advantagePlus.add(new Codes("Ksh 1249(400min,200MB,200SMS)", "*100*6*3#", oneTwelveK));

        CodesAdapter adapter = new CodesAdapter(getActivity(), advantagePlus);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Codes code = advantagePlus.get(i);
                // ACTION_CALL places the call directly instead of opening the dialer, so it needs
                // the call permission. Without it startActivity throws SecurityException, and with
                // no app to handle the call it throws ActivityNotFoundException. Both cases end in
                // the same toast.
                Intent dialIntent = new Intent(Intent.ACTION_CALL);
                dialIntent.setData(Uri.parse("tel:" + code.getUssd()));
                try {
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException | SecurityException ex) {
                    Toast.makeText(getActivity(), "Ensure that you are Able to make Phone Calls", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }
}
