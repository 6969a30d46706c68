package app.ui.callbacks;

import androidx.lifecycle.Observer;

/**
 * Passes every value given to onChanged() on to the wrapped function, unchanged.
 */
public final class MovieMixedFunctionObserver implements Observer {
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public MovieMixedFunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }
}
