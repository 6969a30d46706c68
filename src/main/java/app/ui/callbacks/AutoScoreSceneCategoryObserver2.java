/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each change that reaches onChanged
 * is passed as it is to the stored function, and the function's result is ignored.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneCategoryObserver2 implements Observer {
   public final Function1 function;

   public AutoScoreSceneCategoryObserver2(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int defaultPosition = AutoScoreSceneCategoryFragment.DEFAULT_POSITION;
      // When the stored function is null this check throws, so invoke is never reached with it.
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
