/*
 * Opens the settings destination from the data log screen in location management mode. It builds a
 * Bundle with the init flag set to true and the id of the location in use. It then navigates with
 * the global settings action and logs the screen start.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import java.util.HashMap;

import jp.co.honda.logr2.R;

public final class LocationManagementOpenClickListener implements View.OnClickListener {

  public final DataLogFragment fragment;

  public LocationManagementOpenClickListener(DataLogFragment dataLogFragment) {
    this.fragment = dataLogFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    DataLogFragment fragment = this.fragment;
    String usedLocationId = fragment.getUsedLocationId();
    HashMap arguments = new HashMap();
    arguments.put("initLocationManagement", Boolean.TRUE);
    // A null location id throws IllegalArgumentException before any navigation, so the fragment
    // must have a location in use when this is clicked.
    if (usedLocationId == null) {
      throw new IllegalArgumentException("Argument \"usedLocationId\" is marked as non-null but was passed a null value.");
    }
    arguments.put("usedLocationId", usedLocationId);
    NavController controller = NavHostFragment.findNavController(fragment);
    Bundle bundle = new Bundle();
    // Both keys were put just above, so these checks always pass.
    if (arguments.containsKey("initLocationManagement")) {
      bundle.putBoolean("initLocationManagement", (Boolean) arguments.get("initLocationManagement"));
    }
    if (arguments.containsKey("usedLocationId")) {
      bundle.putString("usedLocationId", (String) arguments.get("usedLocationId"));
    }
    controller.navigate(R.id.action_global_setting, bundle);
    Analytics.INSTANCE.logScreenStart(ScreenId.LOCATION_MANAGEMENT);
  }
}
