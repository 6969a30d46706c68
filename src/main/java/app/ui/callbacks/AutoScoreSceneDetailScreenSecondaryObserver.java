/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by invoking it with each changed
 * value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneDetailScreenSecondaryObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        // The null check is deferred to each change; the constructor accepts null without
        // complaint.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public AutoScoreSceneDetailScreenSecondaryObserver(Function1 callback) {
        this.callback = callback;
    }
}
