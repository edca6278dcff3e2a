/*
 * Callback that receives the position of a clicked item as an int.
 */
package com.fenrovio.guessthesong.controller.interfaces;

public interface MyOptionMenuItemClickListener {
    void onItemClick(int position);

}
