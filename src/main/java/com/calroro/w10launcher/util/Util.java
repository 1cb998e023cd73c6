/*
 * Static helpers shared by activities and adapters: saving the chosen theme package, picking the
 * volume icon, looking up a launcher activity and drawing icons at one size. None of them keeps
 * state; each works through the Context it is given.
 */
package com.calroro.w10launcher.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.calroro.w10launcher.R;

public class Util {

    /**
     * Keeps the package of the chosen theme under "pkgName" in the default preferences.
     */
    public static void setPkgName(Context context, String pkgName) {
        // apply writes to disk in the background, but a later read through the default preferences
        // in the same process already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pkgName", pkgName).apply();
    }

    /**
     * Shows the music stream's level: muted at 0, low up to half of the maximum, high above it.
     */
    public static void setSoundLevel(Context context, ImageView iv_volume) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Doubling the volume avoids integer division: with a maximum of 15, volume 7 gives 14 and
        // stays low, while volume 8 gives 16 and turns high.
        if (volume == 0) {
            iv_volume.setImageResource(R.drawable.volume_mute);
        } else if (volume * 2 <= audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            iv_volume.setImageResource(R.drawable.volume_low);
        } else {
            iv_volume.setImageResource(R.drawable.volume_high);
        }
    }

    /**
     * Throws NameNotFoundException when the package or activity is not installed; flags 0 ask for
     * no extra metadata.
     */
    public static ActivityInfo getActivityInfo(Context context, String pkg, String activityName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getActivityInfo(new ComponentName(pkg, activityName), 0);
    }

    /**
     * Draws the drawable into a bitmap of the launcher's icon size, so every icon shows at one
     * size. The flag is taken in the callers' form; no caller sets it, and it changes nothing.
     */
    public static Drawable drawableToBitmap(Context context, Drawable drawable, boolean flag) {
        // getLauncherLargeIconSize is in pixels, so the bitmap is a square of that size whatever
        // the drawable's own size is.
        int size = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getLauncherLargeIconSize();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the passed drawable itself, so it keeps these bounds after the call.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
