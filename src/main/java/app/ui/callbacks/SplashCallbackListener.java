/*
 * Adapts a Play services task's success callback to a Function1, passing the result through
 * unchanged; the function's return value is ignored.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SplashCallbackListener implements OnSuccessListener {
    public final Function1 callback;

    public SplashCallbackListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 function1 = this.callback;
        function1.invoke(result);
    }
}
