/*
 * Defines a function type and a default getter that returns a LapItem's value().
 */
package app.viewmodel.jobs

import app.data.prefs.LapItem

typealias ValueGetter = (LapItem) -> Any?

val valueGetter: ValueGetter = { it.value() }
