/*
 * Shows the categories from MetaData.getCountries in a RecyclerView, plus a separate Bonus view
 * outside that list. Each tap hands an int position to a MyOptionMenuItemClickListener set after
 * construction. Category rows report their adapter position, and the Bonus view reports the fixed
 * BONUS_POSITION. The click handlers are attached as rows reach the window, not inside the
 * adapter.
 */
package com.fenrovio.guessthesong.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.fenrovio.guessthesong.R;
import com.fenrovio.guessthesong.controller.adapters.CategoriesItemAdapter;
import com.fenrovio.guessthesong.controller.interfaces.MyOptionMenuItemClickListener;
import com.fenrovio.guessthesong.utility.MetaData;

/**
 * Lists the categories (positions 0 to 2, as in MetaData.getCountries()) with a Bonus row below
 * (position 3); a tapped row hands its position to the listener.
 */
public class OptionMenuDialog extends Dialog {
    /**
     * Must differ from every category adapter position, or a Bonus tap would be read as a
     * category.
     */
    static final int BONUS_POSITION = 3;
    private MyOptionMenuItemClickListener myOptionMenuItemClickListener;

    public void setOnMyOptionMenuItemClickListener(MyOptionMenuItemClickListener myOptionMenuItemClickListener) {
        this.myOptionMenuItemClickListener = myOptionMenuItemClickListener;
    }

    public OptionMenuDialog(Context context) {
        super(context, R.style.OptionSlideAnimation);
        // Has to come before setContentView, as in the other dialogs.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.option_menu_dialog);

        final RecyclerView categoryList = (RecyclerView) findViewById(R.id.category_recycler);
        categoryList.setLayoutManager(new LinearLayoutManager(context));
        categoryList.setAdapter(new CategoriesItemAdapter(MetaData.getCountries()));
        // Each row gets its click handler when it is attached, so a recycled row that is attached
        // again gets a new one. Rows that never attach can't be clicked.
        categoryList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View row) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is looked up at tap time, so it follows the row's current
                        // binding. It is RecyclerView.NO_POSITION (-1) if the row is being
                        // removed.
                        myOptionMenuItemClickListener.onItemClick(categoryList.getChildAdapterPosition(row));
                    }
                });
            }

            // Nothing to undo: the handler is replaced on the row's next attach.
            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        // The Bonus view is not part of the adapter, so it takes its own handler and fixed
        // position.
        findViewById(R.id.option_bonus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myOptionMenuItemClickListener.onItemClick(BONUS_POSITION);
            }
        });
    }
}
