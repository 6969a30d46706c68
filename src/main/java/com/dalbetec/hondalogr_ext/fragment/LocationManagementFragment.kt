/*
 * Shows the screen where the user picks a location: a preset tab and a my-location tab over one
 * list, a region button that shows the stored country, and a close button. Everything is set up in
 * onCreateView. It reads presets and areas from fragment-scoped view models and the my-location
 * list from a SettingViewModel shared with the grandparent fragment. The isLoading and isVisible
 * flags on locationViewModel decide which tab and list appear first. Choosing a row moves to the
 * lap-line screen with the chosen preset or my-location. The helper methods all use the lateinit
 * binding, so they must not run before onCreateView assigns it.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.datalog.adapter.LocationListAdapter
import app.analytics.Analytics
import app.ui.binding.ButtonListBinding
import app.model.RegionLabel
import app.model.DataLogSettingType
import app.model.PreferenceKey
import app.screen.ScreenId
import app.location.SettingsStore
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.LocationClickListener
import app.ui.callbacks.LocationManagementFragmentArgs
import app.ui.callbacks.LocationManagementFunctionObserver
import app.ui.callbacks.LocationManagementLayoutRunnable
import app.ui.callbacks.LocationManagementRegionClickListener
import app.ui.callbacks.LocationMyLocationClickListener
import app.ui.callbacks.LocationPresetClickListener
import app.ui.callbacks.LocationResultHandler
import app.ui.callbacks.WidthUpdateRunnable
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationListData
import com.dalbetec.hondalogr_ext.viewmodel.AreaSettingViewModel
import com.dalbetec.hondalogr_ext.viewmodel.LocationManagementViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class LocationManagementFragment : ActivityHostedFragment() {

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the grandparent fragment rather than to this one. The list fetched here and the
     * savingFlag written below are therefore shared with that fragment, which navigateBack casts
     * to SettingFragment.
     */
    val settingViewModel: SettingViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )

    /**
     * Both are scoped to this fragment instance, so their flags survive view recreation while the
     * fragment stays on the back stack.
     */
    val locationViewModel: LocationManagementViewModel by viewModels()
    val areaSettingViewModel: AreaSettingViewModel by viewModels()
    val navArgs by navArgs<LocationManagementFragmentArgs>()

    /**
     * updateTabWidths does nothing until both widths are non-null.
     */
    @JvmField var tabWidthA: Int? = null
    @JvmField var tabWidthB: Int? = null

    lateinit var binding: ButtonListBinding

    /**
     * Keeps the last chosen preset's nameResId and starts at 0. If a click matches no preset, the
     * old value is sent.
     */
    var selectedPresetId = 0
    @JvmField var areaList: List<RegionLabel> = listOf()
    var presetList: List<DataLogSettingType>? = null
    @JvmField var presetNames = mutableListOf<String>()
    @JvmField var myLocationNames = mutableListOf<String>()
    /**
     * Holds MY_LOCATION or PRESET_LOCATION. It is passed both to the adapters and to the lap-line
     * navigation action.
     */
    @JvmField var locationFlag = MY_LOCATION //タブの選択状態
    var selectedLocationName = ""
    /**
     * Starts empty and is what the my-location adapters display. The click lookups instead read
     * the LiveData list.
     */
    var myLocationList: List<MyLocationListData> = listOf()
    /**
     * A new SettingsStore instance owned by this fragment. The country and use-location values are
     * read through it.
     */
    val pref = SettingsStore()
    override val screen = ScreenId.SETTING_USE_LOCATION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //タイトル文字を変更
        val mainActivity = activity as MainActivity
        // The title bar's back button and the system back key both go through navigateBack.
        mainActivity.showNavigationTitle(
            title = getString(R.string.settingUseLocation_001_001),
            backButton = true,
        ) {
            navigateBack(this)
        }

        mainActivity.showTabBar()

        mainActivity.highlightSettingTab()

        mainActivity.showBackButton(false, null)

        //バックキー処理
        mainActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Registered against viewLifecycleOwner, so the callback is removed when this view is
            // destroyed, and a recreated view does not add a second one.
            navigateBack(this@LocationManagementFragment)
        }

        // Tells the shared SettingViewModel whether this screen was opened from the data log.
        settingViewModel.savingFlag = navArgs.fromDataLog

        // Must be inflated before the posts and helpers below, since all of them touch binding.
        binding = ButtonListBinding.inflate(layoutInflater)

        // Posted runnables run only after this method has returned, not during it.
        binding.buttonThree.post(LocationManagementLayoutRunnable(this, binding))

        binding.buttonTwo.post(WidthUpdateRunnable(this, binding))
        // May be null. The loop below then adds nothing, but the click lookups later apply !! to
        // presetList.
        presetList = locationViewModel.getPreferenceCollector()

        // プリセットリストを表示するために、【プリセットのID】(Int)を【表示される名前】(String)にする
        presetNames.clear()
        presetList?.forEach {
            presetNames.add(getString(it.nameResId))
        }
        areaList = areaSettingViewModel.getAreaList()
        // Matches the stored COUNTRY int against RegionLabel ordinals. For example, a stored 1
        // picks the entry at ordinal 1 and shows its label. If no ordinal matches, the !! throws.
        binding.buttonOne.text = getString(
            R.string.settingUseLocation_001_002,
            getString(
                RegionLabel.entries.firstOrNull { countryType ->
                    countryType.ordinal == pref.getInt(PreferenceKey.COUNTRY)
                }!!.labelResId,
            ),
        )

        // ボタンの表示切り替え
        if (pref.getString(PreferenceKey.USE_LOCATION) != "") {
            // Enabled only when a use-location value is stored. In the disabled case the text
            // colour is left as the layout sets it.
            binding.closeButton.isEnabled = true
            binding.closeButton.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.closeButton.isEnabled = false
        }

        //見る場所の入口で使用場所選択時の処理
        //国が2つ以上の場合、設定画面の表示
        if (locationViewModel.isLoading) {
            // With zero or one area there is nothing to choose, so the button keeps its space but
            // is hidden.
            if (areaList.size <= 1) {
                binding.buttonOne.visibility = View.INVISIBLE
            } else {
                binding.buttonOne.visibility = View.VISIBLE
            }
        }

        binding.list.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // [見る場所]入口のラップ・ラインで【使用場所】ボタンを押した時一覧の切り替え
        if (locationViewModel.isLoading) {
            // In the loading case the preset tab is forced on, whatever locationFlag held before.
            locationFlag = PRESET_LOCATION
            binding.buttonThree.setBackgroundResource(R.drawable.location_management_tab_highlight_style)
            binding.buttonTwo.setBackgroundResource(R.drawable.location_management_tab_style)

            // draw list divider
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
            val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_setting_list_divider,
                null
            )
            // This divider is added without the count check that showListView uses. A later
            // showListView call then adds no second one, because the count is already non-zero.
            dividerItemDecoration.setDrawable(drawable!!)
            binding.list.addItemDecoration(dividerItemDecoration)

            binding.list.adapter = LocationListAdapter(
                presetList,
                null,
                locationFlag,
                requireContext(),
            ) { locationId ->
                //【プリセット】のリストの中に、locationId と一致するプリセットのコードがあれば
                //そのプリセットのstrIdをselectedPresetIdに代入
                for (i in presetList!!.indices) {
                    // The loop does not stop at the first match, so the last preset with this
                    // locationId wins. For example, if presets 0 and 2 both match, entry 2's
                    // nameResId is used.
                    if (locationId == presetList!![i].locationId) {
                        selectedPresetId = presetList!![i].nameResId
                    }
                }
                // For presets, the action gets the preset id and an empty location name. The
                // my-location actions below get id 0 and a name instead.
                val action =
                    LocationManagementFragmentDirections.actionLocationManagementToLapLine(
                        selectedPresetId,
                        "",
                        locationFlag,
                        locationId
                    )
                Analytics.logScreenStart(ScreenId.SETTING_LAP_LINE)
                findNavController().navigate(action)
            }
        }

        // Each listener is given this fragment and can use its public fields and helpers such as
        // updateTabHighlight, showListView and populateList.
        binding.buttonThree.setOnClickListener(LocationPresetClickListener(
            this,
            binding
        ));
        binding.buttonTwo.setOnClickListener(LocationMyLocationClickListener(
            this,
            binding
        ))

        binding.buttonOne.setOnClickListener(LocationManagementRegionClickListener(
            this
        ))

        binding.closeButton.setOnClickListener(LocationClickListener(
            this
        ))


        // Only the first view creation takes this branch, because the flag is cleared at the end.
        // Later recreations of the same fragment rebuild from the cached LiveData value in the
        // else branch.
        if (locationViewModel.isVisible) {
            if (mainViewModel.screen.enabled) {
                // The fetched list arrives through the observer registered at the end of this
                // method, not here.
                settingViewModel.getMyLocationList()
            } else {
                //マイロケーションタブを隠す
                binding.buttonTwo.visibility = View.GONE
                locationFlag = PRESET_LOCATION
                updateTabHighlight(locationFlag)

                showListView()
                populateList()
                //国が2つ以上の場合、設定画面の表示
                if (areaList.size > 1) {
                    binding.buttonOne.visibility = View.VISIBLE
                }
            }
            locationViewModel.isVisible = false
        } else {
            // Rebuilt from whatever list the LiveData already holds. A null value or null list
            // leaves it empty, which leads to the unregistered view below.
            myLocationNames.clear()
            settingViewModel.myLocationLiveData.value?.myLocationList?.forEach {
                myLocationNames.add(it.locationInfo.locationName)
            }

            updateTabHighlight(locationFlag)
            if (!locationViewModel.isLoading) { //入口のラップ・ライン、見る場所のコンテンツでも【使用場所】を押した後
                // [見る場所]コンテンツのマイロケーションタブ表示有無
                if (myLocationNames.isEmpty()) { // [見る場所]コンテンツでマイロケーションに登録無しの場合
                    showUnregisteredView()
                } else {// [見る場所]コンテンツでマイロケーションに登録有りの場合
                    showListView()
                    // [見る場所]コンテンツのマイロケーションタブ表示選択リスト
                    binding.list.adapter = LocationListAdapter(
                        null,
                        myLocationList,
                        locationFlag,
                        requireContext(),
                    ) { locationId ->
                        for (i in settingViewModel.myLocationLiveData.value?.myLocationList!!.indices) {
                            // The last matching entry sets selectedLocationName. If none match,
                            // the name from an earlier click is reused. The !! requires that the
                            // LiveData list has been loaded.
                            if (locationId == settingViewModel.myLocationLiveData.value?.myLocationList!![i].locationInfo.locationId) {
                                selectedLocationName =
                                    settingViewModel.myLocationLiveData.value?.myLocationList!![i].locationInfo.locationName
                            }
                        }
                        val action =
                            LocationManagementFragmentDirections.actionLocationManagementToLapLine(
                                0,
                                selectedLocationName,
                                locationFlag,
                                locationId
                            )
                        Analytics.logScreenStart(ScreenId.SETTING_LAP_LINE)
                        findNavController().navigate(action)
                    }
                }
            }
            // Runs after the branch above, so when my-location is unavailable it overrides any
            // my-location list just built with the preset list.
            if (!mainViewModel.screen.enabled) { // マイロケーションが使えない場合はマイロケーションボタン非表示
                binding.buttonTwo.visibility = View.GONE
                //マイロケの有無に関係なく、プリセットを表示させる
                locationFlag = PRESET_LOCATION
                updateTabHighlight(locationFlag)

                showListView()
                populateList()
                //国が2つ以上の場合、設定画面の表示
                if (areaList.size > 1) {
                    binding.buttonOne.visibility = View.VISIBLE
                }
            }
        }

        // LiveData passes a value it already holds to a newly active observer.
        // LocationResultHandler therefore also runs with a cached list, not only with newly
        // fetched ones.
        settingViewModel.myLocationLiveData.observe(viewLifecycleOwner, LocationManagementFunctionObserver(
            LocationResultHandler(this),
        ))

        return binding.root
    }

    /**
     * 選択中のタブを強調表示する
     */
    fun updateTabHighlight(selectedFlag: String) {
        // Any flag other than MY_LOCATION highlights the preset tab.
        if (selectedFlag == MY_LOCATION) {
            binding.buttonTwo.setBackgroundResource(R.drawable.location_management_tab_highlight_style)
            binding.buttonThree.setBackgroundResource(R.drawable.location_management_tab_style)
        } else {
            // プリセットタブ
            binding.buttonThree.setBackgroundResource(R.drawable.location_management_tab_highlight_style)
            binding.buttonTwo.setBackgroundResource(R.drawable.location_management_tab_style)
        }
    }

    /**
     * Only visibility changes. The adapter keeps whatever rows it had, hidden behind the title
     * text.
     */
    fun showUnregisteredView() {
        // 「マイロケーション未登録」の表示
        binding.list.visibility = View.INVISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.divider.visibility = View.INVISIBLE
    }

    fun showListView() {
        binding.list.visibility = View.VISIBLE
        binding.titleText.visibility = View.INVISIBLE
        binding.divider.visibility = View.VISIBLE

        // draw list divider
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            LinearLayoutManager.VERTICAL
        )
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_setting_list_divider,
            null
        )
        dividerItemDecoration.setDrawable(drawable!!)
        // Guards against stacking dividers when this runs again after a tab switch.
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * 選択中のタブに応じてリストを表示する
     */
    fun populateList() {
        // A new layout manager is set on every call. A locationFlag matching neither constant
        // leaves the previous adapter in place.
        binding.list.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Unlike the preset adapter built in onCreateView, this click path sends no
        // Analytics.logScreenStart call before navigating.
        if (locationFlag == PRESET_LOCATION) {
            // [見る場所]入口からのプリセット選択リスト
            binding.list.adapter = LocationListAdapter(
                presetList,
                null,
                locationFlag,
                requireContext(),
            ) { locationId ->

                for (i in presetList!!.indices) {
                    if (locationId == presetList!![i].locationId) {
                        selectedPresetId = presetList!![i].nameResId
                    }
                }
                val action =
                    LocationManagementFragmentDirections.actionLocationManagementToLapLine(
                        selectedPresetId,
                        "",
                        locationFlag,
                        locationId
                    )
                findNavController().navigate(action)
            }

        } else if (locationFlag == MY_LOCATION) {
            // [見る場所]入口のラップ・ラインからのマイロケーション選択リスト
            binding.list.adapter = LocationListAdapter(
                null,
                myLocationList,
                locationFlag,
                requireContext()
            ) { locationId ->

                for (i in settingViewModel.myLocationLiveData.value?.myLocationList!!.indices) {
                    if (locationId == settingViewModel.myLocationLiveData.value?.myLocationList!![i].locationInfo.locationId) {
                        selectedLocationName =
                            settingViewModel.myLocationLiveData.value?.myLocationList!![i].locationInfo.locationName
                    }
                }

                val action =
                    LocationManagementFragmentDirections.actionLocationManagementToLapLine(
                        0,
                        selectedLocationName,
                        locationFlag,
                        locationId
                    )
                findNavController().navigate(action)
            }
        }
    }


    /**
     * Compares the two stored widths but copies the other button's current view width. For
     * example, with A=200 and B=150, buttonTwo takes buttonThree's width. Equal widths change
     * nothing.
     */
    fun updateTabWidths() {
        if (tabWidthA != null && tabWidthB != null) {
            // ボタン（マイロケーション、プリセット）が長いほうに合わせる
            if (tabWidthA!! > tabWidthB!!) {
                val buttonTwoParams = binding.buttonTwo.layoutParams
                buttonTwoParams.width = binding.buttonThree.width
                binding.buttonTwo.layoutParams = buttonTwoParams
            } else if (tabWidthB!! > tabWidthA!!) {
                val buttonThreeParams = binding.buttonThree.layoutParams
                buttonThreeParams.width = binding.buttonTwo.width
                binding.buttonThree.layoutParams = buttonThreeParams
            }
        }
    }
    /**
     * The two private flag strings are the only values locationFlag takes in this code.
     */
    companion object {
        const val DEFAULT_LOCATION_ID = 0
        private const val MY_LOCATION = "MyLocation"
        private const val PRESET_LOCATION = "PresetLocation"

        /**
         * From the data log, control goes back through the grandparent SettingFragment. Otherwise
         * the data-log setting screen is logged and this destination is popped.
         */
        @JvmStatic
        fun navigateBack(parent: LocationManagementFragment) {
            if (parent.navArgs.fromDataLog) {
                (parent.requireParentFragment().requireParentFragment() as SettingFragment).navigateToDataLog()
            } else {
                Analytics.logScreenStart(ScreenId.SETTING_DATA_LOG)
                parent.findNavController().popBackStack()
            }
        }
    }
}
