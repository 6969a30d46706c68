package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Passes each observed value unchanged, null included, to the wrapped Kotlin function.
 */
public final class LapDetailGraphObserver implements Observer {

  public final Function1 function;

  public LapDetailGraphObserver(Function1 function) {
    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
