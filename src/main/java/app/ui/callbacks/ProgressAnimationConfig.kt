/*
 * Builds a linear interpolation over line progress, from 0 at the line's start to 1 at its end,
 * with a style stop at five points.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * 線の進捗に応じた補間の設定
 */
internal object ProgressAnimationConfig : (Expression.InterpolatorBuilder) -> Unit {

    override fun invoke(config: Expression.InterpolatorBuilder) {

        // 線形補間
        config.linear()

        // 入力値は線の進捗
        config.lineProgress()

        // 進捗ごとの停止点
        config.stop(0.0, GraphStopGreenStyleAction)

        // Progress 0.15 falls halfway between the 0 and 0.3 stops.
        config.stop(0.3, GraphStopYellowStyleAction)

        config.stop(0.35, ChartStopStyleHandler)

        config.stop(0.55, StopStyleAction)

        config.stop(1.0, ChartStopConfigurer)
    }
}
