/*
 * Adapts a LiveData observer to a Kotlin Function1 by handing each value from onChanged to the
 * stored callback unchanged, null included.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment;

import kotlin.jvm.functions.Function1;

public final class LiveDataCallbackAdapter implements Observer {
    /**
     * Called once per onChanged; if it is null, onChanged throws NullPointerException.
     */
    public final Function1 callback;

    @Override
    public final void onChanged(Object t) {
        Function1 callback = this.callback;
        // フラグメントの静的フィールドを参照（値は未使用）
        int placeholder = VsLogSelectFragment.defaultIndex;
        callback.invoke(t);
    }

    public LiveDataCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
