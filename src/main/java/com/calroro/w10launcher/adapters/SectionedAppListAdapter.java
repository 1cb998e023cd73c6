/*
 * Renders the app drawer list, whose items mix alphabet section headers with app entries. Headers
 * are inert rows that show a letter. Entries show a label, an icon and a hidden marker, and hand
 * clicks and long presses to the hosting MainActivity, which must be the context passed in.
 */
package com.calroro.w10launcher.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroro.w10launcher.R;
import com.calroro.w10launcher.activity.MainActivity;
import com.calroro.w10launcher.interfaces.Item;
import com.calroro.w10launcher.model.AppDetail;
import com.calroro.w10launcher.model.Attributes;
import com.calroro.w10launcher.model.SectionItem;
import com.calroro.w10launcher.util.Util;

import java.util.ArrayList;

public class SectionedAppListAdapter extends ArrayAdapter<Item> {
    private ArrayList<Item> items;
    private LayoutInflater vi;
    private Activity context;

    public SectionedAppListAdapter(Activity context, ArrayList<Item> items) {
        super(context, 0, items);
        this.items = items;
        this.context=context;
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        View v = convertView;
        final Item i = items.get(position);
        // A null item returns convertView unchanged, which may itself be null.
        if (i != null) {
            if(i.isSection()){
                SectionItem si = (SectionItem)i;
                // A fresh view is inflated on every call regardless of convertView, so header and
                // entry layouts never get mixed on reuse.
                v = vi.inflate(R.layout.apps_list_header, null);
                // Click and long-click are cleared so that headers do not react to taps.
                v.setOnClickListener(null);
                v.setClickable(false);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);

                final TextView sectionView = v.findViewById(R.id.list_item_section_text);
                sectionView.setText(String.valueOf(si.getAlphabet()));
            }else{
                 final AppDetail ei = (AppDetail) i;
                v = vi.inflate(R.layout.apps_list_item_entry, null);
                final TextView tv_app_name = v.findViewById(R.id.tv_app_name);
                final ImageView iv_hidden_icon = v.findViewById(R.id.iv_hidden_icon);

                // Visibility is set in both cases, so hidden apps carry the extra icon and others
                // lose it.
                if(ei.isHidden){
                    iv_hidden_icon.setVisibility(View.VISIBLE);
                }else{
                    iv_hidden_icon.setVisibility(View.GONE);
                }


                tv_app_name.setText(ei.label);
                // The icon is loaded from the entry's ActivityInfo on each bind, passed through
                // Util.drawableToBitmap, and drawn to the left of the label.
                tv_app_name.setCompoundDrawablesWithIntrinsicBounds(Util.drawableToBitmap(context, ei.info.loadIcon(context.getPackageManager()),false), null, null, null);
                // A tap records the app as recent with its label, package, activity name and
                // hidden flag, then passes the position to MainActivity. It then increments
                // MainActivity's count and saves it as adCount.
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ((MainActivity)context).addRecentApp(new Attributes(ei.label,true, ei.pkg, ei.info.name,ei.isHidden));
                        ((MainActivity)context).listClickListener(position);

                        //Ad count code
                        ((MainActivity)context).count++;
                        ((MainActivity)context).editor.putInt("adCount",((MainActivity)context).count);
                        ((MainActivity)context).editor.apply();

                    }
                });
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ((MainActivity)context).listLongClickShowPopup(v,ei,position);
                        // Returning true consumes the long press, so no click fires after the
                        // popup is shown.
                        return true;
                    }
                });
            }
        }
        return v;
    }



}
