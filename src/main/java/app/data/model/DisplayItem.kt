/*
 * Contract for items exposing a text label and MetricPrefix details.
 */
package app.data.model

import app.unit.MetricPrefix

interface DisplayItem {
    fun getLabel() : String

    fun getDetails() : MetricPrefix
}
