/*
 * Wraps a Kotlin function as a LiveData Observer for the log selection screen, handing every
 * changed value to it unchanged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VsLogSelectObserver implements Observer {
    public final Function1 callback;

    public VsLogSelectObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int i = VsLogSelectFragment.defaultIndex;
        // The callback must not be null. Otherwise the Kotlin check throws before the value
        // reaches it.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
