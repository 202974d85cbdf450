/*
 * Builds the drawing path for a tooltip whose arrow points up. The bubble is a rounded rectangle
 * in the canvas clip bounds, with its top moved down by the arrow height. A triangle above it
 * points to y = 0. GameUtils.getArrowCenterX gives the arrow's horizontal centre. Each call
 * replaces the view's path and its anti-aliased paint.
 */
package ui.tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.common.GameUtils;

import com.venmo.view.TooltipView;

public class TopTooltipShape implements TooltipShape {

    @Override
    public void buildPath(TooltipView view, Canvas canvas) {
        view.setTooltipPath(new Path());
        final RectF clipBounds = new RectF(canvas.getClipBounds());
        // Shifts the bubble down: with a clip top of 0 and an arrow height of 12, the bubble
        // starts at 12.
        clipBounds.top += view.getArrowHeight();

        view.getTooltipPath().addRoundRect(clipBounds, view.getCornerRadius(), view.getCornerRadius(), Path.Direction.CW);

        // now draw the triangle bubble arrow
        final float arrowCenterX = GameUtils.getArrowCenterX(view, clipBounds);
        // The tip sits at the canvas top, above the bubble.
        view.getTooltipPath().moveTo(arrowCenterX, 0);
        // Integer division rounds down, so an odd arrow width loses one pixel from its base.
        final int halfArrowWidth = view.getArrowWidth() / 2;

        view.getTooltipPath().lineTo(arrowCenterX - halfArrowWidth, clipBounds.top);
        view.getTooltipPath().lineTo(arrowCenterX + halfArrowWidth, clipBounds.top);
        view.getTooltipPath().close();

        view.setPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
        view.getTooltipPaint().setColor(view.getTooltipColor());
    }
}
