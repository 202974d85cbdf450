/*
 * Exposes one static array of eight fixed integer constants, listed in ascending order.
 */
package ui.tooltip;

public final class TooltipStyleables {

    public static final int[] attributes =  {
        2130903090,
        2130903097,
        2130903098,
        2130903100,
        2130903101,
        2130903103,
        2130903317,
        2130904019
    };
}
