package com.calroro.w10launcher.interfaces;

/**
 * A row of the app list: a section header or an app.
 */
public interface Item {
    boolean isSection();
}
