/*
 * Builds the limit settings screen inside the main activity: it sets the title bar and back
 * handling, inflates the layout and wraps its required views in a MenuGridBinding. Taps on the
 * coolant and oil limit rows go to listener objects that receive this fragment. Setting data from
 * a view model shared with the grandparent fragment comes back through an observer tied to the
 * view's lifecycle. The public fields below are state that those helper objects can reach through
 * the fragment. If a picker dialog is already open, its confirm handler is bound to this instance.
 */
package com.dalbetec.hondalogr_ext.fragment

import androidx.navigation.fragment.NavHostFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.ui.binding.MenuGridBinding
import app.dialog.ValuePickerDialog
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LimitSettingClickListener
import app.ui.callbacks.LimitSettingCoolantClickListener
import app.ui.callbacks.LimitSettingHandler
import app.ui.callbacks.LimitSettingObserver
import app.screen.ScreenId
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.LimitSettingViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class LimitSettingFragment : ActivityHostedFragment() {

    companion object {
        const val NO_VALUE = 0
        const val DEFAULT_INDEX = 0
        const val defaultIndex = 0
    }

    override val screen: ScreenId = ScreenId.SETTING_LIMIT
    /**
     * The owner lambda takes the parent's parent, so this instance is shared with any fragment
     * that scopes to that same owner; it throws if either parent is absent.
     */
    val settingViewModel by viewModels<SettingViewModel>({ requireParentFragment().requireParentFragment() })
    /**
     * Scoped to this fragment alone, so it is cleared when the fragment is destroyed.
     */
    val limitViewModel by viewModels<LimitSettingViewModel>()

    /**
     * Picker positions for each row, all starting at 0 like the companion constants.
     */
    var coolantLimitIndex = NO_VALUE
    var oilLimitIndex = NO_VALUE
    var engineWaterIndex = NO_VALUE

    /** The stored limits (0 = OFF), the temperature unit (0 = °C) and the picker labels of each. */
    @JvmField var coolantLimit = NO_VALUE
    @JvmField var oilLimit = NO_VALUE
    @JvmField var temperatureUnit = NO_VALUE
    @JvmField val coolantOptions = ArrayList<String>()
    @JvmField val oilOptions = ArrayList<String>()

    /**
     * Used below to find an already shown picker dialog in the parent fragment manager.
     */
    @JvmField val pickerDialogTag = "PickerDialog"
    var valueList: MutableList<String> = mutableListOf()
    var unitList: MutableList<String> = mutableListOf()

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: MenuGridBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).apply {
            val title = this@LimitSettingFragment.getString(R.string.settingLimit_001_001)
            showNavigationTitle(title, true) {
                Analytics.logScreenStart(ScreenId.SETTING_MACHINE_INFO)
                NavHostFragment.findNavController(this@LimitSettingFragment).navigateUp()
            }
            showTabBar()
            this.highlightSettingTab()
        }
        // Inflated with no parent, so the returned root is the layout's own top view rather than a
        // view attached to the container.
        val view = layoutInflater.inflate(R.layout.fragment_limit_setting, null, false)

        // Fails with the resource name of the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val coolantLimit = view.findViewById<LinearLayout>(R.id.coolant_limit)
            ?: missingView(R.id.coolant_limit)
        val coolantLimitChange = view.findViewById<LinearLayout>(R.id.coolant_limit_change)
            ?: missingView(R.id.coolant_limit_change)
        val coolantLimitLayout = view.findViewById<LinearLayout>(R.id.coolant_limit_layout)
            ?: missingView(R.id.coolant_limit_layout)
        val engineOil = view.findViewById<LinearLayout>(R.id.engine_oil)
            ?: missingView(R.id.engine_oil)
        val engineWater = view.findViewById<LinearLayout>(R.id.engine_water)
            ?: missingView(R.id.engine_water)
        val oilLimit = view.findViewById<LinearLayout>(R.id.oil_limit)
            ?: missingView(R.id.oil_limit)
        val oilLimitChange = view.findViewById<LinearLayout>(R.id.oil_limit_change)
            ?: missingView(R.id.oil_limit_change)
        val oilLimitLayout = view.findViewById<LinearLayout>(R.id.oil_limit_layout)
            ?: missingView(R.id.oil_limit_layout)
        val tvCoolantLimitUnit = view.findViewById<TextView>(R.id.tv_coolant_limit_unit)
            ?: missingView(R.id.tv_coolant_limit_unit)
        val tvCoolantLimitValue = view.findViewById<TextView>(R.id.tv_coolant_limit_value)
            ?: missingView(R.id.tv_coolant_limit_value)
        val tvOilLimitUnit = view.findViewById<TextView>(R.id.tv_oil_limit_unit)
            ?: missingView(R.id.tv_oil_limit_unit)
        val tvOilLimitValue = view.findViewById<TextView>(R.id.tv_oil_limit_value)
            ?: missingView(R.id.tv_oil_limit_value)

        // The cast requires the layout's root to be a FrameLayout; any other root throws a
        // ClassCastException here.
        binding = MenuGridBinding(
            view as FrameLayout, coolantLimit, coolantLimitChange, coolantLimitLayout,
            engineOil, engineWater, oilLimit, oilLimitChange, oilLimitLayout, tvCoolantLimitUnit,
            tvCoolantLimitValue, tvOilLimitUnit, tvOilLimitValue
        )

        // Coolant and oil rows get different listener types, each holding this fragment.
        binding.coolantLimitLayout.setOnClickListener(LimitSettingCoolantClickListener(this))
        binding.oilLimitLayout.setOnClickListener(LimitSettingClickListener(this))

        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // the observer never touches an old binding.
        CoroutineUtils.observeLiveData(settingViewModel.settingData, viewLifecycleOwner, LimitSettingObserver(this))
        // Registered with the fragment's view as owner, so it is removed when the view is destroyed.
        // It must stay in step with the title back action above, which logs the same screen start.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Analytics.logScreenStart(ScreenId.SETTING_MACHINE_INFO)
            NavHostFragment.findNavController(this@LimitSettingFragment).navigateUp()
        }

        // When the view is recreated while the dialog stays in the fragment manager, the dialog's
        // shared confirm callback would still point at the old fragment, so it is reset to a
        // handler for this one.
        if (parentFragmentManager.findFragmentByTag(pickerDialogTag) != null) {
            ValuePickerDialog.onConfirmed = LimitSettingHandler(this)
        }

        // Logged only after every view is found and every listener is set, because a missing view
        // throws before this point.
        Analytics.logScreenComplete(ScreenId.SETTING_LIMIT)
        return binding.root
    }
}
