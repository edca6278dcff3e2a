/*
 * Plain stand-in for the Facebook SDK entry point (a sign-in and share service, not rebuilt here).
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
