/*
 * Names the two axes a graph can be plotted against: time or position.
 */
package e.h.a.o.model

/**
 * グラフの軸
 */
enum class GraphAxis {
    TIME, POSITION
}
