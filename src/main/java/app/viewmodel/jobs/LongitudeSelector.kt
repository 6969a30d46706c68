/*
 * Selector returning a DistributionPointRecord's point longitude, usable as a sort key.
 */
package app.viewmodel.jobs

import app.map.livedata.DistributionPointRecord

val CoordinateSortKey = { item: DistributionPointRecord<*> -> item.point.longitude() }
