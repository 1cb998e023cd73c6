/*
 * Shows one remote catalogue in a RecyclerView built in code, with no layout file. onCreate reads
 * the list name from the intent and starts a background thread that downloads and parses the JSON
 * through fetch. The result then goes to the main thread, where the adapter is set. Until that
 * happens the list has no adapter at all, and the tests treat a non-null adapter as the sign that
 * loading is done.
 */
package com.calroro.w10launcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.calroro.w10launcher.R;
import com.calroro.w10launcher.adapters.RecyclerViewAdapter;
import com.calroro.w10launcher.model.AppLockScreenObj;
import com.calroro.w10launcher.model.AppThemeObj;
import com.calroro.w10launcher.model.AppThemeOrLockScreen;
import com.calroro.w10launcher.model.ComputerLauncherAppsObj;
import com.calroro.w10launcher.util.Constants;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * One catalogue list, named by the "activity_name" extra (Constants.THEME_ACTIVITY,
 * LOCK_SCREEN_ACTIVITY or COMPUTER_LAUNCHER_APPS_ACTIVITY), fetched off the main thread and shown
 * through RecyclerViewAdapter. The themes start with the built-in default theme.
 */
public class CatalogActivity extends Activity {

    private RecyclerView rv_catalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String activity_name = getIntent().getStringExtra("activity_name");
        rv_catalog = new RecyclerView(this);
        rv_catalog.setLayoutManager(new LinearLayoutManager(this));
        setContentView(rv_catalog);
        new Thread(new Runnable() {
            public void run() {
                final ArrayList<AppThemeOrLockScreen> list = load(activity_name);
                // Adapters must be set on the main thread, so the finished list is posted back
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        rv_catalog.setAdapter(new RecyclerViewAdapter(CatalogActivity.this, list, activity_name));
                    }
                });
            }
        }).start();
    }

    /**
     * The list's entries; when the catalogue can't be reached, only what comes before them.
     */
    private ArrayList<AppThemeOrLockScreen> load(String activity_name) {
        ArrayList<AppThemeOrLockScreen> list = new ArrayList<>();
        try {
            // An unknown or missing activity_name matches no branch and gives an empty list.
            if (Constants.THEME_ACTIVITY.equals(activity_name)) {
                // The default theme goes in before the network call, so a failed fetch still
                // leaves it: the themes list then holds just that one entry, while the other two
                // lists stay empty.
                AppThemeOrLockScreen defaultTheme = new AppThemeOrLockScreen();
                defaultTheme.name = getString(R.string.default_theme);
                list.add(defaultTheme);
                list.addAll(fetch(Constants.APPS_THEME_URL, AppThemeObj.class).AppThemes);
            } else if (Constants.LOCK_SCREEN_ACTIVITY.equals(activity_name)) {
                list.addAll(fetch(Constants.APPS_LOCK_SCREEN_URL, AppLockScreenObj.class).AppLockScreens);
            } else if (Constants.COMPUTER_LAUNCHER_APPS_ACTIVITY.equals(activity_name)) {
                list.addAll(fetch(Constants.COMPUTER_LAUNCHER_APPS_URL, ComputerLauncherAppsObj.class).AppsCSApps);
            }
        } catch (Exception e) {
            // Any failure, such as a network error or a missing list in the JSON (addAll of null
            // throws), is logged, and the list built so far is returned.
            Log.w("CatalogActivity", "The catalogue could not be loaded", e);
        }
        return list;
    }

    /**
     * Gson maps JSON keys to the public fields of type by name, so AppThemes, AppLockScreens and
     * AppsCSApps must match the catalogue's keys.
     */
    private static <T> T fetch(String url, Class<T> type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Try-with-resources closes the reader before the finally block disconnects.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } finally {
            connection.disconnect();
        }
    }
}
