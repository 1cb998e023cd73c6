/*
 * Builds the home screen from three sources: installed launcher activities merged with the
 * hidden-app table, the recent-app table, and the default preferences that hold the taskbar
 * colour. The items list is the only store behind the app list; loadApps rebuilds it and hands it
 * to a new SectionedAppListAdapter, and listClickListener reads the same list by adapter position.
 * Taps and long presses come back from the adapters through the public methods, which change the
 * tables and then reload the matching view. A settings observer keeps the volume icon current from
 * onCreate until onDestroy.
 */
package com.calroro.w10launcher.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.calroro.w10launcher.DB.HiddenAppPackageDAO;
import com.calroro.w10launcher.DB.HiddenAppPackageTable;
import com.calroro.w10launcher.DB.RecentAppPackageDAO;
import com.calroro.w10launcher.DB.RecentAppPackageTable;
import com.calroro.w10launcher.R;
import com.calroro.w10launcher.adapters.CustomRecentAppsAdapter;
import com.calroro.w10launcher.adapters.SectionedAppListAdapter;
import com.calroro.w10launcher.interfaces.Item;
import com.calroro.w10launcher.model.AppDetail;
import com.calroro.w10launcher.model.Attributes;
import com.calroro.w10launcher.model.SectionItem;
import com.calroro.w10launcher.util.Constants;
import com.calroro.w10launcher.util.SettingsContentObserver;
import com.calroro.w10launcher.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The home screen: recent apps, the sectioned list of launchable apps, and the taskbar with the
 * colour and catalogue buttons and the volume icon.
 */
public class MainActivity extends Activity {

    // Taps on the app list, saved by SectionedAppListAdapter under "adCount".
    public int count;
    /**
     * Created once in onCreate from the default preferences, so it is null until onCreate has run.
     */
    public SharedPreferences.Editor editor;

    /**
     * Cleared and refilled in place, so the positions handed to listClickListener match the
     * adapter that was built from it.
     */
    private final ArrayList<Item> items = new ArrayList<>();
    private ListView lv_apps;
    private GridView gv_recent_apps;
    private View ll_taskbar;
    private SettingsContentObserver settingsContentObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        // Restores the tap count kept across launches; it is 0 on the first run.
        count = sharedPreferences.getInt("adCount", 0);

        lv_apps = findViewById(R.id.lv_apps);
        gv_recent_apps = findViewById(R.id.gv_recent_apps);
        ll_taskbar = findViewById(R.id.ll_taskbar);

