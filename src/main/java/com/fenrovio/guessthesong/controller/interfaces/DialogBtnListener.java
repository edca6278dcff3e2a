/*
 * Callbacks for a dialog's positive and negative buttons; implementers handle both.
 */
package com.fenrovio.guessthesong.controller.interfaces;

public interface DialogBtnListener {
    void onPositiveBtnSelected();

    void onNegativeBtnSelected();


    
}
