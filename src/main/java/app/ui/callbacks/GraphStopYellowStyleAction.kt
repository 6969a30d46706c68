package app.ui.callbacks

import e.f.f.r0.b.k.a.a.b_2

internal object GraphStopYellowStyleAction : (b_2) -> Unit {
    /**
     * Counterpart of the green style; only the three values passed differ.
     */
    override fun invoke(builder: b_2) {
        builder.d(255.0, 252.0, 0.0)
    }
}
