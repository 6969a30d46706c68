/*
 * Forwards a value to the owner's observer only when it differs from the last recorded value,
 * comparing with Intrinsics.areEqual, which treats two nulls as equal.
 */
package app.map.livedata;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerValueObserver implements Observer {
    public final ObservableValue observableValue;

    public OwnerValueObserver(ObservableValue observableValue) {
        this.observableValue = observableValue;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ObservableValue observableValue = this.observableValue;
        Intrinsics.checkNotNullParameter(observableValue, "this$0");
        // A repeat of the recorded value, including null after null, is skipped.
        if (!Intrinsics.areEqual(observableValue.observedValue, obj)) {
            Observer b0Var = observableValue.getObserver();
            if (b0Var != null) {
                b0Var.onChanged(obj);
            }
            // The value is recorded even when no observer is set, so an observer attached later
            // still receives no repeat of it.
            observableValue.observedValue = obj;
        }
    }
}
