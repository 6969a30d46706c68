/*
 * Shows the list of regions for the current variation and saves the chosen one to preferences as a
 * RegionLabel ordinal. Three paths all log a SETTING_USE_LOCATION screen start and then navigate
 * up: the title-bar back action, a tap on a row, and the system back press. The ViewModel is only
 * used to reach the preference store and is added as a lifecycle observer.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.datalog.adapter.AreaListAdapter
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.RecyclerListBinding
import app.ui.callbacks.ActivityHostedFragment
import app.lap.model.AreaListItem
import app.model.PreferenceKey
import app.model.RegionLabel
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.AreaSettingViewModel
import jp.co.honda.logr2.R

class AreaSettingFragment: ActivityHostedFragment() {

    lateinit var binding: RecyclerListBinding
    override val screen = ScreenId.SETTING_REGION
    /**
     * This override returns this screen's id and creates nothing.
     */
    override fun createViewModel(): ScreenId = screen

    val areaSettingViewModel: AreaSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = this.activity as MainActivity
        // The title-bar back action logs the start of the location screen before leaving, like the
        // other two exit paths.
        activity.showNavigationTitle(getString(R.string.settingRegion_001_001), true, {
            Analytics.logScreenStart(ScreenId.SETTING_USE_LOCATION)
            findNavController().navigateUp()
        })
        activity.showTabBar()
        activity.highlightSettingTab()

        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_area_setting, null, false)
        binding = RecyclerListBinding.bind(view).apply {

            // Regionリストを読み込み
            val labels = HelpUrls.currentVariation.region.countries
            // Every row starts unselected; the adapter gets the current region's name on its own
            // to mark it.
            val adapterList = mutableListOf<AreaListItem>()
            labels.forEach { label ->
                val areaName = getString(label.labelResId)
                adapterList.add(AreaListItem(areaName,false))
            }

            // Divider
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                val dividerDrawable = ResourcesCompat.getDrawable(
                    resources, R.drawable.shape_setting_list_divider, null
                )
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(dividerDrawable!!)
            }
            // Divider setup
            recyclerView.addItemDecoration(itemDecoration)

            // Layout manager Setup
            recyclerView.layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false)

            // The stored value is read as a RegionLabel ordinal.
            val countryIndex = areaSettingViewModel.repository.store.getInt(PreferenceKey.COUNTRY)
            // Adapter setup
            recyclerView.adapter = AreaListAdapter(
                getString(RegionLabel.values().find { it.ordinal == countryIndex }!!.labelResId),
                adapterList
            ) {
                // Listener
                    selectedLabel ->
                run {
                    // The selection arrives as displayed text, so it is matched against each
                    // country's localised string; if several countries share a string, each match
                    // writes, and the last one wins.
                    HelpUrls.currentVariation.region.countries.forEach { label ->
                        if (getString(label.labelResId) == selectedLabel) {
                            // The ordinal saved is that of the first RegionLabel with the same
                            // resource id.
                            val selectedIndex = RegionLabel.values().first { it.labelResId == label.labelResId }
                            areaSettingViewModel.repository.store.putInt(PreferenceKey.COUNTRY, selectedIndex.ordinal)
                        }
                    }
                    Analytics.logScreenStart(ScreenId.SETTING_USE_LOCATION)
                    findNavController().navigateUp() }
            }
            // ActivityのBackPressedDispatcherを取得
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                Analytics.logScreenStart(ScreenId.SETTING_USE_LOCATION)
                findNavController().navigateUp()
            }
        }

        // set ViewModelSetup
        lifecycle.addObserver(areaSettingViewModel)

        // Analytics
        Analytics.logScreenComplete(screen)

        return binding.root
    }
}
