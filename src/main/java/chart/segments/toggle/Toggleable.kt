/*
 * Declares one operation, setEnabled, that takes a Boolean for each implementer to apply.
 */
package chart.segments.toggle

interface Toggleable {
    fun setEnabled(enabled: Boolean)
}
