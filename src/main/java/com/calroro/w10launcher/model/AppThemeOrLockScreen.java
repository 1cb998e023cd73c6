/*
 * Plain holder of three public strings with no checks; each starts null until assigned.
 */
package com.calroro.w10launcher.model;

public class AppThemeOrLockScreen {
    public String name;
    public String image;
    public String pkg;
}
