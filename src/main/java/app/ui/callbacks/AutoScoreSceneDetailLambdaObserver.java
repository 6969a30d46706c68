/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: every changed value is passed
 * unchanged to the stored function, and its result is ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AutoScoreSceneDetailLambdaObserver implements Observer {

  public final Function1 function;

  public AutoScoreSceneDetailLambdaObserver(Function1 function) {
    this.function = function;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }
}
