package app.ui.callbacks

import e.f.f.r0.b.k.a.a.b_2

object StopStyleAction : (b_2) -> Unit {
    override fun invoke(
        swatch: b_2,
    ) {
        // Applies the same fixed values to the given swatch on every call.
        swatch.d(
            255.0,
            252.0,
            0.0
        )
    }
}
