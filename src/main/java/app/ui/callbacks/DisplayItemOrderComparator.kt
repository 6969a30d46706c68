/*
 * Compares two DisplayItemData entries solely by their item.displayOrder values, leaving the sign
 * convention and any null handling to CoroutineUtils.compareValues.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData
import app.map.location.CoroutineUtils

class DisplayItemOrderComparator<T> : Comparator<DisplayItemData> {
    override fun compare(o1: DisplayItemData, o2: DisplayItemData): Int {
        val firstOrder = o1.item.displayOrder
        val secondOrder = o2.item.displayOrder
        return CoroutineUtils.compareValues(firstOrder, secondOrder)
    }
}
