/*
 * Mutable record for one entry, flagged by isApp as an app or not. Each of the four constructors
 * fills a different subset of fields, and any field a constructor skips keeps its Java default of
 * null, 0 or false.
 */
package com.calroro.w10launcher.model;

public class Attributes {
    public String name, pkg, icon, time, infoName;
    public int imageid;
    public boolean isHidden;

    public boolean isApp;


    /**
     * Sets only name, imageid and pkg, so isApp and isHidden stay false.
     */
    public Attributes(String name, int imageid, String pkg) {
        this.name = name;
        this.imageid = imageid;
        this.pkg = pkg;

    }
    public Attributes(String name, boolean isApp, int imageid, String pkg, boolean isHidden) {
        this.name = name;
        this.isApp = isApp;
        this.imageid = imageid;
        this.pkg = pkg;
        this.isHidden = isHidden;

    }
    public Attributes(String name, boolean isApp, String pkg, String infoName, boolean isHidden) {
        this.name = name;
        this.isApp = isApp;
        this.pkg = pkg;
        this.infoName = infoName;
        this.isHidden = isHidden;

    }
    /**
     * Only constructor that sets icon and time; imageid stays 0, and infoName and isHidden keep
     * their defaults.
     */
    public Attributes(String name, boolean isApp, String pkg, String icon, String time) {

        this.name = name;
        this.isApp = isApp;
        this.pkg = pkg;
        this.icon = icon;
        this.time = time;
    }
}
