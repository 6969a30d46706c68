package app.ui.callbacks;

/**
 * Passes every value it receives straight on to the callback.
 */
public final class SettingMenuObserver implements b.r.b0 {
    public final h.y.b.l_2 callback;

    @Override
    public final void a(Object obj) {
        h.y.b.l_2 function = this.callback;
        h.y.c.m_2.h(function, "$tmp0");
        function.invoke(obj);
    }

    public SettingMenuObserver(h.y.b.l_2 callback) {
        this.callback = callback;
    }
}
