/*
 * Abstract base for Toggleable that leaves setEnabled to each concrete subclass.
 */
package chart.segments.toggle

abstract class ToggleBase : Toggleable
