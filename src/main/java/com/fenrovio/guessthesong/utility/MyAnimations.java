/*
 * Shows or hides a view by animating its layout height frame by frame. expand and collapse choose
 * the start and end heights and pass them to resize. resize builds a one-off Animation that writes
 * the view's own layout params on every frame and then requests a new layout.
 */
package com.fenrovio.guessthesong.utility;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Height animations for showing and hiding a view.
 */
public class MyAnimations {

    private static final long DURATION = 300;

    /**
     * Makes the view visible and grows it from nothing to its measured height.
     */
    public static void expand(View view) {
        // UNSPECIFIED lets the view report its full natural height without limits from the parent,
        // so that height can be used as the target.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Starts at 1 pixel to match the from value passed to resize, so the first frame doesn't
        // jump.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        resize(view, 1, view.getMeasuredHeight(), false);
    }

    /**
     * Shrinks the view to nothing, then sets it GONE.
     */
    public static void collapse(View view) {
        // Uses the measured height from the last layout pass as the start.
        resize(view, view.getMeasuredHeight(), 0, true);
    }

    private static void resize(final View view, final int from, final int to, final boolean hideAtEnd) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime < 1) {
                    // Example: from 1 to 201 at interpolatedTime 0.5 gives 1 + (int) (200 * 0.5) =
                    // 101.
                    view.getLayoutParams().height = from + (int) ((to - from) * interpolatedTime);
                } else if (hideAtEnd) {
                    view.setVisibility(View.GONE);
                } else {
                    // Ends at WRAP_CONTENT rather than a fixed height, so the expanded view can
                    // still resize with its content.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
