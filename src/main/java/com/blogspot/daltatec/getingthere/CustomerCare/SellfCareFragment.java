/*
 * Lists the account self-service codes and dials the chosen one when its row is tapped. Each row
 * pairs a label and the readable code with a field that percent-encodes the trailing '#', so the
 * code stays whole inside a tel: URI. Taps are resolved by index against the same final list
 * handed to the adapter. The call goes out through ACTION_CALL.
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

public class SellfCareFragment extends Fragment {
    /**
     * Built when the fragment is created; "%23" replaces each '#' because a literal '#' marks the
     * start of a URI fragment.
     */
    String myBalance = "*100*1*1"+ Uri.encode("#");
    String topup = "*100*1*2"+Uri.encode("#");
    String topUpOther = "*100*1*3"+Uri.encode("#");
    String sambaza = "*100*1*4"+ Uri.encode("#");
    String myNumber = "*100*1*5"+Uri.encode("#");
    String simSwap = "*100*1*6"+Uri.encode("#");
    String tariffMigration = "*100*1*7"+Uri.encode("#");
    String mySubscriptions = "*100*5"+Uri.encode("#");
    String products = "*100*3"+Uri.encode("#");

    public SellfCareFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.codes_list, container, false);
        // The display order comes from these add calls rather than the field order above:
        // "Products & Services" is added before "Tariff Migration".
        final ArrayList<Codes> selfCare = new ArrayList<Codes>();
        selfCare.add(new Codes("My Balance", "*100*1*1#", myBalance));
        selfCare.add(new Codes("Top Up", "*100*1*2#", topup));
        selfCare.add(new Codes("Top up Other", "*100*1*3#", topUpOther));
        selfCare.add(new Codes("Sambaza", "*100*1*4#", sambaza));
        selfCare.add(new Codes("My Number", "*100*1*5#", myNumber));
        selfCare.add(new Codes("Sim Swap", "*100*1*6#", simSwap));
        // The second argument keeps the unencoded code for reading, while the encoded field pairs
        // with it for dialing.
        selfCare.add(new Codes("Products & Services", "*100*3#", products));
        selfCare.add(new Codes("Tariff Migration", "*100*1*7#", tariffMigration));
        selfCare.add(new Codes("My Subscription", "*100*5#", mySubscriptions));


        CodesAdapter adapter = new CodesAdapter(getActivity(), selfCare);
        ListView listView = rootView.findViewById(R.id.myListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i picks from the same list the adapter displays, so reordering the add
                // calls changes which code each row dials.
                Codes code = selfCare.get(i);
                // Placing a call directly can fail for lack of permission or of a handling app.
                // Both exceptions are caught and turned into a short toast.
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
