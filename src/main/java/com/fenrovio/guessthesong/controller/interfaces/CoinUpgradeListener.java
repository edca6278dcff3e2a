/*
 * Callback with one method, upgradePoint, for implementers to run when signalled.
 */
package com.fenrovio.guessthesong.controller.interfaces;

public interface CoinUpgradeListener {
    void upgradePoint();
}
