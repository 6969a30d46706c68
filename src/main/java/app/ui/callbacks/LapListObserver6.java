/*
 * Turns a Kotlin function into a LiveData Observer. Each changed value is handed unchanged to that
 * function, and its return value is dropped.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.LapListFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LapListObserver6 implements Observer {
   public final Function1 function;

   public LapListObserver6(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int unusedIndex = LapListFragment.unusedIndex;
      // A null stored function makes this check throw, so invoke never runs with it.
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
