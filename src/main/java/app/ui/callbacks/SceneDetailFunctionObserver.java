package app.ui.callbacks;

import androidx.lifecycle.Observer;

/**
 * Passes every value given to onChanged() straight to the wrapped function, unchanged.
 */
public final class SceneDetailFunctionObserver implements Observer {
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public SceneDetailFunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }
}
