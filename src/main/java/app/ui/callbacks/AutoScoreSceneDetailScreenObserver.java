/*
 * Forwards every LiveData change, as is, to the function the observer was built with.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneDetailScreenObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        // A null callback is caught here, at the first change, rather than in the constructor.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public AutoScoreSceneDetailScreenObserver(Function1 callback) {
        this.callback = callback;
    }
}
