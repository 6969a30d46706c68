/*
 * Handles a click on the data-log management button. It records the control use in analytics, then
 * puts the fragment into selection mode and resets its main menus.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogButtonClickListener implements View.OnClickListener {
   public final DataLogFragment fragment;

   public DataLogButtonClickListener(DataLogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      DataLogFragment fragment = this.fragment;
      int defaultZero = DataLogFragment.defaultZero;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Analytics analytics = Analytics.INSTANCE;
      // The analytics event is logged first, so it is recorded even if one of the fragment calls
      // below throws.
      Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_MANAGEMENT_BUTTON);
      fragment.enterSelectionMode();
      fragment.resetMainMenus();
   }
}
