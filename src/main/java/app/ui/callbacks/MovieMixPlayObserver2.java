package app.ui.callbacks;

/**
 * Passes each value it receives straight on to the stored callback.
 */
public final class MovieMixPlayObserver2 implements b.r.b0 {
    public final h.y.b.l_2 callback;

    @Override
    public final void a(Object obj) {
        h.y.b.l_2 function = this.callback;
        h.y.c.m_2.h(function, "$tmp0");
        function.invoke(obj);
    }

    public MovieMixPlayObserver2(h.y.b.l_2 callback) {
        this.callback = callback;
    }
}
