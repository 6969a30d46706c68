/*
 * Relays each observed value, untouched, to the wrapped Kotlin function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogObserver5 implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultZero = DataLogFragment.defaultZero;
        // A null callback is reported at the first change with the given parameter name, not at
        // construction.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public DataLogObserver5(Function1 callback) {
        this.callback = callback;
    }
}
