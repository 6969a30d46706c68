/*
 * Adapts a Kotlin one-argument function to a LiveData Observer for the movie list. Each emitted
 * value is handed unchanged to the callback, and its return value is ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;

import kotlin.jvm.functions.Function1;

public final class MovieListObserver implements Observer {
    public final Function1 callback;

    public MovieListObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int initialIndex = MovieListFragment.initialIndex;
        function1.invoke(obj);
    }
}
