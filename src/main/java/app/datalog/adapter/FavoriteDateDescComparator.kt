/*
 * Compares exactly as DateDescComparator does, using swapped startDate arguments; sortItems uses
 * it for the FAVORITE list.
 */
package app.datalog.adapter

import app.lap.model.DataLogListData
import app.map.location.CoroutineUtils

class FavoriteDateDescComparator : Comparator<DataLogListData>{
    override fun compare(o1: DataLogListData?, o2: DataLogListData?): Int {
        // Null elements throw through !!.
        return CoroutineUtils.compareValues(o2!!.startDate, o1!!.startDate)
    }
}
