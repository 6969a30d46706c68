package app.ui.callbacks

import e.f.f.r0.b.m.e.q

// 移動中の車アイコンを表示するシンボルレイヤーの設定

class MovingCarLayerConfig : Function1<q, Unit> {
    override fun invoke(builder: q) {
        builder.apply {
            h("moving-car-blue")
            c(1.0)
            i(true)
            a(true)
        }
    }

    /**
     * Holds no state, so one shared INSTANCE serves every builder.
     */
    companion object {
        @JvmField
        val INSTANCE = MovingCarLayerConfig()
    }
}
