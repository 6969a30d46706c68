/*
 * Pairs a format string with a second string named ktFormat.
 */
package app.ui.callbacks

data class formatSet(val format: String, val ktFormat: String)
