/*
 * Runs CatalogActivity under Robolectric against a local catalogue server that is started once for
 * the class. Each test opens a list through open, which waits for the background load. Rows are
 * then read by creating and binding view holders directly, with no layout pass over the
 * RecyclerView. The theme list is checked for its leading default entry and the effect of tapping
 * it, and entries are checked for how they act depending on whether their package is installed.
 */
package com.calroro.w10launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calroro.w10launcher.activity.CatalogActivity;
import com.calroro.w10launcher.util.Constants;

import example.catalog.CatalogServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {

    @BeforeClass
    public static void startCatalog() throws IOException {
        // Started before any activity, so the catalogue URLs have something to answer them.
        CatalogServer.start();
    }

    /** Opens the list and waits until its entries have arrived. */
    public static CatalogActivity open(String activity_name) throws InterruptedException {
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class,
                new Intent().putExtra("activity_name", activity_name)).setup().get();
        // Up to 200 tries of 25 ms, about 5 seconds. Each pass idles the main looper so the
        // runOnUiThread post can run, and a non-null adapter means the list has arrived.
        for (int i = 0; i < 200 && list(activity).getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        // The RecyclerView is the only child of the content frame, because CatalogActivity passes
        // it straight to setContentView.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int position) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // View type 0 and a direct bind give one row's view without laying out the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(activity), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.launcher_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void themesStartWithTheDefaultWhichAppliesTheDefaultTheme() throws InterruptedException {
        CatalogActivity activity = open(Constants.THEME_ACTIVITY);
        // "Default" comes from the default_theme string and stands ahead of the two entries the
        // server returns.
        assertEquals(Arrays.asList("Default", "Night", "Ocean"), names(activity));

        // Tapping the default theme is expected to turn on isApplyDefaultTheme, reset color_pos to
        // -1, leave no taskbar_color and finish with RESULT_OK, which lets MainActivity bring back
        // its default taskbar colour.
        row(activity, 0).performClick();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(preferences.getBoolean("isApplyDefaultTheme", false));
        assertEquals(-1, preferences.getInt("color_pos", 0));
        assertNull(preferences.getString("taskbar_color", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInstalledItemLaunchesItsAppAndAnotherOpensItsStorePage() throws InterruptedException {
        // Only Night is installed, so row 1 should launch it, and row 2, Ocean, should open a
        // store page with its package as id.
        TestApps.install("com.example.night", "Night");
        CatalogActivity activity = open(Constants.THEME_ACTIVITY);

        row(activity, 1).performClick();
        assertEquals("com.example.night", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        row(activity, 2).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.example.ocean"));
    }

    @Test
    public void lockScreensAndLauncherAppsLoadTheirOwnEntries() throws InterruptedException {
        // Neither list gets a default entry; each holds only what its own URL returns.
        assertEquals(Arrays.asList("Clock Lock", "Pattern Lock"), names(open(Constants.LOCK_SCREEN_ACTIVITY)));
        assertEquals(Arrays.asList("File Manager", "Notes"), names(open(Constants.COMPUTER_LAUNCHER_APPS_ACTIVITY)));
    }
}
