/*
 * On click, hides the location registration panel, clears focus from the location name input and
 * hides the soft keyboard through the fragment.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.LocationRegisterBinding;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterClickListener2 implements View.OnClickListener {
   public final LocationRegisterFragment fragment;

   public LocationRegisterClickListener2(LocationRegisterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      LocationRegisterFragment fragment = this.fragment;
      int zeroIndex = LocationRegisterFragment.zeroIndex;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      LocationRegisterBinding binding = fragment.binding;
      // binding is a late-initialised property. If it is still null, the click throws
      // UninitializedPropertyAccessException before any view is touched.
      if (binding != null) {
         // 8 is View.GONE, so the panel is also taken out of layout, not only made invisible.
         binding.panelView.setVisibility(8);
         // The field is read again, not reused from the local, so this access also goes through
         // the initialised check.
         binding = fragment.binding;
         if (binding != null) {
            binding.locationRegisterLocationNameInput.clearFocus();
            // Focus is cleared before the keyboard is hidden, so the input is no longer focused
            // when the keyboard goes away.
            fragment.hideKeyboard();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
