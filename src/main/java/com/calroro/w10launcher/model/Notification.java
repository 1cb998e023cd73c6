/*
 * Holds one notification's display data: an id, a bitmap icon, title and text, a count, the source
 * package and the PendingIntent to fire. The constructor sets every field, and all fields stay
 * public and mutable.
 */
package com.calroro.w10launcher.model;

import android.app.PendingIntent;
import android.graphics.Bitmap;

public class Notification {
    public String id;
    public Bitmap icon;
    public String tv_title;
    public String tv_text;
    public int count;
    public String pack;
    public PendingIntent pendingIntent;
    public Notification(String id, Bitmap icon, String tv_title, String tv_text, int count, String pack,PendingIntent pendingIntent) {
        this.id = id;
        this.icon = icon;
        this.tv_title = tv_title;
        this.tv_text = tv_text;
        this.count = count;
        this.pack = pack;
        this.pendingIntent = pendingIntent;
    }

}
