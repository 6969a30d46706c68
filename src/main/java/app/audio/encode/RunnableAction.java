/*
 * Adapts a Kotlin no-argument function to Runnable: each run invokes the stored function once and
 * discards its result.
 */
package app.audio.encode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Runnable {
    public final Function0 function;

    public RunnableAction(Function0 function0) {
        this.function = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.function;
        Intrinsics.checkNotNullParameter(function0, "$tmp0");
        function0.invoke();
    }
}
