/*
 * Checks ThemeBroadCast end to end. A broadcast carrying a package name must restart MainActivity
 * with that name, store it in default shared preferences and set isNewIntentCall. A different
 * action must start nothing.
 */
package com.calroro.w10launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calroro.w10launcher.activity.MainActivity;
import com.calroro.w10launcher.broadcasts.ThemeBroadCast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeBroadCastTest {

    @Test
    public void themeBroadcastKeepsThePackageAndRestartsTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Three spellings are pinned by this test: the incoming extra pkgname, the outgoing extra
        // pkgeName and the preference key pkgName.
        app.sendBroadcast(new Intent(ThemeBroadCast.Action).putExtra("pkgname", "com.example.theme"));
        // The broadcast is only delivered once the main looper runs its queue, so nothing is
        // started before this idle().
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the intent it returns, so the assertNull below sees only
        // what the second call starts.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.theme", started.getStringExtra("pkgeName"));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("com.example.theme", preferences.getString("pkgName", null));
        assertTrue(preferences.getBoolean("isNewIntentCall", false));

        // The receiver is called directly rather than through sendBroadcast, which shows that
        // onReceive itself ignores any action other than ThemeBroadCast.Action.
        new ThemeBroadCast().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
