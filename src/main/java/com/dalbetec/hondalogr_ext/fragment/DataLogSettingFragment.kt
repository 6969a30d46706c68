/*
 * Shows the data log settings screen. It sets the MainActivity title according to orientation and
 * inflates the layout into a SwitchBinding. It then attaches click listeners to the use-location
 * and my-location rows and observes two LiveData values from a SettingViewModel owned by the
 * grandparent fragment. In portrait, both the title back action and the system back button open
 * the grandparent SettingFragment's settings menu. In landscape the title gets no action and back
 * is not intercepted.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.ui.binding.SwitchBinding
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.DataLogSettingClickListener
import app.ui.callbacks.DataLogSettingMyLocationClickListener
import app.ui.callbacks.DataLogSettingObserver
import app.ui.callbacks.DataLogSettingObserver2
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class DataLogSettingFragment : ActivityHostedFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun createViewModel(): ScreenId = ScreenId.SETTING_DATA_LOG

    // Shared with the settings screen two levels up
    val settingViewModel: SettingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwitchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = this.activity as MainActivity
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            val title = getString(R.string.settingDataLog_001_001)
            // Unlike the landscape branch, this passes a back action. Its hard cast throws
            // ClassCastException when the grandparent isn't a SettingFragment.
            activity.showNavigationTitle(title, true) {
                (requireParentFragment().requireParentFragment() as SettingFragment)
                    .navigateToSettingMenu()
            }
        } else {
            activity.showNavigationTitle(
                getString(R.string.settingDataLog_001_001),
                false,
                null,
            )
        }
        activity.showTabBar()
        activity.highlightSettingTab()

        // Inflated without a parent, so the root's layout_ attributes aren't applied here. The
        // view is returned from onCreateView for the fragment to attach.
        val view = layoutInflater.inflate(R.layout.fragment_data_log_setting, null, false)
        // Each lookup throws with the missing resource's name, so a layout lacking any of these
        // views fails before the binding is built.
        val autoLap = view.findViewById<LinearLayout>(R.id.auto_lap)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.auto_lap)
            )
        val myLocation = view.findViewById<LinearLayout>(R.id.my_location)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.my_location)
            )
        val swAutoLap = view.findViewById<Switch>(R.id.sw_auto_lap)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sw_auto_lap)
            )
        val tvUseLocationName = view.findViewById<TextView>(R.id.tv_use_location_name)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_use_location_name)
            )
        val useLocation = view.findViewById<LinearLayout>(R.id.use_location)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.use_location)
            )
        // The root must be a FrameLayout, or this cast throws.
        binding = SwitchBinding(view as FrameLayout, autoLap, myLocation, swAutoLap, tvUseLocationName, useLocation)
        // Only the use-location and my-location rows get listeners here; the auto-lap row and
        // switch are only stored in the binding.
        useLocation.setOnClickListener(DataLogSettingClickListener(this@DataLogSettingFragment))
        myLocation.setOnClickListener(DataLogSettingMyLocationClickListener(this@DataLogSettingFragment))

        // Handle the system back button in portrait
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            // Tied to this fragment's view lifecycle. In landscape back is not intercepted. This cast
            // throws if the grandparent is not a SettingFragment.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment().requireParentFragment() as SettingFragment)
                    .navigateToSettingMenu()
            }
        }

        // Registered after binding is assigned, and passed the current viewLifecycleOwner.
        // settingData goes to DataLogSettingObserver2 and locationIdLiveData goes to
        // DataLogSettingObserver.
        CoroutineUtils.observeLiveData(settingViewModel.settingData, viewLifecycleOwner, DataLogSettingObserver2(this@DataLogSettingFragment))
        CoroutineUtils.observeLiveData(settingViewModel.locationIdLiveData, viewLifecycleOwner, DataLogSettingObserver(this@DataLogSettingFragment))
        // Logged every time onCreateView runs.
        Analytics.logScreenComplete(ScreenId.SETTING_DATA_LOG)
        return binding.root
    }

}
