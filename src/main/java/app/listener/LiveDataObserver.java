package app.listener;

import b.r.b0;

public final class LiveDataObserver implements b0 {

    public final h.y.b.l_2 callback;

    public LiveDataObserver(final h.y.b.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(final Object t) {
        // Passes each value unchanged to the callback, which must not be null.
        callback.invoke(t);
    }
}
