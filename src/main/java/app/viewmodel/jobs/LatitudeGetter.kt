/*
 * Defines a function type and a default getter that returns a record point's latitude().
 */
package app.viewmodel.jobs

import app.map.livedata.DistributionPointRecord

typealias LatitudeGetter = (DistributionPointRecord<*>) -> Any?

val latitudeGetter: LatitudeGetter = { it.point.latitude() }
