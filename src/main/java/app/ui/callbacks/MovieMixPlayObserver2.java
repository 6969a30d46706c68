/*
 * LiveData Observer that relays each changed value to a stored Kotlin function. The function's
 * return value is discarded, and a null function fails on the first change.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

public final class MovieMixPlayObserver2 implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public MovieMixPlayObserver2(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
