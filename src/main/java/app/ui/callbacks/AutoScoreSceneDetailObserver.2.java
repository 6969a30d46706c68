package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneDetailObserver implements Observer {

    public final Function1 callback;

    /**
     * Forwards each observed value unchanged to the wrapped function. The callback must not be
     * null, or checkNotNullParameter throws first.
     */
    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int initialIndex = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public AutoScoreSceneDetailObserver(Function1 callback) {
        this.callback = callback;
    }
}
