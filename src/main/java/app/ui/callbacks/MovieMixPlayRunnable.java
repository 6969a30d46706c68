/*
 * Applies every display mode from the fragment's view model to the overlay view, then posts the
 * fragment's update runnable to the fragment's handler.
 */
package app.ui.callbacks;

import app.model.OverlayLogData;
import app.ui.binding.MoviePlayBinding;
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class MovieMixPlayRunnable implements Runnable {
   public final MovieMixPlayFragment fragment;

   public MovieMixPlayRunnable(MovieMixPlayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      MovieMixPlayFragment fragment = this.fragment;
      int defaultValue = MovieMixPlayFragment.DEFAULT_VALUE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      MoviePlayBinding binding = fragment.binding;
      // binding must be initialised. If it is null, run throws before any mode is applied or
      // anything is posted.
      if (binding != null) {
         Iterator<OverlayLogData> iterator = fragment.getViewModel().getDisplayModes().iterator();

         while(iterator.hasNext()) {
            OverlayLogData log = iterator.next();
            // The field is read again on each pass, so every access goes through the same
            // late-init check.
            binding = fragment.binding;
            if (binding != null) {
               binding.overlayView.applyVisibility(log);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }

         // The update runnable is posted only after all display modes are applied, so when it runs
         // the overlay already reflects every mode.
         fragment.getHandler().post(fragment.getUpdateRunnable());
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
