package com.dalbetec.hondalogr_ext.fragment

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment.DetailPanel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The scene detail's pages go in their order: graph, G meter, then the score page, whatever order they come in. */
class SceneTypeComparatorTest {

    @Test
    fun panelsSortByTheirPageOrder() {
        val panels = arrayOf(DetailPanel.Score, DetailPanel.Graph, DetailPanel.GMeter)
        panels.sortWith(SceneTypeComparator())
        assertEquals(listOf(DetailPanel.Graph, DetailPanel.GMeter, DetailPanel.Score), panels.toList())
        assertEquals(listOf(0, 1, 2), panels.map { it.order })
    }
}
