/*
 * Adapts a Kotlin one-argument function to a LiveData Observer for the versus-mode screen. Each
 * emitted value is passed unchanged to the callback, and its result is dropped.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment;

import kotlin.jvm.functions.Function1;

public final class VsModeObserver2 implements Observer {
    public final Function1 callback;

    public VsModeObserver2(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int defaultIndex = VsModeFragment.DEFAULT_INDEX;
        function1.invoke(obj);
    }
}
