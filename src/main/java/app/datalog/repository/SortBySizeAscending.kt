/*
 * Orders snapshots by size, smallest first; compareValues puts nulls first.
 */
package app.datalog.repository

import app.data.prefs.PrefsSnapshot

class SortBySizeAscending<T> : Comparator<PrefsSnapshot> {
    override fun compare(a: PrefsSnapshot, b: PrefsSnapshot) = compareValues(a.size, b.size)
}
