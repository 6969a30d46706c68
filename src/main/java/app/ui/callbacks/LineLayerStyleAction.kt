package app.ui.callbacks

/**
 * Styles the given layer on each invoke, reading source.a() at call time.
 */
class LineLayerStyleAction(private val source: e.f.f.r0.b.k.a.a.c) : (e.f.f.r0.b.m.e.i_2) -> Unit {
    override fun invoke(layer: e.f.f.r0.b.m.e.i_2) {
        layer.apply {
            f(6.0)
            b(e.f.f.r0.b.m.f.b.b_2.a_4)
            j(e.f.f.r0.b.m.f.b.c.a_4)
            g(source.a())
        }
    }
}
