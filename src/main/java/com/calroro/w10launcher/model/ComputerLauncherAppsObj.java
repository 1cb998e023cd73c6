/*
 * Wrapper whose one public list of AppThemeOrLockScreen entries stays null until assigned.
 */
package com.calroro.w10launcher.model;

import java.util.ArrayList;

public class ComputerLauncherAppsObj {
    public ArrayList<AppThemeOrLockScreen> AppsCSApps;
}
