package app.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to the androidx.lifecycle.Observer callback. Every value given to onChanged is passed on unchanged.
 */
public final class CompanionObserver
implements androidx.lifecycle.Observer {
    public final Function1 function;

    public CompanionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.function;
        int n2 = CompanionFragment.DEFAULT_SELECTION;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }
}
