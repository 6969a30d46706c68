package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to the Observer callback, forwarding each value given to onChanged as it is.
 */
public final class VehicleItemSettingObserver
implements Observer {
    public final Function1 function;

    public VehicleItemSettingObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.function;
        int n2 = VehicleItemSettingFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }
}
