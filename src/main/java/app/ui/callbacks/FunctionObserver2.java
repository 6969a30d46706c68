/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value
 * unchanged and discarding the function's result.
 */
package app.ui.callbacks;

public final class FunctionObserver2 implements androidx.lifecycle.Observer {
	public final kotlin.jvm.functions.Function1 function;

	@Override
	public final void onChanged(Object obj) {
		function.invoke(obj);
	}

	public FunctionObserver2(kotlin.jvm.functions.Function1 function) {
		this.function = function;
	}
}
