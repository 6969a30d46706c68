package app.ui.callbacks

import e.f.f.r0.b.m.e.q

/**
 * Applies the same fixed settings on every call and keeps no state.
 */
object CarSymbolLayerStyler : (q) -> Unit {
    override fun invoke(symbolLayer: q) {
        symbolLayer.h("moving-car-red")
        symbolLayer.c(1.0)
        symbolLayer.i(true)
        symbolLayer.a(true)
    }
}
