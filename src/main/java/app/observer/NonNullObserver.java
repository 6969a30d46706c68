/*
 * Wraps a LiveData Observer and forwards each change to it only when the new value is non-null;
 * null emissions are dropped.
 */
package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NonNullObserver implements Observer {
    public final Observer observer;

    public NonNullObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (obj != null) {
            observer.onChanged(obj);
        }
    }
}
