/*
 * Adds the constant color rgb(20, 230, 20) to the given Mapbox expression builder.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object GraphStopGreenStyleAction : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.rgb(20.0, 230.0, 20.0)
    }
}
