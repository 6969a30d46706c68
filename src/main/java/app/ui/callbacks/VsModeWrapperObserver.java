/*
 * Gives every observed value, as received, to the stored Function1 and ignores what it returns.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class VsModeWrapperObserver implements Observer {
    public final Function1 callback;

    public VsModeWrapperObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function1 = this.callback;
        function1.invoke(value);
    }
}
