package app.ui.callbacks

import e.f.f.r0.b.m.e.q

/**
 * Applies sourceId and the same fixed values to each layer passed in.
 */
class SymbolLayerConfigurer(private val sourceId: String) : (q) -> Unit {
    override fun invoke(symbolLayer: q) {
        with(symbolLayer) {
            h(sourceId)
            i(true)
            c(1.0)
            a(true)
            d(listOf(0.0, -12.0))
        }
    }
}
