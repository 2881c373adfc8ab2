/*
 * Adapts a list of Codes to rows of list_item_view, filling each row's title and code text views,
 * while the ussd value is not shown.
 */
package com.blogspot.daltatec.getingthere;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CodesAdapter extends ArrayAdapter <Codes> {

    public CodesAdapter( Context context ,ArrayList<Codes> codes) {

        // Resource id 0 is passed because getView is overridden and inflates its own layout.
        super(context, 0, codes);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View listItemView = convertView;

        // A recycled row is reused as is, and a new one is inflated only when the list hands none
        // back.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item_view, parent, false);
        }

        Codes currentItem = getItem(position);

        TextView textViewTitle = listItemView.findViewById(R.id.textViewTitle);
        textViewTitle.setText(currentItem.getTitle());

        TextView textViewCode = listItemView.findViewById(R.id.textViewCode);
        textViewCode.setText(currentItem.getCode());

        return listItemView;
    }
}
