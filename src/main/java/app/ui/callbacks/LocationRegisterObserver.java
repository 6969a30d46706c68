/*
 * Hands each value published by a LiveData to a Kotlin function supplied when the observer was
 * created.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int zeroIndex = LocationRegisterFragment.zeroIndex;
        // A null callback raises an exception here on the first change rather than in the
        // constructor.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public LocationRegisterObserver(Function1 callback) {
        this.callback = callback;
    }
}
