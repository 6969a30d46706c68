package app.ui.callbacks

import app.location.RgbColor
import maps.style.expression.LineStyleBuilder

/**
 * Applies the stored color's red, green and blue channels to the line style.
 */
class SceneStopBinder(private val sceneData: RgbColor) : (LineStyleBuilder) -> Unit {
    override fun invoke(configLapLineStyle: LineStyleBuilder) {
        configLapLineStyle.rgb(
            sceneData.red,
            sceneData.green,
            sceneData.blue
        )
    }
}
