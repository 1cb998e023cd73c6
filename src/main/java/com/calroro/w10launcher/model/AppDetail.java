package com.calroro.w10launcher.model;

import android.content.pm.ActivityInfo;

import com.calroro.w10launcher.interfaces.Item;

/**
 * An app row: its label, package, launcher activity and whether the user hid it.
 */
public class AppDetail implements Item {
    public String label;
    public String pkg;
    public ActivityInfo info;
    public boolean isHidden;

    @Override
    public boolean isSection() {
        return false;
    }
}
