package app.ui.callbacks;

/**
 * Forwards each value it receives, unchanged, to the callback passed in.
 */
public final class AutoScoreSceneCategoryObserver implements b.r.b0 {
    public final h.y.b.l_2 callback;

    @Override
    public final void a(Object obj) {
        h.y.b.l_2 function = this.callback;
        h.y.c.m_2.h(function, "$tmp0");
        function.invoke(obj);
    }

    public AutoScoreSceneCategoryObserver(h.y.b.l_2 callback) {
        this.callback = callback;
    }
}
