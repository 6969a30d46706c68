package app.audio.encode;

import h.y.c.m_2;

/**
 * Lets a no-argument function run wherever a Runnable is expected.
 */
public final class RunnableAction implements Runnable {
    public final h.y.b.a function;

    public RunnableAction(h.y.b.a function0) {
        this.function = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        h.y.b.a function0 = this.function;
        m_2.h(function0, "$tmp0");
        function0.invoke();
    }
}
