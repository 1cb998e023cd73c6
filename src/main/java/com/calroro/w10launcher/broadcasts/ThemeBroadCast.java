/*
 * Receives the custom theme broadcast, stores the package name it carries through Util.setPkgName,
 * sets the isNewIntentCall preference flag and then restarts MainActivity with that package name
 * as an extra. Broadcasts with any other action are ignored.
 */
package com.calroro.w10launcher.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calroro.w10launcher.activity.MainActivity;
import com.calroro.w10launcher.util.Util;

public class ThemeBroadCast extends BroadcastReceiver {
    public static String Action = "android.intent.action.COMPUTER_LAUNCHER_THEME";

    public ThemeBroadCast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Action)) {
            String pkgname = intent.getStringExtra("pkgname");
            Util.setPkgName(context, pkgname);
            Intent intnt = new Intent(context, MainActivity.class);

            // restart activity
            intnt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra key is spelled pkgeName, not the pkgname key read above, so MainActivity
            // must read it under this exact name.
            intnt.putExtra("pkgeName", pkgname);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("isNewIntentCall", true);
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // flag is already visible when MainActivity reads it after the start below.
            editor.apply();
            context.startActivity(intnt);
        }
    }
}
