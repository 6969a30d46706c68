/*
 * Orders snapshots by baseStamp, smallest first; compareValues puts nulls before values.
 */
package app.datalog.repository

import app.data.prefs.PrefsSnapshot

class SortByBaseStampAscending<T> : Comparator<PrefsSnapshot> {
    override fun compare(a: PrefsSnapshot, b: PrefsSnapshot) = compareValues(a.baseStamp, b.baseStamp)
}
