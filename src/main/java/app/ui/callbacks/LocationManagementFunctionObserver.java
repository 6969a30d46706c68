/*
 * A LiveData Observer for the location management screen that forwards each emitted value
 * unchanged to the wrapped Kotlin function and ignores its result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationManagementFunctionObserver implements Observer {
    /**
     * Invoked on the main thread, where LiveData delivers its values, once for each change.
     */
    public final Function1 function;

    public LocationManagementFunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i = LocationManagementFragment.DEFAULT_LOCATION_ID;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
