/*
 * Pairs the auto and manual control modes with their lowercase string values.
 */
package e.h.a.o.model

enum class ControlMode(val value: String) {
    Auto("auto"),Manual("manual")
}
