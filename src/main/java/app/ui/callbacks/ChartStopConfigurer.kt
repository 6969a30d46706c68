package app.ui.callbacks

import e.f.f.r0.b.k.a.a.b

object ChartStopConfigurer: (b) -> Unit {
     override fun invoke(lineStyleBuilder: b) {
         // Applies fixed values to the builder. Being an object, one instance serves every caller.
         lineStyleBuilder.d(20.0,230.0, 20.0)}

}
