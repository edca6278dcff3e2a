/*
 * Single-callback contract; implementers define what playAgain does when called.
 */
package com.fenrovio.guessthesong.controller.interfaces;

public interface PlayAgainListener {
    void playAgain();


}
