/*
 * Runs the app under Robolectric as a manual driver. It builds the launcher, then repeatedly takes
 * the next activity start the app asked for and builds that activity from its intent. For each
 * screen it drains the main looper, prints the visible text tree and writes a PNG. It stops once
 * no start is left in the queue.
 */
package com.fenrovio.guessthesong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrovio.guessthesong.views.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the game as Android would. Run with
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the launcher, then each activity that the one before started, prints the texts each
 * screen shows and writes a PNG of each screen into target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // setup runs create, start and resume; the launcher queues its PlayWorld start during
        // onCreate.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each call consumes the intent it returns, so the loop ends when the app stops asking for
        // new screens.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // The intent must name an Activity subclass; asSubclass throws ClassCastException for
            // anything else.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs posted work so that layout and any UI set up after resume are in place before
            // the view is measured and drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("SCREEN " + type.getSimpleName() + " " + root.getWidth() + "x" + root.getHeight() + ":");
            dump(root);
            // createBitmap rejects a zero width or height, so the decor view must already be laid
            // out. NATIVE graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/" + type.getSimpleName() + ".png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("SCREENSHOT " + out.getAbsolutePath());
        }
    }

    private static void dump(View v) {
        // Skips INVISIBLE and GONE views together with all their children, even visible children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels are printed too.
        if (v instanceof TextView) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
