/*
 * Orders snapshots by baseStamp, largest first, by swapping arguments; nulls sort last.
 */
package app.datalog.repository

import app.data.prefs.PrefsSnapshot

class SortByBaseStampDescending<T> : Comparator<PrefsSnapshot> {
    override fun compare(a: PrefsSnapshot, b: PrefsSnapshot) = compareValues(b.baseStamp, a.baseStamp)
}
