/*
 * Formats any value, null included, as a dash and gives an empty label.
 */
package app.model

import app.data.model.FormattableItem

class DashFormatter: FormattableItem {
    override fun format3(value: Float?): String {
        return "-"
    }

    override fun getLabel(): String {
        return ""
    }
}
