/*
 * Singleton callback that appends an rgb(20, 230, 20) colour to whatever Mapbox expression builder
 * it is given.
 */
package app.ui.callbacks

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

object ChartStopConfigurer: (ExpressionBuilder) -> Unit {
     override fun invoke(lineStyleBuilder: ExpressionBuilder) {
         lineStyleBuilder.rgb(20.0,230.0, 20.0)}

}
