package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each observed value unchanged to the wrapped function. Fails first if the function is
 * null.
 */
public final class MoviePlayObserver3 implements Observer {
   public final Function1 function;

   public MoviePlayObserver3(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int defaultValue = MoviePlayFragment.DEFAULT_VALUE;
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
