/*
 * Click handler on the location-management fragment. It logs the start of the region settings
 * screen, then navigates to the area setting destination with no argument Bundle.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.LocationManagementFragment;

import jp.co.honda.logr2.R;

public final class LocationManagementRegionClickListener implements View.OnClickListener {
	public final LocationManagementFragment fragment;

	@Override
	public final void onClick(View v) {
		app.analytics.Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.SETTING_REGION);

		// findNavController throws IllegalStateException if the fragment is not hosted in a
		// NavHostFragment hierarchy.
		NavController controller = NavHostFragment.findNavController(fragment);
		controller.navigate(R.id.action_location_management_to_area_setting, null);
	}

	public LocationManagementRegionClickListener(LocationManagementFragment fragment) {
		this.fragment = fragment;
	}
}
