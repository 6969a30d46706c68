/*
 * Passes each value from the observed LiveData to the wrapped Kotlin function, adapting that
 * function to the Observer interface.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationEditObserver implements Observer {
    public final Function1 function;

    public LocationEditObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i2 = LocationEditFragment.NO_VALUE;
        // Throws if the stored function is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
