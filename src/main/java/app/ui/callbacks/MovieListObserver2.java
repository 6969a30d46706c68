/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer: each value given to onChanged
 * goes unchanged to the stored callback, and the callback's result is dropped.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MovieListObserver2 implements Observer {
    public final Function1 callback;

    public MovieListObserver2(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int initialIndex = MovieListFragment.initialIndex;
        Function1 callback = this.callback;
        // A null callback gets past the constructor and only throws here, on the first value.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
