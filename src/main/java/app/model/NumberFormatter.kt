/*
 * Turns a raw reading into display text by running it through a converter and printing a fixed
 * number of decimals, or shows a gear text when useSpecialText is set. It also builds the
 * reading's label from a unit followed by the item's name.
 */
package app.model

import app.data.model.DisplayItem
import app.data.model.FormattableItem
import app.unit.MetricPrefix
import app.unit.RoundingType
import java.math.BigDecimal

class NumberFormatter(
    val type: DisplayItem,
    val converter: (value: Float?) -> BigDecimal?,
    val decimals: Int = 0,
    val round: RoundingType = RoundingType.down,
    val prefix: MetricPrefix? = null,
    val useSpecialText: Boolean = false
) : FormattableItem {

    override fun format3(value: Float?): String {
        if(useSpecialText) {
            // The reading is truncated to Int before lookup, so 2.9 looks up 2; a null reading
            // passes null on.
            val gear = GearPosition.fromValue(value?.toInt())
            if(gear != null) {
                return gear.text
            }
        }

        // If converter yields null, the field shows a dash.
        val decimal = converter(value) ?: return "-"
        // decimals builds the pattern, e.g. 1 gives "%.1f"; format uses the default locale, so the
        // decimal mark may be a comma.
        return "%.${decimals}f".format(round.scale(decimal, decimals))
    }

    override fun getLabel(): String {
        // A set prefix replaces the unit from type details; the unit is joined to the name with no
        // space.
        val unit = prefix ?: type.getDetails()
        return "${unit.unit}${type.getLabel()}"
    }
}
