package app.ui.callbacks

import e.f.f.r0.b.k.a.a.b_2

internal object GraphStopGreenStyleAction : (b_2) -> Unit {
    /**
     * Fixed arguments; differs from the yellow style only in these three values.
     */
    override fun invoke(builder: b_2) {
        builder.d(20.0, 230.0, 20.0)
    }
}
