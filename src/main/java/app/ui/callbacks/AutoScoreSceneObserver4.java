/*
 * Bridges a LiveData Observer to a Kotlin one-argument function: each time the observed value
 * changes, the same object is handed to the stored function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneObserver4 implements Observer {
    public final Function1 listener;

    public AutoScoreSceneObserver4(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.listener;
        int i = AutoScoreSceneFragment.DEFAULT_POSITION;
        // The null check runs on every change, so a null function fails at delivery, not at
        // construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
