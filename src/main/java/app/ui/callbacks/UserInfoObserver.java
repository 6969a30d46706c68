/*
 * Lets a Kotlin function act as a LiveData Observer. Every new value goes straight into that
 * function, and its result is thrown away.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver implements Observer {
   public final Function1 function;

   public UserInfoObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.function;
      int defaultValue = UserInfoFragment.DEFAULT_VALUE;
      // If the stored function is null, this check throws, so the function is never called with
      // it.
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }
}
