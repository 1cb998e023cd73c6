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

/**
 * Grid of recently used apps. Built-in entries are matched by display name; everything else gets
 * its icon from the package manager.
 */
public class CustomRecentAppsAdapter extends BaseAdapter {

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

        ViewHolder ViewHolder;

        if(item_row == null) {
            LayoutInflater inflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            item_row = inflater.inflate(R.layout.recent_apps_grid_items, parent, false);

            ViewHolder = new ViewHolder();

            ViewHolder.iv_icon = item_row.findViewById(R.id.iv_icon);
            ViewHolder.tv_name = item_row.findViewById(R.id.tv_name);
            item_row.setTag(ViewHolder);
        } else {
            ViewHolder = (ViewHolder) item_row.getTag();
        }

        // Long-press and the icon are reset on every bind, because a reused row may still hold
        // another entry's.
        item_row.setOnLongClickListener(null);
        item_row.setLongClickable(false);
        ViewHolder.iv_icon.setImageDrawable(null);

        // The names are compared exactly and case-sensitively. A null name throws here.
        if(recentAppInfo.get(position).name.equals("This PC")){
            ViewHolder.iv_icon.setImageResource(R.drawable.this_pc);
        }
        else if(recentAppInfo.get(position).name.equals("Recycle Bin")){
            ViewHolder.iv_icon.setImageResource(R.drawable.recycle_bin);
        }
        else if(recentAppInfo.get(position).name.equals("User")){
            ViewHolder.iv_icon.setImageResource(R.drawable.user);
        }
        else if(recentAppInfo.get(position).name.equals("WhatsApp")){
            ViewHolder.iv_icon.setImageResource(R.drawable.whatsapps);
        }
        else if(recentAppInfo.get(position).name.equals("YouTube")){
            ViewHolder.iv_icon.setImageResource(R.drawable.youtube_icon);
        }
        else if(recentAppInfo.get(position).name.equals("Google")){
            ViewHolder.iv_icon.setImageResource(R.drawable.google_icon);
        }
        else if(recentAppInfo.get(position).infoName!=null){

            ActivityInfo activityInfo = null;
            // If the lookup or icon loading fails, the error is only logged and the row still gets
            // its name below, with no icon.
            try {
                activityInfo = Util.getActivityInfo(mcontext,recentAppInfo.get(position).pkg,recentAppInfo.get(position).infoName);
                if(activityInfo != null) {
                    ViewHolder.iv_icon.setImageDrawable(Util.drawableToBitmap(mcontext,activityInfo.loadIcon(mcontext.getPackageManager()),false));}
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The label is set for every entry, whichever icon branch ran.
        ViewHolder.tv_name.setText(recentAppInfo.get(position).name);

        return item_row;
    }

    private static class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }

}
