/*
 * Forwards each LiveData value to a stored Kotlin function, after checking that the function is
 * not null.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LapDetailGraphObserver implements Observer {

  public final Function1 function;

  public LapDetailGraphObserver(Function1 function) {
    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    Function1 function1 = this.function;
    int i = LapDetailGraphFragment.ZERO_INDEX;
    // Throws NullPointerException if the observer was built with a null function, before invoke is
    // reached.
    Intrinsics.checkNotNullParameter(function1, "$tmp0");
    function1.invoke(obj);
  }
}
