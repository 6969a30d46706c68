/*
 * Click handler on the data-log settings fragment. It logs the start of the my-location settings
 * screen, then navigates there through the fragment's NavController with no argument Bundle.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.DataLogSettingFragment;

import jp.co.honda.logr2.R;

public final class DataLogSettingMyLocationClickListener implements View.OnClickListener {
	public final DataLogSettingFragment fragment;

	@Override
	public final void onClick(View v) {
		app.analytics.Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.SETTING_MY_LOCATION);

		// findNavController throws IllegalStateException if the fragment is not inside a
		// NavHostFragment hierarchy, so the listener must only fire while the fragment is attached
		// there.
		NavController controller = NavHostFragment.findNavController(fragment);
		controller.navigate(R.id.action_data_log_setting_to_my_location, null);
	}

	public DataLogSettingMyLocationClickListener(DataLogSettingFragment fragment) {
		this.fragment = fragment;
	}
}
