/*
 * Bridges a Kotlin function to the LiveData Observer interface. Each changed value is forwarded as
 * it is, and the function's return value is discarded.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VsLapSelectObserver2 implements Observer {
   public final Function1 function;

   public VsLapSelectObserver2(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int defaultPosition = VsLapSelectFragment.DEFAULT_POSITION;
      // This check throws when the stored function is null, so invoke runs only on a non-null
      // function.
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
