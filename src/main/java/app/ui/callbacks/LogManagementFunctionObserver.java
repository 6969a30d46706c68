/*
 * A LiveData Observer for the log management screen that forwards each emitted value unchanged to
 * the wrapped Kotlin function and ignores its result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LogManagementFunctionObserver implements Observer {
    /**
     * Invoked on the main thread, once for each value the LiveData emits.
     */
    public final Function1 function;

    public LogManagementFunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
