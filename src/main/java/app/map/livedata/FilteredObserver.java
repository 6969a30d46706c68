/*
 * Filters updates for a processed value. Each incoming value runs through the owner's process
 * function, and a mode-dependent test decides whether the result goes to the owner's observer.
 * When the test passes, the raw value is stored.
 */
package app.map.livedata;

import androidx.lifecycle.Observer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FilteredObserver implements Observer {
    public final ProcessedValue processedValue;

    public FilteredObserver(ProcessedValue processedValue) {
        this.processedValue = processedValue;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ProcessedValue processedValue = this.processedValue;
        Intrinsics.checkNotNullParameter(processedValue, "this$0");
        // process runs on every change, even when the test then drops the result.
        Object invoke = processedValue.process.invoke(obj);
        int ordinal = processedValue.mode.ordinal();
        // Ordinal 0 keeps z true and forwards every value. Ordinal 1 compares the stored raw value
        // with the new one, and ordinal 2 compares the processed result with the live data's
        // current value; both forward only when areEqual returns true.
        boolean z = true;
        // the mode decides which pair of values is compared before forwarding
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                z = ((Boolean) processedValue.areEqual.invoke(invoke, processedValue.liveData.getValue())).booleanValue();
            } else {
                z = ((Boolean) processedValue.areEqual.invoke(processedValue.value, obj)).booleanValue();
            }
        }
        if (z) {
            Observer b0Var = processedValue.observer;
            if (b0Var != null) {
                b0Var.onChanged(invoke);
            }
            // Only values that pass are stored, and it is the raw input rather than the processed
            // one, so ordinal 1 compares against the last input that passed.
            processedValue.value = obj;
        }
    }
}
