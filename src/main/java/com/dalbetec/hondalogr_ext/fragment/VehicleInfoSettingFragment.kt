/*
 * Builds the vehicle-info settings screen, which sits two fragment levels below the settings
 * screen. onCreateView sets up the host activity's title bar, tab bar and help button, inflates
 * the layout, looks up each required view, attaches click listeners that receive this fragment,
 * and wraps the views in a MenuBinding. It then reads the stored G-meter max scale through the
 * view model shared with the grandparent fragment and shows one of two marker icons. In portrait,
 * both the title back button and the system back press return to the grandparent SettingFragment's
 * settings menu.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.GMeterMaxScaleClickListener
import app.ui.callbacks.GMeterMaxScaleClickListener2
import app.ui.callbacks.VehicleInfoDaClickListener
import app.ui.callbacks.VehicleInfoMeterClickListener
import app.ui.callbacks.VehicleInfoSettingLimitClickListener
import app.ui.binding.MenuBinding
import app.model.PreferenceKey
import app.screen.ScreenId
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class VehicleInfoSettingFragment : ActivityHostedFragment() {
    companion object {
        /**
         * The stored GMETER_MAX_SCALE is compared against this value: equal shows icon1, and any
         * other value shows icon2.
         */
        const val DEFAULT_VALUE = 0
    }
    /**
     * Assigned inside onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MenuBinding

    /**
     * Scoped to the grandparent fragment, so the instance is shared with other fragments using
     * that owner and outlives this fragment; if there are fewer than two parent levels,
     * requireParentFragment throws IllegalStateException.
     */
    val settingViewModel: SettingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override val screen: ScreenId = ScreenId.SETTING_MACHINE_INFO

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val activity = this.activity as MainActivity
        // Portrait gets a title back button that returns to the settings menu; landscape gets the
        // same title with no back button and no action.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.showNavigationTitle(
                getString(R.string.settingMachineInfo_001_001), backButton = true
            ) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        } else {
            activity.showNavigationTitle(getString(R.string.settingMachineInfo_001_001), false, null)
        }
        activity.showTabBar()
        activity.highlightSettingTab()
        // This button opens the help manual: it logs the manual screen start and navigates to the
        // URL from HelpUrls.getSection5Url.
        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            findNavController().navigate(
                CoroutineUtils.actionGlobalManual(
                    HelpUrls.getSection5Url()
                )
            )
        }
        // Inflated with no parent and attachToRoot false, so the layout's own root is returned;
        // inside this block, this refers to that root, and findViewById searches it.
        with(layoutInflater.inflate(R.layout.fragment_vehicle_info_setting, null, false)) {
            // Each lookup fails fast with a NullPointerException naming the resource when the
            // layout lacks that ID.
            val meter1Icon = findViewById<ImageView>(R.id.iv_max_meter_1)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_max_meter_1))
            val meter2Icon = findViewById<ImageView>(R.id.iv_max_meter_2)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_max_meter_2))
            val maxGMeter1Value = findViewById<TextView>(R.id.tv_vehicle_max_gmeter1)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_vehicle_max_gmeter1))
            val maxGMeter2Value = findViewById<TextView>(R.id.tv_vehicle_max_gmeter2)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_vehicle_max_gmeter2))
            val daLayout = findViewById<LinearLayout>(R.id.vehicle_item_da)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vehicle_item_da))
            val meterLayout = findViewById<LinearLayout>(R.id.vehicle_item_meter)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vehicle_item_meter))
            val limitLayout = findViewById<LinearLayout>(R.id.vehicle_limit)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vehicle_limit))
            val maxGMeter1Layout = findViewById<LinearLayout>(R.id.vehicle_max_gmeter1)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vehicle_max_gmeter1))
            val maxGMeter2Layout = findViewById<LinearLayout>(R.id.vehicle_max_gmeter2)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vehicle_max_gmeter2))
            // Each listener is given the fragment itself so it can act through this screen when a
            // row is tapped.
            daLayout.setOnClickListener(
                VehicleInfoDaClickListener(this@VehicleInfoSettingFragment)
            )
            meterLayout.setOnClickListener(
                VehicleInfoMeterClickListener(this@VehicleInfoSettingFragment)
            )
            limitLayout.setOnClickListener(
                VehicleInfoSettingLimitClickListener(this@VehicleInfoSettingFragment)
            )
            maxGMeter1Layout.setOnClickListener(
                GMeterMaxScaleClickListener2(this@VehicleInfoSettingFragment)
            )
            maxGMeter2Layout.setOnClickListener(
                GMeterMaxScaleClickListener(this@VehicleInfoSettingFragment)
            )
            // The cast requires the layout's root to be a FrameLayout, otherwise
            // ClassCastException is thrown.
            binding = MenuBinding(
                this as FrameLayout,
                meter1Icon,
                meter2Icon,
                maxGMeter1Value,
                maxGMeter2Value,
                daLayout,
                meterLayout,
                limitLayout,
                maxGMeter1Layout,
                maxGMeter2Layout
            )
        }
        // Mark the currently selected max G-meter scale
        if (settingViewModel.repository.store.getInt(PreferenceKey.GMETER_MAX_SCALE) == DEFAULT_VALUE) {
            // For example, a stored 0 shows icon1 and hides icon2, while a stored 1 does the
            // reverse. INVISIBLE keeps the hidden icon's space, so the row layout does not shift.
            binding.icon1.visibility = View.VISIBLE
            binding.icon2.visibility = View.INVISIBLE
        } else {
            binding.icon2.visibility = View.VISIBLE
            binding.icon1.visibility = View.INVISIBLE
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Tied to this fragment's view lifecycle, so the callback is removed when the view is
            // destroyed. It is only added in portrait, matching the title back button above.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        }
        // Logged each time the view is created, including when the user returns to this screen.
        Analytics.logScreenComplete(ScreenId.SETTING_MACHINE_INFO)
        return binding.root
    }
}
