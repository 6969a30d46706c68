package app.ui.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LapDetailObserver implements Observer {
   public final Function1 function;

   public LapDetailObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int defaultIndex = LapDetailFragment2.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
