/*
 * Lets a Kotlin one-argument function serve as a LiveData Observer by invoking it with each value
 * the LiveData delivers.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFunctionObserver2 implements Observer {
    public final Function1 function;

    public LiveDataFunctionObserver2(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        int defaultIndex = VsModeGMeterFragment.DEFAULT_INDEX;
        // Throws for a null wrapped function instead of invoking it.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
