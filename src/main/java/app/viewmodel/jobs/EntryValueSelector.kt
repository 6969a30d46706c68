/*
 * Selector returning a LapItem's value(), usable as a sort key.
 */
package app.viewmodel.jobs

import app.data.prefs.LapItem

val sortLapListFunction = { item: LapItem -> item.value() }
