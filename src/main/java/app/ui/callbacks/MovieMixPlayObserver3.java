/*
 * Implements LiveData's Observer by calling the wrapped one-argument function with every changed
 * value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MovieMixPlayObserver3 implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultIndex = MovieMixPlayFragment.DEFAULT_INDEX;
        // The callback is null-checked on each change; construction accepts any value.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public MovieMixPlayObserver3(Function1 callback) {
        this.callback = callback;
    }
}
