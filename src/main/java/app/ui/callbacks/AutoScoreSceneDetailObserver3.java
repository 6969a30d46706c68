/*
 * Lets a Kotlin one-argument function serve as a LiveData Observer by forwarding each changed
 * value to it and discarding the result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoScoreSceneDetailObserver3 implements Observer {

  public final Function1 function;

  public AutoScoreSceneDetailObserver3(Function1 function) {
    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
