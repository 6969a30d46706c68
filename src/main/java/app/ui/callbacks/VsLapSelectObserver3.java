/*
 * Calls the function captured at construction with each value a LiveData emits, without altering
 * it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VsLapSelectObserver3 implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultPosition = VsLapSelectFragment.DEFAULT_POSITION;
        // The null check happens when a change is delivered; the constructor does no validation.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public VsLapSelectObserver3(Function1 callback) {
        this.callback = callback;
    }
}
