/*
 * Implements LiveData's Observer by passing every changed value to the stored Kotlin function and
 * ignoring its result.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VsModeScoreRadarObserver implements Observer {
   public final Function1 function;

   public VsModeScoreRadarObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int initialValue = VsModeScoreRadarFragment.INITIAL_VALUE;
      // When the captured function is null, this check throws before invoke is reached.
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
