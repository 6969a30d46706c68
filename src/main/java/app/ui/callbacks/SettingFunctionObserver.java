package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.SettingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to the Observer callback by forwarding each value passed to onChanged.
 */
public final class SettingFunctionObserver
implements Observer {
    public final Function1 function;

    public SettingFunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object object) {
        // The value is forwarded unchanged, including null.
        Function1 function1 = this.function;
        int n2 = SettingFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }
}
