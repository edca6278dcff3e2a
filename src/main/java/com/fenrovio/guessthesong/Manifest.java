/*
 * Exposes the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.fenrovio.guessthesong;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenrovio.guessthesong.permission.C2D_MESSAGE";
    }
}
