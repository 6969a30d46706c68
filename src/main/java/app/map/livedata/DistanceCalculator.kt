/*
 * Measures distance between two items of any type, reading their coordinates through the lambdas
 * given at construction: distance gives metres over the ground through Android's Location, and
 * manhattanDistance gives a cheap sum of degree differences.
 */
package app.map.livedata

import android.location.Location

class DistanceCalculator<TItem> (private val getLatitude: (TItem) -> Double, private val getLongitude: (TItem) -> Double){
    // The item's coordinates, as the distances read them.
    fun latitude(item: TItem): Double? = getLatitude(item)

    fun longitude(item: TItem): Double? = getLongitude(item)

    fun distance(from: TItem, to: TItem): Float {
        val fromLatitude = getLatitude(from)
        val fromLongitude = getLongitude(from)
        val toLatitude = getLatitude(to)
        val toLongitude = getLongitude(to)
        val results = FloatArray(3)
        Location.distanceBetween(fromLatitude, fromLongitude, toLatitude,toLongitude, results)
        // distanceBetween writes the distance in metres to results[0]. The other slots hold
        // bearings and are not read here.
        return results[0]
    }

    /**
     * This is the sum of the absolute degree differences. For example, (10, 20) to (13, 18) gives
     * 3 + 2 = 5.
     */
    fun manhattanDistance(from: TItem, to: TItem): Double {
        val latitude1 = getLatitude(from)
        val latitude2 = getLatitude(to)
        var latdiff = latitude1 - latitude2
        latdiff = if(latdiff < 0) latdiff * -1 else latdiff
        val longitude1 = getLongitude(from)
        val longitude2 = getLongitude(to)
        var londiff = longitude1 - longitude2
        londiff = if(londiff < 0) londiff * -1 else londiff
        return latdiff + londiff
    }
}
