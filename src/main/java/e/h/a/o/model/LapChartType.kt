package e.h.a.o.model

import app.chart.FloatAxisFormatter
import app.data.prefs.PrefsSnapshot
import app.viewmodel.jobs.LapComparatorViewModel
import jp.co.honda.logr2.R

/**
 * The five score-detail charts of a lap, in the lap's score order. Each plots one pair of the
 * lap's values (read through the PrefsSnapshot getters the lap records hand them out under) for
 * every lap of the log, and names the comment flag its coaching value selects. Only getters that
 * LapRecord and LapScoreData map alike are read (they swap getDistance and getScale).
 */
enum class LapChartType(
    val sort: Int,
    val timeValue: Int,
    val numberValue: Int,
    val speedValue: Int,
    val xScale: Scale?,
    val yScale: Scale?,
    /** Draws the dashed x = y diagonal. */
    val yAxisLabel: Boolean,
    private val x: (PrefsSnapshot) -> Float?,
    private val y: (PrefsSnapshot) -> Float?,
    private val flag: (PrefsSnapshot) -> CommentedFlag?
) {
    // entry G against full cornering G; coachingAveG selects the comment
    AVERAGE_G(1, R.string.scoredetail_title_average_g, R.string.scoredetail_entry_g, R.string.scoredetail_corner_g,
        Scale("%s", "G"), Scale("%s", "G"), true,
        { it.zoom }, { it.speed }, { s -> LineRating.values().find { it.flagId == s.countLimit } }),
    // full cornering G against the balance score; coachingBalance
    LOAD_BALANCE(2, R.string.scoredetail_title_balance, R.string.scoredetail_corner_g, R.string.scoredetail_score,
        Scale("%s", "G"), null, false,
        { it.speed }, { it.heightRatio }, { s -> LapFlag.values().find { it.flagId == s.columns } }),
    // friction circle use on entry against exit; coachingFriction
    FRICTION(3, R.string.scoredetail_title_friction, R.string.scoredetail_entry, R.string.scoredetail_exit,
        null, null, true,
        { it.factor }, { it.bearing }, { s -> CornerRating.values().find { it.flagId == s.rows } }),
    // load-centre change on entry against the saturation score; coachingSaturation
    SATURATION(4, R.string.scoredetail_title_saturation, R.string.scoredetail_entry, R.string.scoredetail_score,
        null, null, true,
        { it.widthRatio }, { it.roll }, { s -> DriveBalance.values().find { it.flagId == s.order } }),
    // load change on entry against exit; coachingVariation
    VARIATION(5, R.string.scoredetail_title_variation, R.string.scoredetail_entry, R.string.scoredetail_exit,
        null, null, true,
        { it.offset }, { it.bias }, { s -> ThrottleRating.values().find { it.flagId == s.depth } });

    /** An axis unit: unit is a format string filled with prefix. */
    class Scale(val unit: String, val prefix: String)

    class AxisConfig(val min: Float, val max: Float, val data: FloatAxisFormatter? = null)
    class AxisRange(val xAxisConfig: AxisConfig, val yAxisConfig: AxisConfig)

    /** A missing value plots at 0. */
    fun xValue(data: PrefsSnapshot): Float = x(data) ?: 0f
    fun yValue(data: PrefsSnapshot): Float = y(data) ?: 0f

    /** The comment flag whose flagId is the lap's coaching value, or null when none matches. */
    fun flagFor(data: PrefsSnapshot): CommentedFlag? = flag(data)

    /** The smallest and largest x and y of the markers; a single value gets a range of 1 around it. */
    fun calcAxisRange(items: List<*>): AxisRange {
        val markers = items.filterIsInstance<LapComparatorViewModel.LapMarker>()
        return AxisRange(axis(markers.map { it.x }), axis(markers.map { it.y }))
    }

    private fun axis(values: List<Float>): AxisConfig {
        val min = values.minOrNull() ?: 0f
        val max = values.maxOrNull() ?: 0f
        return if (max > min) AxisConfig(min, max) else AxisConfig(min - 0.5f, max + 0.5f)
    }
}
