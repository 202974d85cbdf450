/*
 * Builds the drawing path for a tooltip whose arrow points down. The bubble is a rounded rectangle
 * that fills the canvas clip bounds, minus the arrow height at the bottom. A triangle below it
 * points downward. GameUtils.getArrowCenterX sets the arrow's horizontal centre. Each call
 * replaces the view's path and its anti-aliased paint.
 */
package ui.tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.common.GameUtils;

import com.venmo.view.TooltipView;

public class BottomTooltipShape implements TooltipShape {

    @Override
    public void buildPath(TooltipView view, Canvas canvas) {
        view.setTooltipPath(new Path());

        final RectF tooltipRect = new RectF(canvas.getClipBounds());
        // Reserves room for the arrow: a clip height of 100 with an arrow height of 12 puts the
        // bubble's bottom at 88.
        tooltipRect.bottom -= view.getArrowHeight();

        view.getTooltipPath().addRoundRect(tooltipRect, view.getCornerRadius(), view.getCornerRadius(), Path.Direction.CW);

        // now draw the triangle bubble arrow
        final float arrowCenterX = GameUtils.getArrowCenterX(view, tooltipRect);
        // The tip sits at the view's full height, below the bubble's lower edge.
        view.getTooltipPath().moveTo(arrowCenterX, view.getHeight());
        // Integer division rounds down: an arrow width of 15 gives 7, so the base spans 14 pixels.
        final int halfArrowWidth = view.getArrowWidth() / 2;

        view.getTooltipPath().lineTo(arrowCenterX - halfArrowWidth, tooltipRect.bottom);
        view.getTooltipPath().lineTo(arrowCenterX + halfArrowWidth, tooltipRect.bottom);
        view.getTooltipPath().close();

        view.setPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
        view.getTooltipPaint().setColor(view.getTooltipColor());
    }
}
