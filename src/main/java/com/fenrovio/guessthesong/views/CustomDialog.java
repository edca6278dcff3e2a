/*
 * Builds a title-less, non-cancelable dialog on a transparent window and fills in the title,
 * message, level line and a row of star characters. It passes each button tap to a
 * DialogBtnListener set after construction. The dialog never dismisses itself; what follows a tap
 * is left to the listener.
 */
package com.fenrovio.guessthesong.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.controller.interfaces.DialogBtnListener;

/**
 * Two-button result dialog: a title, the stars earned, the level and a message.
 */
public class CustomDialog extends Dialog {
    /**
     * Read only when a button is tapped, so it may be set after construction, but it must be set
     * before either button can be tapped.
     */
    private DialogBtnListener dialogBtnListener;

    public void setOnDialogBtnListener(DialogBtnListener dialogBtnListener) {
        this.dialogBtnListener = dialogBtnListener;
    }

    public CustomDialog(Context context, String title, String message, String positiveText, String negativeText, int stars, String level) {
        super(context, R.style.OptionSlideAnimation);
        // Window features must be requested before setContentView; Android rejects a feature
        // request once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps don't close it, so the player has to pick one of the two
        // buttons.
        setCancelable(false);
        setContentView(R.layout.custom_dialog);

        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((TextView) findViewById(R.id.message_tv)).setText(message);
        ((TextView) findViewById(R.id.level_tv)).setText(context.getString(R.string.level, level));
        // Example: stars = 3 gives three star characters. Zero or a negative count leaves the text
        // empty.
        StringBuilder starText = new StringBuilder();
        for (int i = 0; i < stars; i++) {
            starText.append('\u2605');
        }
        ((TextView) findViewById(R.id.stars_tv)).setText(starText);

        Button btnPositive = (Button) findViewById(R.id.positive_btn);
        btnPositive.setText(positiveText);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBtnListener.onPositiveBtnSelected();
            }
        });
        Button btnNegative = (Button) findViewById(R.id.negative_btn);
        btnNegative.setText(negativeText);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBtnListener.onNegativeBtnSelected();
            }
        });
    }
}
