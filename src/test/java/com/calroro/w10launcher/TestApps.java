/*
 * Registers an activity for a package in Robolectric's package manager, with a MAIN/LAUNCHER
 * intent filter and a fixed label, so launcher queries return it.
 */
package com.calroro.w10launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs launchable apps on the host's device, as a phone would have them.
 */
public class TestApps {
    public static void install(String pkg, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity is always named after the package, so for example com.example.mail gets
        // com.example.mail.MainActivity.
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        // The label is set on the returned ActivityInfo as a non-localized string, so it needs no
        // string resource.
        packageManager.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);
    }
}
