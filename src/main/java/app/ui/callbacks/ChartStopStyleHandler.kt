/*
 * Singleton style callback that sets a fixed RGB color on the given expression builder.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

object ChartStopStyleHandler : (ExpressionBuilder) -> Unit {
    override fun invoke(line: ExpressionBuilder) {
        line.rgb(255.0, 30.0, 0.0)
    }
}
