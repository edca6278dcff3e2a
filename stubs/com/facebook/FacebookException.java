/*
 * Plain stand-in for Facebook's error type (a sign-in and share service, not rebuilt here).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
