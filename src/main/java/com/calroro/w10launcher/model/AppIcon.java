/*
 * Plain mutable holder for an app icon entry's name, icon, package, time and numeric id.
 */
package com.calroro.w10launcher.model;

public class AppIcon {
    public String name;
    public String icon;
    public String pkg;
    public String time;
    public int id;
}
