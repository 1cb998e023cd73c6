/*
 * Drives MainActivity under Robolectric with three fake installed apps and checks the app list,
 * the recent apps grid, the taskbar colour and the volume icon. Rows come from calling the
 * adapters' getView directly, and popup clicks and activity results are fed in through Robolectric
 * shadows. State lives in the ActiveAndroid tables and the default preferences, which the
 * assertions read back.
 */
package com.calroro.w10launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.calroro.w10launcher.DB.HiddenAppPackageDAO;
import com.calroro.w10launcher.DB.RecentAppPackageTable;
import com.calroro.w10launcher.activity.ColorsActivity;
import com.calroro.w10launcher.activity.MainActivity;
import com.calroro.w10launcher.interfaces.Item;
import com.calroro.w10launcher.model.Attributes;
import com.calroro.w10launcher.model.SectionItem;
import com.calroro.w10launcher.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView lv_apps;

    @Before
    public void setUp() {
        // Installed before the activity is built, because loadApps runs in onCreate. The
        // lower-case "avocado" checks case-insensitive sorting and upper-cased headers.
        TestApps.install("com.example.beta", "Beta");
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.avocado", "avocado");
        activity = Robolectric.setupActivity(MainActivity.class);
        lv_apps = activity.findViewById(R.id.lv_apps);
    }

    private View row(int position) {
        // A null convertView makes the adapter inflate a fresh row on each call.
        return lv_apps.getAdapter().getView(position, null, lv_apps);
    }

    @Test
    public void appListHasHeadersAndATapLaunchesAndRecordsTheApp() {
        StringBuilder rows = new StringBuilder();
        ListAdapter adapter = lv_apps.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Item item = (Item) adapter.getItem(i);
            rows.append(item.isSection() ? "[" + ((SectionItem) item).getAlphabet() + "]" : "-");
        }
        // Alpha and avocado share the A header; the [W] section comes from an app this test does
        // not install.
        assertEquals("[A]--[B]-[W]-", rows.toString());

        // Row 2 is avocado: index 0 is the A header, 1 is Alpha and 2 is avocado. One tap should
        // launch it, put it first among the recent apps and raise adCount from 0 to 1.
        row(2).performClick();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.avocado.MainActivity", launched.getComponent().getClassName());
        GridView recent = activity.findViewById(R.id.gv_recent_apps);
        assertEquals("avocado", ((RecentAppPackageTable) recent.getAdapter().getItem(0)).name);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("adCount", 0));
    }

    @Test
    public void popupHidesAndUnhidesAndALongPressLaunchesNothing() {
        // A long press must report that it was handled and start nothing, only show the popup.
        assertTrue(row(1).performLongClick());
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickLatestPopupItem("Hide");
        assertEquals("com.example.alpha", new HiddenAppPackageDAO().getAll().get(0).pkg);
        // The hidden app keeps its row at index 1, marked by the hidden icon, because loadApps
        // only flags hidden packages.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_hidden_icon).getVisibility());

        row(1).performLongClick();
        clickLatestPopupItem("Unhide");
        assertTrue(new HiddenAppPackageDAO().getAll().isEmpty());
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_hidden_icon).getVisibility());
    }

    private void clickLatestPopupItem(String title) {
        // Checks the title, then calls the menu's listener with its only item, as a tap on that
        // item would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(title, popup.getMenu().getItem(0).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
    }

    @Test
    public void recentAppsShowNewestFirstOnceEachWithBuiltInIcons() {
        activity.addRecentApp(new Attributes("Alpha", true, "com.example.alpha", "com.example.alpha.MainActivity", false));
        activity.addRecentApp(new Attributes("This PC", 0, null));
        // Positions run Alpha 0 and This PC 1. The second Alpha gets top 2 and its old row at 0 is
        // deleted, which leaves Alpha (2) above This PC (1).
        activity.addRecentApp(new Attributes("Alpha", true, "com.example.alpha", "com.example.alpha.MainActivity", false));

        GridView recent = activity.findViewById(R.id.gv_recent_apps);
        assertEquals(2, recent.getAdapter().getCount());
        assertEquals("Alpha", ((RecentAppPackageTable) recent.getAdapter().getItem(0)).name);
        View row = recent.getAdapter().getView(1, null, recent);
        ImageView icon = row.findViewById(R.id.iv_icon);
        // This PC shows a built-in drawable rather than an installed app's icon.
        assertEquals(R.drawable.this_pc, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Gone is not installed: the reused row must not keep This PC's icon.
        activity.addRecentApp(new Attributes("Gone", true, "com.example.gone", "com.example.gone.MainActivity", false));
        // Rebinding the old This PC row to Gone, which now sits at position 0, must clear the icon
        // that row held.
        recent.getAdapter().getView(0, row, recent);
        assertNull(icon.getDrawable());
    }

    @Test
    public void chosenColourAndDefaultThemeGoToTheTaskbar() {
        activity.findViewById(R.id.btn_colors).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // request.intent is reused to build ColorsActivity, so it opens just as it would from the
        // button.
        assertEquals(Constants.COLORS_ACTIVITY, request.requestCode);

        ColorsActivity colors = Robolectric.buildActivity(ColorsActivity.class, request.intent).setup().get();
        ListView lv_colors = (ListView) ((ViewGroup) colors.findViewById(android.R.id.content)).getChildAt(0);
        // Row 2 of the colours array; the adapter is expected to save 2 as color_pos, set
        // RESULT_OK and finish.
        lv_colors.getAdapter().getView(2, null, lv_colors).performClick();
        assertEquals(ColorsActivity.RESULT_OK, shadowOf(colors).getResultCode());
        assertTrue(colors.isFinishing());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_pos", -1));

        // Delivering the result under COLORS_ACTIVITY runs setTaskbarColor again, so index 2 turns
        // the taskbar #107C10.
        shadowOf(activity).receiveResult(request.intent, ColorsActivity.RESULT_OK, null);
        ColorDrawable taskbar = (ColorDrawable) activity.findViewById(R.id.ll_taskbar).getBackground();
        assertEquals(Color.parseColor("#107C10"), taskbar.getColor());

        activity.findViewById(R.id.btn_themes).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Constants.THEME_ACTIVITY_CODE, request.requestCode);
        assertEquals(Constants.THEME_ACTIVITY, request.intent.getStringExtra("activity_name"));
        // Writes -1 as choosing the default theme would, then delivers the result under
        // THEME_ACTIVITY_CODE to bring back R.color.taskbar.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("color_pos", -1).commit();
        shadowOf(activity).receiveResult(request.intent, ColorsActivity.RESULT_OK, null);
        taskbar = (ColorDrawable) activity.findViewById(R.id.ll_taskbar).getBackground();
        assertEquals(activity.getColor(R.color.taskbar), taskbar.getColor());
    }

    @Test
    public void volumeIconFollowsTheMusicVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        ImageView iv_volume = activity.findViewById(R.id.iv_volume);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // max, max/2 and 0 reach all three branches of setSoundLevel: max/2 doubled never exceeds
        // max, so it stays low.
        int[][] levels = {{max, R.drawable.volume_high}, {max / 2, R.drawable.volume_low}, {0, R.drawable.volume_mute}};
        for (int[] level : levels) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, level[0], 0);
            // Notifying the system settings URI fires the observer that MainActivity registered,
            // and idling the main looper runs its handler so the icon is updated before the check.
            activity.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(level[1], shadowOf(iv_volume.getDrawable()).getCreatedFromResId());
        }
    }
}
