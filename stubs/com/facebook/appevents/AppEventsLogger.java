/*
 * Plain stand-in for Facebook's app-event logger (a sign-in and share service, not rebuilt here):
 * records nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
