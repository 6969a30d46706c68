/*
 * Wraps a Kotlin function as a LiveData Observer; each emitted value goes straight to invoke, and
 * the return value is dropped.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoScoreSceneObserver3 implements Observer {

  public final Function1 function;

  public AutoScoreSceneObserver3(Function1 function) {
    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
