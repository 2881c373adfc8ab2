/*
 * Builds the view for a menu screen with six tappable rows, each of which opens another activity,
 * dials a fixed number, or shows a list dialog whose entries dial short codes. onCreateView
 * inflates fragment_other, finds the six RelativeLayout rows by id and attaches an anonymous click
 * listener to each. No state is kept in fields, and every dial string is rebuilt inside the click
 * handler that uses it. Dialog handlers map the tapped list position (which) to one code through
 * if/else chains, and the two-level tunes menu opens a second dialog from inside the first
 * dialog's listener. Every dial goes through Intent.ACTION_CALL with a tel: URI whose '#' is
 * percent-encoded, and a start that throws ActivityNotFoundException or SecurityException ends in
 * a short Toast.
 */
package com.blogspot.daltatec.getingthere;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Has no fields, so all behavior is attached in onCreateView, and each listener calls
 * getActivity() when it is tapped rather than keeping a context from setup time.
 */
public class OtherFragment extends Fragment {
    /**
     * The framework recreates fragments through a public no-argument constructor, for example
     * after a configuration change, so this constructor must stay public and take no arguments.
     */
    public OtherFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is passed only so the layout's root gets matching layout params.
        View rootView = inflater.inflate(R.layout.fragment_other, container, false);
        // Lookups go through rootView, not the activity, because the inflated view is not attached
        // to the window yet. Each id must exist in fragment_other, since a missing one yields null
        // and the setOnClickListener call for it would throw NullPointerException.
        RelativeLayout please_call = rootView.findViewById(R.id.please_layout);
        RelativeLayout story_ibambe = rootView.findViewById(R.id.story_layout);
        RelativeLayout okoa_jahazi = rootView.findViewById(R.id.okoa_layout);
        RelativeLayout premium_services= rootView.findViewById(R.id.premium_services_layout);
        RelativeLayout skiza_tunes = rootView.findViewById(R.id.skiza_tunes_layout);
        RelativeLayout call_care = rootView.findViewById(R.id.call_care_layout);

