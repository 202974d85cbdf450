// Stand-in for a tooltip view library's TooltipView: a bubble with an arrow, whose path is built
// by its ui.tooltip.TooltipShape and drawn with its paint. Attributes are not read from XML.
package com.venmo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ui.tooltip.ArrowPosition;
import ui.tooltip.TooltipShape;
import ui.tooltip.TopTooltipShape;

public class TooltipView extends View {
    private int arrowHeight;
    private int arrowWidth;
    private float cornerRadius;
    private int tooltipColor = Color.BLACK;
    private ArrowPosition arrowPosition = ArrowPosition.CENTER;
    private float arrowAlignmentOffset;
    private int anchoredViewId = View.NO_ID;
    private TooltipShape tooltipShape = new TopTooltipShape();
    private Path tooltipPath = new Path();
    private Paint tooltipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TooltipView(Context context) {
        this(context, null);
    }

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = Math.round(8 * density);
        arrowWidth = Math.round(16 * density);
        cornerRadius = 4 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tooltipShape.buildPath(this, canvas);
        canvas.drawPath(tooltipPath, tooltipPaint);
    }

    public int getArrowHeight() {
        return arrowHeight;
    }

    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public int getArrowWidth() {
        return arrowWidth;
    }

    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public int getTooltipColor() {
        return tooltipColor;
    }

    public void setTooltipColor(int tooltipColor) {
        this.tooltipColor = tooltipColor;
        invalidate();
    }

    public ArrowPosition getArrowPosition() {
        return arrowPosition;
    }

    public void setArrowPosition(ArrowPosition arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    public float getArrowAlignmentOffset() {
        return arrowAlignmentOffset;
    }

    public void setArrowAlignmentOffset(float arrowAlignmentOffset) {
        this.arrowAlignmentOffset = arrowAlignmentOffset;
        invalidate();
    }

    public int getAnchoredViewId() {
        return anchoredViewId;
    }

    public void setAnchoredViewId(int anchoredViewId) {
        this.anchoredViewId = anchoredViewId;
        invalidate();
    }

    public TooltipShape getTooltipShape() {
        return tooltipShape;
    }

    public void setTooltipShape(TooltipShape tooltipShape) {
        this.tooltipShape = tooltipShape;
        invalidate();
    }

    public Path getTooltipPath() {
        return tooltipPath;
    }

    public void setTooltipPath(Path tooltipPath) {
        this.tooltipPath = tooltipPath;
    }

    public Paint getTooltipPaint() {
        return tooltipPaint;
    }

    public void setPaint(Paint paint) {
        this.tooltipPaint = paint;
    }
}
