/*
 * Gives a Mapbox line layer fixed styling: width 6.0, round caps and round joins. Its gradient
 * comes from the interpolator builder.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Styles the given layer on each invoke, reading source.build() at call time.
 */
class LineLayerStyleAction(private val source: Expression.InterpolatorBuilder) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        layer.apply {
            lineWidth(6.0)
            lineCap(LineCap.ROUND)
            lineJoin(LineJoin.ROUND)
            // In Mapbox, a line gradient is drawn only when the layer's GeoJSON source has
            // lineMetrics enabled.
            lineGradient(source.build())
        }
    }
}
