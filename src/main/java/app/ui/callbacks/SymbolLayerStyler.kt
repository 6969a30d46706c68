package app.ui.callbacks

import e.f.f.r0.b.m.e.q

// Configures the symbol layer that shows the moving car icon
object SymbolLayerStyler : (q) -> Unit {
    /**
     * Holds no state. The settings apply only to the layer passed in.
     */
    override fun invoke(symbolLayer: q) {
        symbolLayer.h("moving-car")
        symbolLayer.c(1.0)
        symbolLayer.i(true)
        symbolLayer.a(true)
    }
}
