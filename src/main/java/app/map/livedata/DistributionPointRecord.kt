/*
 * Pairs an item with its position as a Mapbox geojson Point.
 */
package app.map.livedata

import com.mapbox.geojson.Point

data class DistributionPointRecord<TItem>(val item: TItem, val point: Point)
