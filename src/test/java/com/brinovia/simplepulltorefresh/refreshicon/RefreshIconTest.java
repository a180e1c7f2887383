/*
 * Robolectric tests that check what RefreshIconFactory's icons paint at a given progress and how
 * the default icon spins. Native graphics mode makes drawing produce real pixels. Each check
 * renders the icon view into a fresh 40×40 bitmap and reads single pixels, where 0 means nothing
 * was drawn.
 */
package com.brinovia.simplepulltorefresh.refreshicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The pull-to-refresh icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefreshIconTest {

    /**
     * Renders the view onto a new transparent ARGB bitmap, so any pixel the view leaves untouched
     * reads back as 0.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void defaultIconDrawsTheProgressPartOfItsArcAndSpins() {
        // A null drawable selects the default arc icon; the 40 matches the measured width checked
        // two lines below.
        RefreshIcon icon = RefreshIconFactory.createRefreshIcon(RuntimeEnvironment.getApplication(), Color.RED, 4, 40, null);
        View view = icon.getIconView();
        // Measure specs of 0 mean UNSPECIFIED, so the width comes from the icon's own size rather
        // than from a parent.
        view.measure(0, 0);
        assertEquals(40, view.getMeasuredWidth());

        icon.setProgress(0.5f);
        Bitmap half = draw(view);
        assertEquals(Color.RED, half.getPixel(38, 20));   // right: within the first half turn
        assertEquals(0, half.getPixel(1, 20));            // left: not yet
        // Full progress completes the turn, so the left-edge point at x 1 is painted as well.
        icon.setProgress(1f);
        assertEquals(Color.RED, draw(view).getPixel(1, 20));

        assertFalse(icon.isSpinning());
        icon.setSpinSpeed(180);
        icon.spin();
        assertTrue(icon.isSpinning());
        // The test reads the speed as degrees per second: 180 × 0.5 s = 90 degrees of rotation,
        // accepted within 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(90f, view.getRotation(), 10f);
    }

    @Test
    public void drawableIconShowsThePartOfItsDrawableThatTheProgressGives() {
        RefreshIcon icon = RefreshIconFactory.createRefreshIcon(RuntimeEnvironment.getApplication(), Color.RED, 0, 40, new ColorDrawable(Color.BLUE));
        // With a drawable, progress reveals it from the bottom: at 0.5 the point at y 30 is blue
        // while the one at y 10 is still empty.
        icon.setProgress(0.5f);
        Bitmap half = draw(icon.getIconView());
        assertEquals(Color.BLUE, half.getPixel(20, 30));
        assertEquals(0, half.getPixel(20, 10));
        icon.setProgress(1f);
        assertEquals(Color.BLUE, draw(icon.getIconView()).getPixel(20, 10));
    }
}
