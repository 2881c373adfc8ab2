/*
 * Lists five options for managing data use and dials the tapped option's USSD code. Each option is
 * built from a label, the code as the user reads it, and a copy whose '#' has been encoded for use
 * in a URI. The click handler looks up the tapped row in the list shared with the adapter and
 * starts a call to "tel:" plus that entry's USSD string.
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

public class MyDataManagerFragment extends Fragment {
    /**
     * Each field encodes only the final '#'; a bare '#' would end the usable part of the tel: URI,
     * and the codes would lose their terminator.
     */
    String activate = "*544*5*1"+ Uri.encode("#");
    String deactivate = "*544*5*2"+ Uri.encode("#");
    String checkStatus = "*544*5*3"+ Uri.encode("#");
    String activateForOther = "*544*5*4"+ Uri.encode("#");
    String faq  = "*544*5*5"+ Uri.encode("#");
    public MyDataManagerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);
        // Row positions follow the add order, and the click handler indexes this same list, so the
        // two stay in step as long as entries are only added here.
        final ArrayList<Codes> myDataManager = new ArrayList<Codes>();
        myDataManager.add(new Codes("Activate", "*544*5*1#", activate));
        myDataManager.add(new Codes("Deactivate", "*544*5*2#", deactivate));
        myDataManager.add(new Codes("Check Status", "*544*5*3#", checkStatus));
        myDataManager.add(new Codes("Activate/Deactivate for Other", "*544*5*4#", activateForOther));
        myDataManager.add(new Codes("FAQ's", "*544*5*5#", faq));

        CodesAdapter adapter = new CodesAdapter(getActivity(), myDataManager);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Codes code = myDataManager.get(i);
                // A call intent needs call permission and an app that handles it. Either failure
                // is caught and becomes one toast, so a tap never ends the fragment.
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
