/*
 * A list of distribution data sets that reports x and y bounds across every set it holds.
 */
package app.chart.distribution

import app.chart.core.point.Measurements

class DataSetList<TItem:Measurements>() : ArrayList<DistributionDataSet<TItem>>() {
    /**
     * Empty sets report null and are skipped; if none remain, maxOf and minOf throw
     * NoSuchElementException.
     */
    val maxX:Float
    get() = this.filter { it.maxX!=null }.maxOf { it.maxX!! }
    val maxY:Float
        get() = this.filter { it.maxY!=null }.maxOf { it.maxY!! }
    val minX:Float
        get() = this.filter { it.minX!=null }.minOf { it.minX!! }
    val minY:Float
        get() = this.filter { it.minY!=null }.minOf { it.minY!! }
    constructor(dataSets: List<DistributionDataSet<TItem>>) : this() {
        this.addAll(dataSets)
    }
}
