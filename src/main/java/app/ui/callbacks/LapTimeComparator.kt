/*
 * Orders PrefsSnapshot instances in ascending order of their size field, and equal sizes compare
 * as zero.
 */
package app.ui.callbacks

import app.data.prefs.PrefsSnapshot
import java.util.Comparator

class LapTimeComparator : Comparator<PrefsSnapshot> {
    override fun compare(o1: PrefsSnapshot, o2: PrefsSnapshot): Int {
        return compareValues(o1.size, o2.size)
    }
}
