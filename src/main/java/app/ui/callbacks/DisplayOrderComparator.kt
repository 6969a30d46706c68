/*
 * Orders display items ascending by their wrapped item's display order, using a compareValues
 * helper for the comparison.
 */
package app.ui.callbacks

import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData

class DisplayOrderComparator : Comparator<DisplayItemData> {
    override fun compare(o1: DisplayItemData, o2: DisplayItemData): Int {
        return CoroutineUtils.compareValues(
            o1.getItem().getDisplayOrder(),
            o2.getItem().getDisplayOrder(),
        )
    }
}
