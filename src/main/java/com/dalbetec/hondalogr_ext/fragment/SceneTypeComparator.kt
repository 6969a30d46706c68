/*
 * Orders DetailPanel values by their order field; any other type fails its cast and throws.
 */
package com.dalbetec.hondalogr_ext.fragment

class SceneTypeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val o1Order = (o1 as AutoScoreSceneDetailFragment.DetailPanel).order
        val o2Order = (o2 as AutoScoreSceneDetailFragment.DetailPanel).order
        return o1Order.compareTo(o2Order)
    }
}
