/*
 * Observes a content URI and, on every change callback, calls Util.setSoundLevel with the stored
 * context and the volume ImageView so the icon tracks the current sound level. Callbacks are
 * dispatched through the Handler passed to the constructor. The constructor also reads the music
 * stream volume into previousVolume.
 */
package com.calroro.w10launcher.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.ImageView;

public class SettingsContentObserver extends ContentObserver {
    private Context context;
    private ImageView iv_volume;
    private int previousVolume;

    public SettingsContentObserver(Context c, Handler handler, ImageView iv_volume) {
        super(handler);
        context = c;
        this.iv_volume = iv_volume;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        previousVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean deliverSelfNotifications() {
        // The ContentObserver default returns false, so changes this observer causes itself are
        // not delivered back to it.
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Util.setSoundLevel(context, iv_volume);
    }
}
