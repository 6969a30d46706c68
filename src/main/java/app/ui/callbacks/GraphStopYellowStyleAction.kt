/*
 * Adds the constant color rgb(255, 252, 0) to the given Mapbox expression builder.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object GraphStopYellowStyleAction : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.rgb(255.0, 252.0, 0.0)
    }
}
