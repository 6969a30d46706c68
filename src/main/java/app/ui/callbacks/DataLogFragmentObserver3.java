/*
 * Turns a Kotlin function into a LiveData Observer that passes each new value to it unchanged and
 * ignores what it returns.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DataLogFragmentObserver3 implements Observer {

  public final Function1 function;

  public DataLogFragmentObserver3(Function1 function) {
    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
