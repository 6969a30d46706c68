package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.LapListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to the Observer callback by forwarding each value given to onChanged unchanged.
 */
public final class LapListObserver
implements Observer {
    public final Function1 function;

    public LapListObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.function;
        int n2 = LapListFragment.unusedIndex;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }
}
