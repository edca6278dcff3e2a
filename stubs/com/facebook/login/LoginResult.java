/*
 * Plain stand-in for Facebook's login result (a sign-in service, not rebuilt here).
 */
package com.facebook.login;

public final class LoginResult {
    LoginResult() {
    }
}
