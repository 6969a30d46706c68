package app.ui.callbacks;

/**
 * Passes every value given to a() on to the wrapped function, unchanged.
 */
public final class MovieEditFunctionObserver implements b.r.b0 {
    public final h.y.b.l_2 function;

    @Override
    public final void a(Object obj) {
        function.invoke(obj);
    }

    public MovieEditFunctionObserver(h.y.b.l_2 function) {
        this.function = function;
    }
}
