/*
 * Orders readers by lastBackup, oldest first; compareValues puts nulls before values.
 */
package app.datalog.repository

import app.data.prefs.PrefsReader

class SortByLastBackupAscending<T> : Comparator<PrefsReader> {
    override fun compare(a: PrefsReader, b: PrefsReader) = compareValues(a.lastBackup, b.lastBackup)
}
