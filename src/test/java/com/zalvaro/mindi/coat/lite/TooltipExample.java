/*
 * Renders each TooltipShape on a TooltipView and saves it as a PNG under target/screens, for
 * looking at rather than for checking results. NATIVE graphics mode makes the canvas draw real
 * pixels. write() sets the shape, arrow position, offset, arrow size, corner radius and colour,
 * lays the view out, draws it onto a white bitmap of the same size and compresses that bitmap to
 * the file.
 */
package com.zalvaro.mindi.coat.lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.venmo.view.TooltipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ui.tooltip.ArrowPosition;
import ui.tooltip.BottomTooltipShape;
import ui.tooltip.TooltipShape;
import ui.tooltip.TopTooltipShape;

/**
 * The example of ui.tooltip (not a test): a tooltip bubble drawn by each shape on a TooltipView,
 * written as target/screens/tooltip-top.png and tooltip-bottom.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TooltipExample {

    @Test
    public void run() throws Exception {
        File out = new File("target/screens");
        // mkdirs returns false when the folder already exists, and the result is not needed.
        out.mkdirs();
        write(new TopTooltipShape(), ArrowPosition.START, new File(out, "tooltip-top.png"));
        write(new BottomTooltipShape(), ArrowPosition.CENTER, new File(out, "tooltip-bottom.png"));
    }

    private static void write(TooltipShape shape, ArrowPosition arrow, File file) throws Exception {
        TooltipView view = new TooltipView(RuntimeEnvironment.getApplication());
        view.setTooltipShape(shape);
        view.setArrowPosition(arrow);
        view.setArrowAlignmentOffset(24);
        view.setArrowHeight(16);
        view.setArrowWidth(24);
        view.setCornerRadius(12);
        view.setTooltipColor(Color.parseColor("#FFB300"));
        // Laid out at the bitmap's 240 by 96 size, because drawing uses the laid-out bounds.
        view.layout(0, 0, 240, 96);
        Bitmap bitmap = Bitmap.createBitmap(240, 96, Bitmap.Config.ARGB_8888);
        // The white background makes the empty area around the bubble visible in the image.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("TooltipExample: wrote " + file);
    }
}
