/*
 * Adapts a Kotlin function to a LiveData Observer. Each changed value is passed to the function as
 * is, and the function's return value is not used.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

public final class VsLapSelectObserver implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public VsLapSelectObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
