/*
 * Logs use of the user id search field each time it gains focus; losing focus logs nothing, and
 * one shared instance can serve every view.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class VsLogSelectFocusListener implements View.OnFocusChangeListener {
  public static final VsLogSelectFocusListener INSTANCE = new VsLogSelectFocusListener();

  @Override // android.view.View.OnFocusChangeListener
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      Analytics.INSTANCE.logControlUse(UiElementId.VS_SELECT_USER_ID_SEARCH);
    }
  }
}
