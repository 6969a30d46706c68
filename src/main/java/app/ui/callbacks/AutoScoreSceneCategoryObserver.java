/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each onChanged passes the new
 * value straight to the callback and ignores what the callback returns.
 */
package app.ui.callbacks;

public final class AutoScoreSceneCategoryObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public AutoScoreSceneCategoryObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
