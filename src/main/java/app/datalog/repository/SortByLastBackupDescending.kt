/*
 * Orders readers by lastBackup, newest first, by swapping arguments; nulls sort last.
 */
package app.datalog.repository

import app.data.prefs.PrefsReader

class SortByLastBackupDescending<T> : Comparator<PrefsReader> {
    override fun compare(a: PrefsReader, b: PrefsReader) = compareValues(b.lastBackup, a.lastBackup)
}
