/*
 * Writes the held RgbColor's red, green and blue channels into a Mapbox expression builder as a
 * single rgb expression.
 */
package app.ui.callbacks

import app.location.RgbColor
import com.mapbox.maps.extension.style.expressions.generated.Expression

class SceneStopBinder(private val sceneData: RgbColor) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(configLapLineStyle: Expression.ExpressionBuilder) {
        configLapLineStyle.rgb(
            sceneData.red,
            sceneData.green,
            sceneData.blue
        )
    }
}
