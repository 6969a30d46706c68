package app.ui.callbacks

import e.f.f.r0.b.k.a.a.b_2

/**
 * Stateless object, so one instance serves every line it styles.
 */
object ChartStopStyleHandler : (b_2) -> Unit {
    override fun invoke(line: b_2) {
        line.d(255.0, 30.0, 0.0)
    }
}
