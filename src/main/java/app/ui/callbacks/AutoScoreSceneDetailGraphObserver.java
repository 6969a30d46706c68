/*
 * Turns a one-argument Kotlin function into a LiveData Observer. Every change is forwarded
 * unchanged to the stored callback, and a null callback fails at the first change.
 */
package app.ui.callbacks;

public final class AutoScoreSceneDetailGraphObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public AutoScoreSceneDetailGraphObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
