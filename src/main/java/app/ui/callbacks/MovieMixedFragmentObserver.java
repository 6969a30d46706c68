/*
 * Hands each untyped onChanged value to the Kotlin function's invoke and discards the result; a
 * null callback is not rejected at construction.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * 監視した値をコールバックに渡す
 */
public final class MovieMixedFragmentObserver implements Observer {

    public final Function1 callback;

    public MovieMixedFragmentObserver(Function1 callback){
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object t) {
        Function1 tmp0 = this.callback;
        tmp0.invoke(t);
    }
}
