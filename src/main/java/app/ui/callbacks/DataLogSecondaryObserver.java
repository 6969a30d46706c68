/*
 * A LiveData Observer whose only job is to call the stored function with each new value.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogSecondaryObserver implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultZero = DataLogFragment.defaultZero;
        // Null is rejected here on every change, since the constructor does not check its
        // argument.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public DataLogSecondaryObserver(Function1 callback) {
        this.callback = callback;
    }
}
