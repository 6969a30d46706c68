package app.observer;

import b.r.b0;

import h.y.c.m_2;

public final class NonNullObserver implements b0 {
    public final b0 observer;

    public NonNullObserver(b0 observer) {
        this.observer = observer;
    }

    /**
     * Forwards each value to the wrapped observer. Null values are dropped.
     */
    @Override
    public final void a(Object obj) {
        b0 observer = this.observer;
        m_2.h(observer, "$observer");
        if (obj != null) {
            observer.a(obj);
        }
    }
}
