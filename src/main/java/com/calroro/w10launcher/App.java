/*
 * Runs ActiveAndroid setup in Application.onCreate, before any activity starts, so every table
 * model and DAO can reach the database.
 */
package com.calroro.w10launcher;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

/**
 * Opens the database once for the whole app.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
