/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged value, null
 * included, goes straight to invoke and its result is dropped.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoScoreFragmentObserver implements Observer {

    public final Function1 callback;

    public AutoScoreFragmentObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 tmp0 = this.callback;
        tmp0.invoke(t);
    }
}
