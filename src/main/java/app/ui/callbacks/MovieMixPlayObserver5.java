/*
 * Forwards every value seen by a LiveData observer on the movie mix play screen to a wrapped
 * Kotlin function, unchanged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MovieMixPlayObserver5 implements Observer {
    public final Function1 callback;

    public MovieMixPlayObserver5(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int i = MovieMixPlayFragment.defaultIndex;
        // If the wrapped function is null, this Kotlin check throws and the value is never
        // delivered.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
