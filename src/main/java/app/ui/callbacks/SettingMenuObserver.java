/*
 * Forwards each LiveData change to a Kotlin one-argument function given at construction. The value
 * is passed unchanged, and the function's result is ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

public final class SettingMenuObserver implements Observer {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public SettingMenuObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
