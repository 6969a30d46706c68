package app.datalog.adapter

import app.data.prefs.PrefsSnapshot

/**
 * One row of the lap list: the lap (lap time as size, score as altitude, lap number as heading,
 * lap id as startStamp, log id as endStamp), the log's version and the row's check mark.
 */
class LapData(val lap: PrefsSnapshot, val version: String, @JvmField var isChecked: Boolean)
