/*
 * Shows a title-less, non-cancelable dialog on a transparent window. Its single button calls
 * PlayAgainListener.playAgain. The dialog doesn't dismiss itself; the listener decides what a
 * replay means.
 */
package com.fenrovio.guessthesong.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.controller.interfaces.PlayAgainListener;

/**
 * Tells the player the answer was wrong; its button asks for another try.
 */
public class PlayAgainDialog extends Dialog {
    private PlayAgainListener playAgainListener;

    public void setPlayAgainListener(PlayAgainListener playAgainListener) {
        this.playAgainListener = playAgainListener;
    }

    public PlayAgainDialog(Context context) {
        super(context, R.style.OptionSlideAnimation);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps can't close it, so the button is the only way out.
        setCancelable(false);
        setContentView(R.layout.play_again_dialog);
        findViewById(R.id.btn_play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time; setPlayAgainListener must have been called by then.
                playAgainListener.playAgain();
            }
        });
    }
}
