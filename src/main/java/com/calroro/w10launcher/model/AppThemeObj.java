/*
 * Holds a single public list whose entries each carry a name, image and package.
 */
package com.calroro.w10launcher.model;

import java.util.ArrayList;

public class AppThemeObj {

    public ArrayList<AppThemeOrLockScreen> AppThemes;

}
