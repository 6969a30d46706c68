/*
 * Wraps a Kotlin function as a LiveData Observer. Every value delivered to onChanged goes
 * unchanged into the stored function, and whatever the function returns is discarded.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneDetailObserver implements Observer {
   public final Function1 function;

   public AutoScoreSceneDetailObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int initialIndex = AutoScoreSceneDetailFragment.INITIAL_INDEX;
      // When the captured function is null this check throws before anything is invoked.
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
