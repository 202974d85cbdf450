package ui.tooltip;

import android.graphics.Canvas;

import com.venmo.view.TooltipView;

/**
 * Builds the bubble-and-arrow path of a TooltipView for the given canvas.
 */
public interface TooltipShape {
    /**
     * Called with the canvas being drawn; its clip bounds size the bubble.
     */
    void buildPath(TooltipView tooltipView, Canvas canvas);
}
