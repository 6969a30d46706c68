/*
 * Orders readers by unitMode ascending; compareValues puts nulls before values.
 */
package app.datalog.repository

import app.data.prefs.PrefsReader

class SortByUnitModeAscending<T> : Comparator<PrefsReader> {
    override fun compare(a: PrefsReader, b: PrefsReader) = compareValues(a.unitMode, b.unitMode)
}
