/*
 * Binds a scrolling list of theme, lock-screen or app entries, chosen by comparing activity_name
 * against Constants values. Each bind loads the item's preview with Glide, sets its name, and
 * gives the row a click. The click either applies the default theme, clearing the saved colors, or
 * launches the item's package and falls back to its store page. Both paths write the
 * isApplyDefaultTheme preference that the default-theme branch reads.
 */
package com.calroro.w10launcher.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calroro.w10launcher.R;
import com.calroro.w10launcher.model.AppThemeOrLockScreen;
import com.calroro.w10launcher.util.Constants;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>{

    private Activity context;
    private ArrayList<AppThemeOrLockScreen> appThems;
    private String activity_name;

    public RecyclerViewAdapter(Activity context, ArrayList<AppThemeOrLockScreen> appThems, String activity_name) {
        this.context = context;
        this.appThems = appThems;
        this.activity_name=activity_name;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        private LinearLayout ll_main;
        ViewHolder(View view) {
            super(view);
            ll_main=view.findViewById(R.id.ll_main);
            name=view.findViewById(R.id.launcher_name);
            image=view.findViewById(R.id.launcher_icon);
        }
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = context.getLayoutInflater().inflate(R.layout.recycler_view_list_items, viewGroup, false);
        return new RecyclerViewAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, final int position) {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor=sharedPreferences.edit();

        // On the theme screen, position 0 is the built-in default theme and uses a bundled
        // drawable rather than a downloaded image.
        if(activity_name.equals(Constants.THEME_ACTIVITY) && position == 0){
            Glide.with(context).
                    load(R.drawable.default_theme).
                    into(holder.image);
        }
        else if(activity_name.equals(Constants.THEME_ACTIVITY)){
            // The item's image name replaces the Constants.APPEND_IMAGE_NAME placeholder in the
            // template path; for an activity_name that matches none of these branches, no image is
            // requested.
            Glide.with(context).
                    load("http://apps.example/api/AppThemes/images/append_image_name_here.png".replace(Constants.APPEND_IMAGE_NAME,appThems.get(position).image)).
                    into(holder.image);
        }
        else if(activity_name.equals(Constants.LOCK_SCREEN_ACTIVITY)){
            Glide.with(context).
                    load("http://apps.example/api/AppLockScreens/images/append_image_name_here.png".replace(Constants.APPEND_IMAGE_NAME,appThems.get(position).image)).
                    into(holder.image);
        }
        else if(activity_name.equals(Constants.COMPUTER_LAUNCHER_APPS_ACTIVITY)){
            Glide.with(context).
                    load("http://apps.example/api/AppCSApps/images/append_image_name_here.png".replace(Constants.APPEND_IMAGE_NAME,appThems.get(position).image)).
                    into(holder.image);
        }
        holder.name.setText(appThems.get(position).name);
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default theme is applied only when it is not already active. A first tap on
                // position 0 sets isApplyDefaultTheme to true and finishes; a second tap finds it
                // true and falls to the else branch, which resets it to false.
                if(activity_name.equals(Constants.THEME_ACTIVITY) && position == 0 && !sharedPreferences.getBoolean("isApplyDefaultTheme",false)){
                    editor.putBoolean("isApplyDefaultTheme",true);
                    // Null color strings and a color_pos of -1 are the cleared state, so the color
                    // swatch grid shows no selection afterwards.
                    editor.putString("taskbar_color",null);
                    editor.putString("startmenu_color",null);
                    editor.putInt("color_pos",-1);
                    editor.apply();
                    Toast.makeText(context, "Default theme applied", Toast.LENGTH_LONG).show();
                    context.setResult(Activity.RESULT_OK);
                    context.finish();
                }
                else{
                    try{

                        // With a null pkg nothing is launched, but isApplyDefaultTheme is still
                        // reset below.
                        if(appThems.get(position).pkg!=null){
                            context.startActivity(new Intent(context.getPackageManager().getLaunchIntentForPackage(appThems.get(position).pkg)));
                        }
                    }
                    catch (Exception e){
                        // Reached when the launch intent cannot be built or started. For example,
                        // getLaunchIntentForPackage returns null for a package that isn't
                        // installed, and the Intent copy constructor then fails on null.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appThems.get(position).pkg)));
                    }
                    // Any tap other than the first default-theme apply marks the default theme as
                    // not applied.
                    editor.putBoolean("isApplyDefaultTheme",false);
                    editor.apply();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return appThems.size();
    }
}