        // This is the only row that opens another screen rather than dialing; the start is not
        // inside a try, unlike the dial handlers below.
        please_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent naming PleaseCallActivity directly, so no intent resolution by
                // action is involved.
                Intent i = new Intent(getActivity(),PleaseCallActivity.class);
                startActivity(i);
            }
        });
        // Shows an untitled list of five entries; the items listener receives the tapped position
        // as which, from 0 to 4, in the order of story_values.
        story_ibambe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the context the dialog is themed and shown with; a new
                // builder and dialog are made on every tap of the row.
                AlertDialog.Builder story_dialog = new AlertDialog.Builder(getActivity());
                // Position in this array selects the code in the chain below, so inserting or
                // reordering an entry shifts the meaning of every later position unless the
                // if/else branches are changed with it.
                String [] story_values={"Check My Target","Check My Storo Bonus Balance","Unsubscribe","Subscribe","Check Today's Usage"};
                story_dialog.setItems(story_values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i;
                        // Uri.encode turns '#' into "%23". In a tel: URI a raw '#' would start the
                        // fragment, so Uri.parse would leave it out of the number; encoded, the
                        // dialer receives "*100*7*1#". The five codes share the prefix "*100*7*"
                        // and end in 1 to 5, matching positions 0 to 4.
                        String str_check_target="*100*7*1"+ Uri.encode("#");
                        String str_check_bonus_bal="*100*7*2"+ Uri.encode("#");
                        String str_unsubscribe="*100*7*3"+ Uri.encode("#");
                        String str_subscribe="*100*7*4"+Uri.encode("#");
                        String str_check_daily_spend="*100*7*5"+Uri.encode("#");
                        // Positions 0 to 3 each have their own branch; the final else takes
                        // position 4, "Check Today's Usage", and would also take any other value.
                        if(which==0){
                            // ACTION_CALL places the call at once, with no confirmation screen,
                            // and needs the CALL_PHONE permission. ActivityNotFoundException, raised
                            // when no app handles the intent, and SecurityException, raised when the
                            // permission is denied, are caught here.
                            i = new Intent(Intent.ACTION_CALL);
                            // The code is appended after the scheme, so this branch builds
                            // "tel:*100*7*1%23"; the later branches differ only in which code
                            // string they append.
                            i.setData(Uri.parse("tel:" + str_check_target));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                // The exception is not rethrown; the list dialog has already
                                // closed because of the tap, so this Toast is the only feedback
                                // the user gets.
                                Toast.makeText(getActivity(), "Ensure you are Able to Make Calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(which==1){
                            // Position 1 dials "*100*7*2#" with the same intent and failure
                            // handling as position 0.
                            i= new Intent(Intent.ACTION_CALL);
                            i.setData(Uri.parse("tel:" + str_check_bonus_bal));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure you are Able to Make Calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(which==2){
                            // Position 2 dials "*100*7*3#" from str_unsubscribe.
                            i=new Intent(Intent.ACTION_CALL);
                            i.setData(Uri.parse("tel:" + str_unsubscribe));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure you are Able to Make Calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(which==3){
                            // Position 3 dials "*100*7*4#" from str_subscribe.
                            i=new Intent(Intent.ACTION_CALL);
                            i.setData(Uri.parse("tel:" + str_subscribe));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure you are Able to Make Calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            // Reached for position 4, dialing "*100*7*5#" from
                            // str_check_daily_spend.
                            i=new Intent(Intent.ACTION_CALL);
                            i.setData(Uri.parse("tel:"+str_check_daily_spend));
                            try {
                                startActivity(i);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure you are Able to Make Calls", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
                // show() both creates and displays the dialog; until it runs, the builder has
                // produced nothing on screen.
                story_dialog.show();
            }
        });
        // Dials one code directly, with no dialog in between, so a single tap goes straight to the
        // call.
        okoa_jahazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encodes '#' for the same reason as in the story dialog, giving the data
                // "tel:*131%23", which dials "*131#".
                String str_jahazi="*131"+Uri.encode("#");
                Intent more_airtime = new Intent(Intent.ACTION_CALL);
                more_airtime.setData(Uri.parse("tel:" + str_jahazi));
                try {
                    startActivity(more_airtime);
                } catch (ActivityNotFoundException | SecurityException e) {
                    // Same catch pattern as the dialog handlers: a missing dialer or denied
                    // CALL_PHONE permission ends in this Toast instead of a crash.
                    Toast.makeText(getActivity(), "Ensure that you are able to make pone calls", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Titled list of four entries; the last one, "Exit", dials nothing and only shows a
        // thank-you message from resources.
        premium_services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the story dialog, this one sets a title before its items, so the list
                // appears under the heading "Premium Services and Games".
                AlertDialog.Builder premium_services_dialog = new AlertDialog.Builder(getActivity());
                premium_services_dialog.setTitle("Premium Services and Games");
                String [] premium_services_values={"My Active SMS Service","Unsubscribe","Buy SMS Services","Exit"};
                premium_services_dialog.setItems(premium_services_values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only three codes are needed because position 3 does not dial; they share
                        // the prefix "*100*5*4*" and end in 1, 2 and 3 for positions 0, 1 and 2.
                        String str_my_active_sms_service="*100*5*4*1" + Uri.encode("#");
                        String str_unsubscribe="*100*5*4*2" + Uri.encode("#");
                        String str_buy_sms_services="*100*5*4*3" + Uri.encode("#");
                        Intent premium;
                        // This chain ends with which==3 and has no else, so a position outside 0
                        // to 3 does nothing at all.
                        if(which==0){
                            premium= new Intent(Intent.ACTION_CALL);
                            premium.setData(Uri.parse("tel:" + str_my_active_sms_service));
                            try {
                                startActivity(premium);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure that you are able to make pone calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(which==1){
                            premium= new Intent(Intent.ACTION_CALL);
                            premium.setData(Uri.parse("tel:" + str_unsubscribe));
                            try {
                                startActivity(premium);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure that you are able to make pone calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(which==2){
                            // Position 2, "Buy SMS Services", dials "*100*5*4*3#".
                            premium= new Intent(Intent.ACTION_CALL);
                            premium.setData(Uri.parse("tel:"+str_buy_sms_services));
                            try {
                                startActivity(premium);
                            } catch (ActivityNotFoundException | SecurityException e) {
                                Toast.makeText(getActivity(), "Ensure that you are able to make pone calls", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(which==3){
                            // Passes a string resource id rather than a literal; makeText looks up
                            // R.string.premium_service_thanks in getActivity()'s resources.
                            Toast.makeText(getActivity(),R.string.premium_service_thanks, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                premium_services_dialog.show();
            }
        });
        // Two-level menu: the first dialog offers two entries, and each opens its own ten-entry
        // dialog whose taps dial codes under "*811*1*" or "*811*2*".
        skiza_tunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of this array leads to my_skiza_dialog and position 1 to
                // open_skiza_tunes, so the order of these two labels must match the branch at
                // which==0.
                String [] values={"My Skiza","Skiza"};
                AlertDialog.Builder skiza_dialog=new AlertDialog.Builder(getActivity());
                skiza_dialog.setTitle("Skiza Tunes");
                skiza_dialog.setItems(values, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which here is the outer list's position: 0 builds my_skiza_dialog, and
                        // any other value falls to the else branch that builds open_skiza_tunes.
                        if(which==0){
                            String [] my_skiza_values={"TOP 5 HITS","Gospel","Bongo",
                                    "Nigerian","International","Bollywood","Kenyan","Search by Artist Name",
                                    "Search by Song Title","Delete My Tunes"};
                            // Built inside the outer listener; the outer dialog closes because of
                            // the tap, so only this inner list stays on screen.
                            AlertDialog.Builder my_skiza_dialog=new AlertDialog.Builder(getActivity());
                            my_skiza_dialog.setTitle("Choose an option");
                            my_skiza_dialog.setItems(my_skiza_values, new DialogInterface.OnClickListener() {
                                // This onClick's which parameter hides the outer one, so inside it
                                // which is the position in my_skiza_values, not in values.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The codes are declared out of list order, with
                                    // str_my_skiza_top_5 near the end, but each branch below picks
                                    // its variable by name, so the branches alone decide which
                                    // code each position dials.
                                    String str_my_skiza_gospel="*811*1*2"+Uri.encode("#");
                                    String str_my_skiza_bongo="*811*1*3"+Uri.encode("#");
                                    String str_my_skiza_nigerian="*811*1*4"+Uri.encode("#");
                                    String str_my_skiza_international="*811*1*5"+Uri.encode("#");
                                    String str_my_skiza_bollywood="*811*1*6"+Uri.encode("#");
                                    String str_my_skiza_kenyan="*811*1*7"+Uri.encode("#");
                                    String str_my_skiza_by_name="*811*1*8"+Uri.encode("#");
                                    String str_my_skiza_top_5="*811*1*1"+Uri.encode("#");
                                    String str_my_skiza_by_title="*811*1*9"+Uri.encode("#");
                                    // Position n in my_skiza_values dials "*811*1*(n+1)#", so the
                                    // last code has two digits: "Delete My Tunes" at position 9
                                    // gives "*811*1*10%23", which dials "*811*1*10#".
                                    String str_my_skiza_delete="*811*1*10"+Uri.encode("#");
                                    Intent i;
                                    // Position 0, "TOP 5 HITS", dials "*811*1*1#"; each following
                                    // branch raises the last number by one, up to the delete code.
                                    if(which==0){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_top_5));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==1){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_gospel));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==2){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_bongo));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==3){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_nigerian));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==4){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_international));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==5){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_bollywood));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==6){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_kenyan));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==7){
                                        // Position 7, "Search by Artist Name", dials "*811*1*8#".
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_by_name));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if(which==8){
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_by_title));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else{
                                        // Reached for position 9, "Delete My Tunes", the only
                                        // position left once 0 to 8 have their own branches.
                                        i=new Intent(Intent.ACTION_CALL);
                                        i.setData(Uri.parse("tel:"+str_my_skiza_delete));
                                        try {
                                            startActivity(i);
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            Toast.makeText(getActivity(), "Ensure you are able to make phone calls",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                            // show() is called from inside the outer listener; the inner dialog
                            // exists only after the outer list has been tapped at position 0.
                            my_skiza_dialog.show();
                        }
                        else{
                            // Second branch of the outer list, taken for position 1, "Skiza", and
                            // for any other non-zero value.
                            AlertDialog.Builder open_skiza_tunes=new AlertDialog.Builder(getActivity());
                            open_skiza_tunes.setTitle("Choose Option");
                            // Same ten-position shape as my_skiza_values but with different
                            // labels; position n here dials "*811*2*(n+1)#".
                            String [] skiza_option_value={"TOP 5 HITS","Gospel Tunes","Hottest Tunes",
                                    "Create your Skiza Tune","My Birthday Tunes","My Name Tune",
                                    "Delete My Tunes","Search By Artist Name","Search By Song Title",
                                    "Customized Skiza Tunes"};
                            open_skiza_tunes.setItems(skiza_option_value,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Declared in list order, so position n matches the
                                            // n-th string below; all ten share the prefix
                                            // "*811*2*".
                                            String str_skiza_top5="*811*2*1"+Uri.encode("#");
                                            String str_skiza_gospel="*811*2*2"+Uri.encode("#");
                                            String str_skiza_hottest="*811*2*3"+Uri.encode("#");
                                            String str_skiza_create_tune="*811*2*4"+Uri.encode("#");
                                            String str_skiza_birthday_tune="*811*2*5"+Uri.encode("#");
                                            String str_skiza_my_name_tune="*811*2*6"+Uri.encode("#");
                                            String str_skiza_delete_my_tunes="*811*2*7"+Uri.encode("#");
                                            String str_skiza_search_by_artist_name="*811*2*8"+Uri.encode("#");
                                            String str_skiza_search_by_song="*811*2*9"+Uri.encode("#");
                                            // Position 9 gets the two-digit suffix 10, built as
                                            // "*811*2*10%23" and dialed as "*811*2*10#".
                                            String str_skiza_customized_tunes="*811*2*10"+Uri.encode("#");
                                            Intent skiza;
                                            // which is again this dialog's own position, hiding
                                            // the parameter of the outer listener that encloses
                                            // it.
                                            if(which==0){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:" + str_skiza_top5));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==1){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+ str_skiza_gospel));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==2){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:" + str_skiza_hottest));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==3){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:" + str_skiza_create_tune));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==4){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+str_skiza_birthday_tune));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==5){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+str_skiza_my_name_tune));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==6){
                                                // Position 6, "Delete My Tunes", dials "*811*2*7#",
                                                // which differs from the delete code in the other
                                                // menu ("*811*1*10#").
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+str_skiza_delete_my_tunes));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==7){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+str_skiza_search_by_artist_name));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else if(which==8){
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+str_skiza_search_by_song));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else{
                                                // Final else: position 9, the last label in
                                                // skiza_option_value, dialing
                                                // str_skiza_customized_tunes.
                                                skiza=new Intent(Intent.ACTION_CALL);
                                                skiza.setData(Uri.parse("tel:"+str_skiza_customized_tunes));
                                                try {
                                                    startActivity(skiza);
                                                } catch (ActivityNotFoundException | SecurityException e) {
                                                    Toast.makeText(getActivity(), "Ensure that you are able to make phone calls", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                            // Displays the inner list built in this branch; like my_skiza_dialog,
                            // it is made again on every tap of the outer entry.
                            open_skiza_tunes.show();
                        }
                    }
                });
                // Only the outer dialog is shown here; the two inner dialogs are created on demand
                // inside its listener.
                skiza_dialog.show();
            }
        });
        // Dials the plain number 100; no encoding is needed because the string contains no '#'.
        call_care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Intent reuses the name call_care, so inside onClick it hides the
                // RelativeLayout of the same name from the enclosing method; Java allows this
                // because the listener is a separate anonymous class.
                Intent call_care = new Intent(Intent.ACTION_CALL);
                call_care.setData(Uri.parse("tel:100"));
                try {
                    startActivity(call_care);
                } catch (ActivityNotFoundException | SecurityException e) {
                    Toast.makeText(getActivity(), "Ensure you are able to make phone calls", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The listeners hold no reference to rootView; each calls getActivity() when tapped, so
        // the activity they use is the one the fragment is attached to at that moment.
        return rootView;
    }
}
