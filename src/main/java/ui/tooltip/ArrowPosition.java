/*
 * Tooltip arrow placements, each paired with a fixed integer code from 0 to 3.
 */
package ui.tooltip;

public enum ArrowPosition {
    START(0),
    CENTER(1),
    END(2),
    ANCHORED_VIEW(3);

    public final int value;
    ArrowPosition(int value) {
        this.value = value;
    }
}