        ImageView iv_volume = findViewById(R.id.iv_volume);
        Util.setSoundLevel(this, iv_volume);
        // The icon is set once just above; after that the observer, running on the main looper,
        // redraws it whenever system settings change. The true flag also covers URIs below
        // CONTENT_URI.
        settingsContentObserver = new SettingsContentObserver(this, new Handler(Looper.getMainLooper()), iv_volume);
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);

        findViewById(R.id.btn_colors).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, ColorsActivity.class), Constants.COLORS_ACTIVITY);
            }
        });

        // Only the theme list asks for a result, since choosing the default theme can change the
        // taskbar colour; the other two pass -1.
        openCatalogOnClick(R.id.btn_themes, Constants.THEME_ACTIVITY, Constants.THEME_ACTIVITY_CODE);
        openCatalogOnClick(R.id.btn_lock_screens, Constants.LOCK_SCREEN_ACTIVITY, -1);
        openCatalogOnClick(R.id.btn_launcher_apps, Constants.COMPUTER_LAUNCHER_APPS_ACTIVITY, -1);

        // Runs after the views are found, because it writes to ll_taskbar.
        setTaskbarColor();
        loadApps();
        loadRecentApps();
    }

    /**
     * The button opens that catalogue list; a request code of -1 asks for no result.
     */
    private void openCatalogOnClick(int buttonId, final String activity_name, final int requestCode) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, CatalogActivity.class)
                        .putExtra("activity_name", activity_name), requestCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the observer stops updating iv_volume once
        // the activity is gone.
        getContentResolver().unregisterContentObserver(settingsContentObserver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The colour picker and the default theme both change "color_pos".
        if ((requestCode == Constants.COLORS_ACTIVITY || requestCode == Constants.THEME_ACTIVITY_CODE)
                && resultCode == RESULT_OK) {
            setTaskbarColor();
        }
    }

    /**
     * The colour that "color_pos" picks from the colours array, or the default one at -1.
     */
    private void setTaskbarColor() {
        // Example: color_pos 2 takes the third entry of the colours array, adds "#" in front and
        // parses it. An index outside the array throws.
        int color_pos = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_pos", -1);
        ll_taskbar.setBackgroundColor(color_pos == -1 ? getColor(R.color.taskbar)
                : Color.parseColor("#" + getResources().getStringArray(R.array.colors)[color_pos]));
    }

    /**
     * Every launchable app sorted by label, with a header before each new first letter.
     */
    private void loadApps() {
        // Hidden packages are only marked, not dropped: every launcher activity still gets a row,
        // and isHidden drives the hide or unhide menu and the hidden icon.
        Set<String> hidden = new HashSet<>();
        for (HiddenAppPackageTable row : new HiddenAppPackageDAO().getAll()) {
            hidden.add(row.pkg);
        }
        PackageManager pm = getPackageManager();
        List<AppDetail> apps = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // One row per launcher activity, so a package with two such activities shows twice under
        // the same pkg.
        for (ResolveInfo ri : pm.queryIntentActivities(launcher, 0)) {
            AppDetail app = new AppDetail();
            app.label = ri.loadLabel(pm).toString();
            app.pkg = ri.activityInfo.packageName;
            app.info = ri.activityInfo;
            app.isHidden = hidden.contains(app.pkg);
            apps.add(app);
        }
        // Sorting ignores case, so "Alpha" comes before "avocado" and both before "Beta".
        Collections.sort(apps, new Comparator<AppDetail>() {
            public int compare(AppDetail a, AppDetail b) {
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        items.clear();
        // Starts at char 0, which no ordinary label begins with, so the first app opens a header.
        char section = 0;
        for (AppDetail app : apps) {
            // Upper-casing makes "Alpha" and "avocado" share one A header. Each header is compared
            // only with the previous one, which works because the case-insensitive sort already
            // keeps each letter together.
            char first = Character.toUpperCase(app.label.charAt(0));
            if (first != section) {
                section = first;
                items.add(new SectionItem(first));
            }
            items.add(app);
        }
        // A new adapter on every reload, so rows shown after hide or unhide carry the fresh
        // isHidden values.
        lv_apps.setAdapter(new SectionedAppListAdapter(this, items));
    }

    private void loadRecentApps() {
        gv_recent_apps.setAdapter(new CustomRecentAppsAdapter(this, new RecentAppPackageDAO().getAll()));
    }

    /**
     * Saves the app above every other recent app; one already there moves up instead of standing
     * twice.
     */
    public void addRecentApp(Attributes app) {
        RecentAppPackageDAO recentAppPackageDAO = new RecentAppPackageDAO();
        List<RecentAppPackageTable> recent = recentAppPackageDAO.getAll();
        // getAll returns the highest position first, so the new entry goes one above the current
        // top: positions 2, 1, 0 give 3, and an empty table gives 0.
        int top = recent.isEmpty() ? 0 : recent.get(0).position + 1;
        // A row matches only when both pkg and infoName agree, and TextUtils.equals counts two
        // nulls as equal. Each match is deleted by its position, so an entry added again moves up
        // instead of appearing twice.
        for (RecentAppPackageTable row : recent) {
            if (TextUtils.equals(row.pkg, app.pkg) && TextUtils.equals(row.infoName, app.infoName)) {
                recentAppPackageDAO.deleteItem(row.position);
            }
        }
        recentAppPackageDAO.save(app.name, app.pkg, app.infoName, app.isApp, top);
        // Reloads the grid from the table so the new order shows at once.
        loadRecentApps();
    }

    public void listClickListener(int position) {
        // The position must point at an app row; a header row fails the cast with
        // ClassCastException.
        AppDetail app = (AppDetail) items.get(position);
        // Starts the exact launcher activity by package and class name; FLAG_ACTIVITY_NEW_TASK
        // puts the app in a task of its own.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.pkg, app.info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void listLongClickShowPopup(View view, final AppDetail app, int position) {
        PopupMenu popup = new PopupMenu(this, view);
        // The only item's title reflects the state when the popup opened, and the listener below
        // works on the same captured app.
        popup.getMenu().add(app.isHidden ? R.string.unhide : R.string.hide);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                HiddenAppPackageDAO hiddenAppPackageDAO = new HiddenAppPackageDAO();
                // Toggles the hidden table by package. loadApps then rebuilds every row, so
                // isHidden and the next menu title follow the new state.
                if (app.isHidden) {
                    hiddenAppPackageDAO.deleteItem(app.pkg);
                } else {
                    hiddenAppPackageDAO.save(app.label, app.pkg);
                }
                loadApps();
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }
}
