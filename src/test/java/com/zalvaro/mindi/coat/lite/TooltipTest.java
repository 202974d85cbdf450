/*
 * Draws the top and bottom tooltip shapes with NATIVE graphics and checks the real pixels: red
 * where the arrow tip and bubble body should be, and untouched where the arrow leaves a gap.
 */
package com.zalvaro.mindi.coat.lite;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.venmo.view.TooltipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ui.tooltip.BottomTooltipShape;
import ui.tooltip.TooltipShape;
import ui.tooltip.TopTooltipShape;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TooltipTest {

    /**
     * Draws the shape in red with a 20 by 20 arrow on a 200 by 100 view. The bitmap is never
     * erased, so undrawn pixels read 0. It also checks that the outline path fills the whole view.
     */
    static Bitmap draw(TooltipShape shape) {
        TooltipView view = new TooltipView(RuntimeEnvironment.getApplication());
        view.setTooltipShape(shape);
        view.setArrowHeight(20);
        view.setArrowWidth(20);
        view.setTooltipColor(Color.RED);
        view.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        RectF bounds = new RectF();
        view.getTooltipPath().computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 200, 100), bounds);
        return bitmap;
    }

    @Test
    public void eachShapeDrawsBubbleWithArrowOnItsSide() {
        Bitmap top = draw(new TopTooltipShape());
        assertEquals(Color.RED, top.getPixel(100, 2));     // arrow tip at the top centre
        assertEquals(0, top.getPixel(20, 2));              // no bubble beside the arrow
        // The bubble body is solid low on the left.
        assertEquals(Color.RED, top.getPixel(20, 90));
        Bitmap bottom = draw(new BottomTooltipShape());
        // Mirrors the top checks: the tip is near the bottom edge, the gap is beside it and the
        // body is near the top.
        assertEquals(Color.RED, bottom.getPixel(100, 97));
        assertEquals(0, bottom.getPixel(20, 97));
        assertEquals(Color.RED, bottom.getPixel(20, 10));
    }
}
