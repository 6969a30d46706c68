/*
 * Routes every LiveData change to the Kotlin function it holds, passing the value on unchanged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MoviePlayObserver4 implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultIndex = MoviePlayFragment.DEFAULT_INDEX;
        // Null callbacks are detected only when a change arrives, not when the observer is built.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public MoviePlayObserver4(Function1 callback) {
        this.callback = callback;
    }
}
