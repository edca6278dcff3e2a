/*
 * Initializes ActiveAndroid once when the process starts, so SongItem queries and saves have a
 * database ready.
 */
package com.fenrovio.guessthesong.controller;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(getApplicationContext());
    }


}
