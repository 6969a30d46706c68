/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each emitted value
 * straight to it, null included, and ignoring its Unit result.
 */
package app.listener;

import androidx.lifecycle.Observer;

public final class LiveDataObserver<T> implements Observer<T> {

    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> callback;

    public LiveDataObserver(final kotlin.jvm.functions.Function1<T, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(final T t) {
        callback.invoke(t);
    }
}
