package app.map.livedata;

import b.r.b0;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerValueObserver implements b0 {
    public final ObservableValue observableValue;

    public OwnerValueObserver(ObservableValue observableValue) {
        this.observableValue = observableValue;
    }

    @Override // b.r.b0
    public final void a(Object obj) {
        ObservableValue observableValue = this.observableValue;
        Intrinsics.h(observableValue, "this$0");
        if (!Intrinsics.c(observableValue.value, obj)) {
            b0 b0Var = observableValue.observer;
            if (b0Var != null) {
                b0Var.a(obj);
            }
            observableValue.value = obj;
        }
    }
}
