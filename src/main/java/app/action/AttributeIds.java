/*
 * Holds seven fixed int arrays, grouped by name, for other code to pass on or index by position;
 * the class has no methods, and its values are not interpreted here.
 */
package app.action;

public final class AttributeIds {

    /**
     * Ten entries; callers that read by index rely on this order, so inserting or reordering
     * entries shifts every later position.
     */
    public static final int[] INDICATOR_ATTRS = {
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
    };

    public static final int[] BUTTON_ATTRS = {
            2130968715,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
    };

    /**
     * A one-element array, so only index 0 is valid.
     */
    public static final int[] ICON_ATTR = {
            2130969098,
    };

    public static final int[] TEXT_ATTRS = {
            2130969040,
            2130969041,
    };

    public static final int[] ROUTE_ATTRS = {
            2130969612,
            2130969613,
            2130969614,
            2130969615,
            2130969616,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
    };

    /**
     * Eighteen entries in ascending order, the longest array in the class.
     */
    public static final int[] SCREEN_ATTRS = {
            2130969649,
            2130969650,
            2130969651,
            2130969652,
            2130969653,
            2130969654,
            2130969655,
            2130969656,
            2130969657,
            2130969658,
            2130969659,
            2130969660,
            2130969661,
            2130969662,
            2130969663,
            2130969664,
            2130969665,
            2130969666,
    };

    public static final int[] PANEL_ATTRS = {
            2130969099,
            2130969522,
    };

}
