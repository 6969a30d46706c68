/*
 * Logs a use of the location name field to analytics on each click and does nothing else; one
 * shared, stateless instance can serve every view.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class LocationRegisterClickListener3 implements View.OnClickListener {
  public static final LocationRegisterClickListener3 INSTANCE = new LocationRegisterClickListener3();

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOCATION_REGIST_LOCATION_NAME);
  }
}
