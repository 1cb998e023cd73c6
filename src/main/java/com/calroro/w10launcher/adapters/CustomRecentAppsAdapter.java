/*
 * Supplies the grid of recently used apps, one cell per RecentAppPackageTable record, each with an
 * icon and a name. getView reuses rows through a ViewHolder tag and then picks the icon: a handful
 * of fixed names get bundled drawables, and other records that carry an activity name have their
 * icon loaded through the package manager. The name text is set on every row, whatever happened
 * with the icon.
 */
package com.calroro.w10launcher.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroro.w10launcher.DB.RecentAppPackageTable;
import com.calroro.w10launcher.R;
import com.calroro.w10launcher.util.Util;

import java.util.List;

public class CustomRecentAppsAdapter extends BaseAdapter {

    /**
     * Stored as given, not copied; its order is the display order.
     */
    private List<RecentAppPackageTable> recentAppInfo;
    private Activity mcontext;


    public CustomRecentAppsAdapter(Activity context, List<RecentAppPackageTable> recentAppPackageTables) {
        mcontext=context;
        recentAppInfo=recentAppPackageTables;
    }

    @Override
    public int getCount() {
        return recentAppInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return recentAppInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item_row = convertView;

        ViewHolder viewHolder;

        if(item_row == null) {
            // Inflated against the parent but not attached to it, so the grid's layout params
            // apply.
            LayoutInflater inflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            item_row = inflater.inflate(R.layout.recent_apps_grid_items, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.iv_icon = item_row.findViewById(R.id.iv_icon);
            viewHolder.tv_name = item_row.findViewById(R.id.tv_name);
            item_row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) item_row.getTag();
        }

        // Long-press and the icon are reset on every bind, because a reused row may still hold
        // another entry's.
        item_row.setOnLongClickListener(null);
        item_row.setLongClickable(false);
        viewHolder.iv_icon.setImageDrawable(null);

        // Exact, case-sensitive name matches pick bundled drawables and skip the package lookup;
        // name must be non-null, since equals is called on it.
        if(recentAppInfo.get(position).name.equals("This PC")){
            viewHolder.iv_icon.setImageResource(R.drawable.this_pc);
        }
        else if(recentAppInfo.get(position).name.equals("Recycle Bin")){
            viewHolder.iv_icon.setImageResource(R.drawable.recycle_bin);
        }
        else if(recentAppInfo.get(position).name.equals("User")){
            viewHolder.iv_icon.setImageResource(R.drawable.user);
        }
        else if(recentAppInfo.get(position).name.equals("WhatsApp")){
            viewHolder.iv_icon.setImageResource(R.drawable.whatsapps);
        }
        else if(recentAppInfo.get(position).name.equals("YouTube")){
            viewHolder.iv_icon.setImageResource(R.drawable.youtube_icon);
        }
        else if(recentAppInfo.get(position).name.equals("Google")){
            viewHolder.iv_icon.setImageResource(R.drawable.google_icon);
        }
        else if(recentAppInfo.get(position).infoName!=null){

            ActivityInfo activityInfo = null;
            // If the lookup or icon loading fails, the error is only logged and the row still gets
            // its name below, with no icon.
            try {
                // The icon is resolved from pkg plus infoName and passed through
                // Util.drawableToBitmap; a null ActivityInfo leaves the icon blank without an
                // exception.
                activityInfo = Util.getActivityInfo(mcontext,recentAppInfo.get(position).pkg,recentAppInfo.get(position).infoName);
                if(activityInfo != null) {
                    viewHolder.iv_icon.setImageDrawable(Util.drawableToBitmap(mcontext,activityInfo.loadIcon(mcontext.getPackageManager()),false));}
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        viewHolder.tv_name.setText(recentAppInfo.get(position).name);

        return item_row;
    }

    private static class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }

}
