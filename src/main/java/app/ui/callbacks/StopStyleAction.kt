/*
 * Writes one fixed RGB colour, with channels 255, 252 and 0, into whatever expression builder it
 * is given.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StopStyleAction : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(
        swatch: Expression.ExpressionBuilder,
    ) {
        swatch.rgb(
            255.0,
            252.0,
            0.0
        )
    }
}
