/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface: each change goes to the function
 * unchanged, null values included.
 */
package app.ui.callbacks;


import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int defaultIndex = AutoScoreCalendarFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
