/*
 * Feeds a grid of color swatches built from hex strings and marks the swatch whose index matches
 * the saved color_pos preference. getView reuses rows through a ViewHolder tag, paints each
 * swatch, and attaches a click that saves the chosen index and closes the hosting ColorsActivity
 * with RESULT_OK.
 */
package com.calroro.w10launcher.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calroro.w10launcher.R;
import com.calroro.w10launcher.activity.ColorsActivity;

public class CustomColorAdapter extends BaseAdapter {

    /**
     * Hex codes without the leading '#'; an entry's index is the value saved as color_pos.
     */
    private String[] colors;
    private Context mcontext;


    public CustomColorAdapter(Activity context, String[] colors) {
        mcontext=context;
        this.colors=colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View item_row = convertView;

        ViewHolder viewHolder;

        // A null convertView means a new row is inflated and its views cached in the tag;
        // otherwise the cached holder is reused.
        if(item_row == null) {
            LayoutInflater inflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            item_row = inflater.inflate(R.layout.color_list_items, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.iv_color = item_row.findViewById(R.id.iv_color);
            viewHolder.iv_selected_color=item_row.findViewById(R.id.iv_selected_color);

            item_row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) item_row.getTag();
        }

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
        final SharedPreferences.Editor editor=sharedPreferences.edit();

      // Color.parseColor throws IllegalArgumentException if an entry is not a valid hex color once
      // '#' is prefixed.
      viewHolder.iv_color.setBackgroundColor(Color.parseColor("#"+colors[position]));

       // -1 means no swatch was chosen; in that case, and at every non-matching position, the
       // check mark is hidden, which also clears a mark left on a reused row.
       int color_pos= sharedPreferences.getInt("color_pos",-1);
       if(color_pos!=-1){
           if(color_pos == position){
               viewHolder.iv_selected_color.setVisibility(View.VISIBLE);
           }
           else{
               viewHolder.iv_selected_color.setVisibility(View.GONE);
           }
       }
       else{
           viewHolder.iv_selected_color.setVisibility(View.GONE);
       }
        item_row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A click saves the index, blanks startmenu_color and finishes; the cast requires
                // the adapter to be built with a ColorsActivity.
                editor.putInt("color_pos",position);
                editor.putString("startmenu_color", "");
                editor.apply();
                ((ColorsActivity)mcontext).setResult(Activity.RESULT_OK);
                ((ColorsActivity)mcontext).finish();

            }
        });

        return item_row;
    }



    private static class ViewHolder {
        ImageView iv_color,iv_selected_color;
    }
}
