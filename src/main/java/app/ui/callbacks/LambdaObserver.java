package app.ui.callbacks;

import b.r.b0;

import h.y.b.l_2;
import h.y.c.m_2;

public final class LambdaObserver implements b0 {
    public final l_2 function;

    public LambdaObserver(l_2 function) {
        this.function = function;
    }

    /**
     * Passes every value, including null, straight to the function.
     */
    @Override
    public final void a(Object obj) {
        l_2 function = this.function;
        int defaultIndex = AutoScoreCalendarFragment.DEFAULT_INDEX;
        m_2.h(function, "$tmp0");
        function.invoke(obj);
    }
}
